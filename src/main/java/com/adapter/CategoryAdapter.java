/*
 * Binds a list of category models to list rows that each show a name, a count and a circular
 * thumbnail loaded with Picasso. getView inflates the row layout given to the constructor only
 * when no recycled view is passed in. It keeps the three child views in a ViewHolder stored as the
 * view's tag, and on every call refills them from the model at that position, so recycled rows
 * show current data.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.model.CategoryModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import ralvotra.in.co.com.R;

public class CategoryAdapter extends ArrayAdapter<CategoryModel> {
    private Context context;
    /**
     * Layout resource id inflated for each new row, taken from the constructor's resource
     * argument.
     */
    private int Layout = 0;
    private ArrayList<CategoryModel> list;

    public CategoryAdapter(Context contx, int resource, ArrayList<CategoryModel> objects) {
        super(contx, resource, objects);
        context = contx;
        Layout = resource;
        list = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(Layout, null);
            // The holder is tagged before its fields are filled, which works because the tag holds
            // the same object that is filled just below.
            convertView.setTag(viewHolder);


            viewHolder.catName = (TextView) convertView.findViewById(R.id.catNama);
            viewHolder.smsCount = (TextView) convertView.findViewById(R.id.smsCount);
            viewHolder.thumb = (CircularImageView) convertView.findViewById(R.id.category_logo);

        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Any failure while binding one row is printed, and the view is returned with whatever it
        // already showed.
        try {
            viewHolder.catName.setText(list.get(position).getCat_name());
            viewHolder.smsCount.setText(list.get(position).getSmsCount());
            Picasso.with(context).load(list.get(position).getCategoty_thumb()).into(viewHolder.thumb);

        }
        catch (Exception e) {
            e.printStackTrace();
        }


        return convertView;
    }

    /**
     * Caches the looked-up child views so recycled rows skip findViewById.
     */
    private class ViewHolder {

        public TextView catName;
        public TextView smsCount;
        public CircularImageView thumb;


    }
}
