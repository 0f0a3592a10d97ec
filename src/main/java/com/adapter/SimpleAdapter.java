/*
 * Shows category models as single-text rows holding the category name. getView inflates the
 * constructor's layout only when no recycled view is given. It keeps the one text view in a
 * ViewHolder stored as the view's tag, and sets the name on every call so recycled rows show the
 * current item.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.model.CategoryOnlyModel;

import java.util.ArrayList;

import ralvotra.in.co.com.R;

public class SimpleAdapter extends ArrayAdapter<CategoryOnlyModel> {
    private Context context;
    private int Layout = 0;
    private ArrayList<CategoryOnlyModel> list;
    public SimpleAdapter(Context contx, int resource, ArrayList<CategoryOnlyModel> objects) {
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
            convertView.setTag(viewHolder);
            // This is the only child view looked up; the layout passed in must contain an element
            // with this id.
            viewHolder.catName = (TextView) convertView.findViewById(R.id.simple_text);



        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A failure while binding is printed and the row is returned unchanged.
        try {
            viewHolder.catName.setText(list.get(position).getCatName());
        }
        catch (Exception e) {
            e.printStackTrace();
        }


        return convertView;
    }

    /**
     * Caches the row's single text view.
     */
    private class ViewHolder {

        public TextView catName;
    }
}
