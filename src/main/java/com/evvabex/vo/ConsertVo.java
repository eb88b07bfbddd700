/*
 * A plain holder of a concert's fields as strings, filled through setters and read by the screens
 * that show it. consert_id, location_id, is_active and is_deleted can be set but not read back
 * through this class. The date stays as text; nothing here parses it.
 */
package com.evvabex.vo;

/**
 * One concert of a location; add_address is the location's address, set by the list screen.
 */
public class ConsertVo {

    /**
     * All fields are Strings and start null; none are checked or converted when set.
     */
    private String consert_id, location_id, event_title, author_name, date, image, description, is_active, is_deleted, add_address;

    public void setConsert_id(String consert_id) {
        this.consert_id = consert_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public String getEvent_title() {
        return event_title;
    }

    public void setEvent_title(String event_title) {
        this.event_title = event_title;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public void setIs_deleted(String is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getAdd_address() {
        return add_address;
    }

    public void setAdd_address(String add_address) {
        this.add_address = add_address;
    }
}
