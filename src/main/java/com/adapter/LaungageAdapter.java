/*
 * Lists languages as rows with a name and a checkbox. A row is ticked when its language ID appears
 * in a comma-separated list saved under "sms_type_id" in the "ralvotra" shared preferences. That
 * list is read once in the constructor, so a selection saved later shows only in a new adapter.
 * getView reuses rows through a ViewHolder tag and sets the checkbox on every bind, checked or
 * unchecked.
 */
package com.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.model.LaungageModel;

import java.util.ArrayList;

import ralvotra.in.co.com.R;

public class LaungageAdapter extends ArrayAdapter<LaungageModel> {
    private Context context;
    private int Layout = 0;
    private ArrayList<LaungageModel> list;
    /**
     * Comma-separated selected IDs as read at construction, or empty when none are saved.
     */
    String sms_typeid = "";
    /**
     * Position of the most recent getView call.
     */
    int pos = 0;
    SharedPreferences myPrefs;
    SharedPreferences.Editor myEditor;

    public LaungageAdapter(Context contx, int resource, ArrayList<LaungageModel> objects) {
        super(contx, resource, objects);
        context = contx;
        Layout = resource;
        list = objects;

        myPrefs = context.getSharedPreferences("ralvotra", Context.MODE_PRIVATE);
        myEditor = myPrefs.edit();
        sms_typeid = myPrefs.getString("sms_type_id", "");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        pos = position;
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(Layout, null);
            convertView.setTag(viewHolder);

            getPositio(pos);

            viewHolder.laungage = (TextView) convertView.findViewById(R.id.preferences);
            viewHolder.chkBox = (CheckBox) convertView.findViewById(R.id.check);
            // The checkbox is tagged with a position only when its row is first inflated, so a
            // recycled row keeps the tag from that first position.
            viewHolder.chkBox.setTag(pos);


        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        try {
            viewHolder.laungage.setText(list.get(position).getLaungageName());
            System.out.println("sms_typeid>> Laungage Adapter>>>>>>" + sms_typeid);
            System.out.println("list.get(position).getLaungageID()>>>>>>>>>>>" + list.get(position).getLaungageID());


            // Matches whole comma-separated IDs, so an ID of "1" does not match a stored "12".
            if (("," + sms_typeid + ",").contains("," + list.get(position).getLaungageID() + ",")) {

                viewHolder.chkBox.isChecked();
                viewHolder.chkBox.setChecked(true);
            } else {
                // A recycled row may still be checked for the language it showed before.
                viewHolder.chkBox.setChecked(false);
            }

        }
        catch (Exception e) {
            // A binding failure is printed and the row is returned as it stands.
            e.printStackTrace();
        }


        return convertView;
    }

    /**
     * Looks up the item at pos through ArrayAdapter.getItem.
     */
    private LaungageModel getPositio(int pos) {
        return getItem(pos);
    }



    /**
     * Caches the name text and checkbox of one inflated row.
     */
    private class ViewHolder {

        public TextView laungage;
        public CheckBox chkBox;


    }
}
