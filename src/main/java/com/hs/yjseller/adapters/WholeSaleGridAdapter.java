/*
 * Shows each string in the inherited dataList as plain text in the platform's simple_list_item_1
 * row, reusing recycled rows and only setting their text again.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.base.CustomBaseAdapter;

/**
 * Wholesale market grid: one text row per entry of dataList.
 */
public class WholeSaleGridAdapter extends CustomBaseAdapter<String> {

    public WholeSaleGridAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The platform layout's root is a single TextView, which is what the cast below relies
            // on. Passing parent with attach false gives the row layout params from the grid
            // without adding it.
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(getItem(position));
        return convertView;
    }
}
