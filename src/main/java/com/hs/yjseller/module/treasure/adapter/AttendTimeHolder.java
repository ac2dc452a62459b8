/*
 * Row holder for a time label in the record list; setTime writes the given text into the label as
 * it is.
 */
package com.hs.yjseller.module.treasure.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;

public class AttendTimeHolder extends AttendRecordHolder {
    ImageView view;
    TextView textView;

    public AttendTimeHolder(View itemView, Context context) {
        super(itemView, context);
        // The image view is looked up here but never changed by this class.
        view = (ImageView) itemView.findViewById(R.id.attendTimeCloudView);
        textView = (TextView) itemView.findViewById(R.id.attendTimeText);
    }

    public void setTime(String time) {
        textView.setText(time);
    }
}
