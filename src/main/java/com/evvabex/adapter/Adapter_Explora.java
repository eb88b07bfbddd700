/*
 * Binds ExploreVo items to row_explore grid cells, each showing a name and one image. It follows
 * the same recycling pattern as the concert list: a new cell finds its views once, applies the
 * bold font variant and stores a ViewHolder in its tag. A recycled cell reads that holder back.
 * Each bind sets the name and loads only the first entry of the item's image field through Glide.
 * The list is kept by reference, so the grid always reflects the caller's current list.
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
import com.evvabex.vo.ExploreVo;

import java.util.List;

public class Adapter_Explora extends BaseAdapter {
    private Context context;
    private List<ExploreVo> homelistVo;
    PianoApplication application;

    private AQuery aQuery;

    public Adapter_Explora(Context context, List<ExploreVo> homelistVo) {
        this.context = context;
        this.homelistVo = homelistVo;
        application= (PianoApplication) context.getApplicationContext();
        aQuery=new AQuery(context);
    }

    @Override
    public int getCount() {
        return homelistVo.size();
    }

    @Override
    public ExploreVo getItem(int position) {
        return homelistVo.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it identifies an index rather than a particular location.
        return position;


    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_explore, null);
            viewHolder = new ViewHolder();

            viewHolder.textView_name= (TextView) convertView.findViewById(R.id.textView_name);
            viewHolder.imageView= (ImageView) convertView.findViewById(R.id.imageView);
            // Uses setTypemajallab, not setTypemajalla, and only when the cell is first inflated.
            application.setTypemajallab(viewHolder.textView_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ExploreVo obj = getItem(position);

        viewHolder.textView_name.setText(obj.getName());

        String images=obj.getImage();

        // With a null or empty image field, no load is started and the cell's image view is left
        // as it is.
        if (images != null && images.length() > 0) {
            // The image field holds a comma-separated list; only the first is shown
            String[] str = images.split(",");

            // For "a.jpg,b.jpg", split gives ["a.jpg", "b.jpg"] and only "a.jpg" is loaded. A
            // value with no comma is loaded whole.
            Glide.with(context).
                    load(str[0]).
                    fitCenter().
                    placeholder(R.drawable.ic_back_expl).
                    crossFade().
                    into(viewHolder.imageView);
        }


        return convertView;
    }

    static class ViewHolder {
        private TextView textView_name;
        private ImageView imageView;

    }

}
