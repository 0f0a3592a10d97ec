/*
 * Shows one page of messages as list rows with a running number, a category title, a message
 * title, the message text, and share and copy buttons. getView reuses recycled rows through a
 * ViewHolder tag and numbers each row from the page index given at construction. On each call it
 * also sets fresh click listeners that act on the message at that position. Share sends the
 * message description through an ACTION_SEND chooser as plain text. Copy puts the description on
 * the clipboard and shows a toast.
 */
package com.adapter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.model.DetailsCategoryModel;

import java.util.ArrayList;

import ralvotra.in.co.com.R;

public class DetailsCategoryAdapter extends ArrayAdapter<DetailsCategoryModel> {
    private Context context;
    private int Layout = 0;
    private ArrayList<DetailsCategoryModel> list;
    /**
     * Zero-based page index this adapter displays, used only to number rows across pages.
     */
    private int page_count = 0;

    public DetailsCategoryAdapter(Context contx, int resource, ArrayList<DetailsCategoryModel> objects, int page) {
        super(contx, resource, objects);
        context = contx;
        Layout = resource;
        list = objects;
        this.page_count = page;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(Layout, null);
            convertView.setTag(viewHolder);

            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.title);
            viewHolder.sort = (TextView) convertView.findViewById(R.id.sort);
            viewHolder.tvDesc = (TextView) convertView.findViewById(R.id.message);
            viewHolder.share = (ImageView) convertView.findViewById(R.id.share);
            viewHolder.copy = (ImageView) convertView.findViewById(R.id.copy);
            viewHolder.message_title = (TextView)convertView.findViewById(R.id.message_title);


        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        try {
            viewHolder.tvTitle.setText(list.get(position).getTitle());
            viewHolder.tvDesc.setText(list.get(position).getDescription());
            // Assumes 20 rows per page: page 2, position 4 gives 2*20+4+1 = 45, shown as "#45".
            int count = ((page_count) * 20) + position + 1;
            viewHolder.sort.setText("#" + count);
            viewHolder.message_title.setText(list.get(position).getMessage_title());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Listeners are replaced on every bind, so a recycled row's buttons act on the position it
        // shows now, not the one it was first inflated for.
        viewHolder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The list is read when the button is tapped, so the text is whatever that
                // position holds at that moment.
                String shareBody = list.get(position).getDescription();

                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });

        viewHolder.copy.setOnClickListener(new View.OnClickListener() {
            // Suppresses lint's API-level check for the clipboard calls in this method.
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("copy", list.get(position).getDescription());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "copy to clipboard", Toast.LENGTH_SHORT).show();

            }
        });

        return convertView;
    }

    /**
     * Child views of one inflated row, kept on it through setTag and getTag.
     */
    private class ViewHolder {
        TextView tvTitle, tvDesc, sort,message_title;
        ImageView ivIcon, copy, share;
    }
}
