/*
 * Caches the four child views of an inflated notice row, so ScNoticeViewAdapter.getView can rebind
 * a recycled row through its tag instead of searching the hierarchy again; layout also stores and
 * receives the row's click listener.
 */
package com.hs.yjseller.view.scrollnoticeview.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;

import de.hdodenhof.circleimageview.CircleImageView;

class NoticeViewHolder {

    final ScNoticeViewAdapter adapter;
    RelativeLayout layout;
    CircleImageView avatar;
    TextView titleView;
    TextView subtitleView;

    public NoticeViewHolder(ScNoticeViewAdapter adapter, View view) {
        this.adapter=adapter;
        layout = (RelativeLayout) view.findViewById(R.id.rl_content);
        avatar = (CircleImageView) view.findViewById(R.id.img);
        titleView = (TextView) view.findViewById(R.id.title);
        subtitleView = (TextView) view.findViewById(R.id.subtitle);
    }

}
