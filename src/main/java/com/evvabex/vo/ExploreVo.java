/*
 * A plain holder of one location's fields, all strings, set one by one. Latitude and longitude are
 * kept as text and parsed by the map screens, so they must be decimal text for a marker to be
 * placed. is_active and is_deleted have setters but no getters, so nothing reads them back through
 * this class.
 */
package com.evvabex.vo;

/**
 * One location of the web API's location list.
 */
public class ExploreVo {

    /**
     * Every field starts null until its setter runs; getters return exactly what was set, with no
     * trimming or defaults.
     */
    private String location_id, name, description, artist_name, artist_image, biography, address, latitude, longitude, is_active, is_deleted, image;

    public String getLocation_id() {
        return location_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public void setArtist_name(String artist_name) {
        this.artist_name = artist_name;
    }

    public String getArtist_image() {
        return artist_image;
    }

    public void setArtist_image(String artist_image) {
        this.artist_image = artist_image;
    }

    public String getBiography() {
        return biography;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returned as text; Fregment_Explore_Map passes it to Double.parseDouble.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public void setIs_deleted(String is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
