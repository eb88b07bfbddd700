/*
 * Binds a list of ConsertVo items to row_concerts rows for a list-style view. A new row finds its
 * views once, applies the font and stores them in a ViewHolder kept in the row's tag; a recycled
 * row just reads that holder back. Each bind sets the author, title and address text. It splits
 * the server date string into a weekday-and-month label and a 12-hour time label, then loads the
 * row image with Glide. The list is kept by reference, so the count and items always follow the
 * caller's list.
 */
package com.evvabex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.evvabex.R;
import com.evvabex.application.PianoApplication;
import com.evvabex.vo.ConsertVo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Adapter_Consert_List extends BaseAdapter {
    private Context context;
    /**
     * The caller's list, not a copy; getCount and getItem read it live on every call.
     */
    private List<ConsertVo> consertVos;
    PianoApplication application;

    private AQuery aQuery;

    public Adapter_Consert_List(Context context, List<ConsertVo> consertVos) {
        this.context = context;
        this.consertVos = consertVos;
        application= (PianoApplication) context.getApplicationContext();
        aQuery=new AQuery(context);
    }

    @Override
    public int getCount() {
        return consertVos.size();
    }

    @Override
    public ConsertVo getItem(int position) {
        return consertVos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so an id names whatever item sits at that index now.
        return position;


    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The find and font work runs only for a newly inflated row; a recycled row already
        // carries its holder in the tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the row root's layout_* attributes are not applied; the
            // SuppressLint above silences the lint warning about this.
            convertView = inflater.inflate(R.layout.row_concerts, null);
            viewHolder = new ViewHolder();

            viewHolder.textView_name= (TextView) convertView.findViewById(R.id.textView_name);
            viewHolder.textView_event_title= (TextView) convertView.findViewById(R.id.textView_event_title);
            viewHolder.textView_date= (TextView) convertView.findViewById(R.id.textView_date);
            viewHolder.textView_time= (TextView) convertView.findViewById(R.id.textView_time);
            viewHolder.textView_address= (TextView) convertView.findViewById(R.id.textView_address);
            application.setTypemajalla(viewHolder.textView_event_title);
            application.setTypemajalla(viewHolder.textView_name);
            application.setTypemajalla(viewHolder.textView_date);
            application.setTypemajalla(viewHolder.textView_time);
            application.setTypemajalla(viewHolder.textView_address);
            viewHolder.imageView_con= (ImageView) convertView.findViewById(R.id.imageView_con);
            convertView.setTag(viewHolder);


        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ConsertVo obj = getItem(position);

        viewHolder.textView_name.setText(obj.getAuthor_name());
        viewHolder.textView_event_title.setText(obj.getEvent_title());
        viewHolder.textView_address.setText(obj.getAdd_address());

        try {
            String dtStart = obj.getDate();
            // The string must match yyyy-MM-dd HH:mm:ss exactly. Parsing and formatting use the
            // device's default time zone and locale.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dtStart);
            String currentDate = new SimpleDateFormat("EEEE, MMMM dd").format(date);
            // hh with "a" gives 12-hour time: a stored time of 19:30:00 shows as "07:30 PM" in an
            // English locale.
            String currentTime= new SimpleDateFormat("hh:mm a").format(date);

            viewHolder.textView_date.setText(currentDate);
            viewHolder.textView_time.setText(currentTime);
        }catch (Exception e){
            viewHolder.textView_date.setText("");
            viewHolder.textView_time.setText("");
        }

        try {
            // The placeholder shows until the image arrives. Glide ties the request to this
            // ImageView, so a new load into a recycled row replaces the older one.
            Glide.with(context).
                    load(obj.getImage()).
                    fitCenter().
                    placeholder(R.drawable.ic_back_expl).
                    crossFade().
                    into(viewHolder.imageView_con);
        }catch (Exception e){
            e.printStackTrace();

        }


        return convertView;
    }

    /**
     * Holds one row's view references so binding can skip findViewById on recycled rows.
     */
    static class ViewHolder {
        private TextView textView_name,textView_event_title,textView_date,textView_time,textView_address;
        private ImageView imageView_con;
}}
