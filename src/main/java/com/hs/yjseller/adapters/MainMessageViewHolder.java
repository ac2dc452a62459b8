/*
 * Holds the views of one conversation list row. The constructor finds every view once, so the
 * adapter can fill a recycled row without searching its layout again. The holder must be built
 * from an inflated row whose layout contains these ids. RemarkLoadTask later writes into
 * lastMessageText.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.GroupIconView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 消息列表适配器的视图持有者
 */
class MainMessageViewHolder {


    final MainMessageAdapter adapter; // 外部类 Adapter

    /**
     * findViewById returns null for any id missing from rootView, and a cast throws if the view
     * there has a different type.
     */
    MainMessageViewHolder(MainMessageAdapter mainMessageAdapter, View rootView) {

        adapter = mainMessageAdapter;


        avatar = (CircleImageView) rootView.findViewById(R.id.imageview_portrait);
        groupIcon = (GroupIconView) rootView.findViewById(R.id.view_group_icon);

        nameText = (TextView) rootView.findViewById(R.id.textview_name);
        timeText = (TextView) rootView.findViewById(R.id.textview_nearest_time);

        lastMessageText = (TextView) rootView.findViewById(R.id.textview_nearest_message);

        // Two separate views show unread counts; the adapter decides which one is used.
        unreadText = (TextView) rootView.findViewById(R.id.textview_unreaded_message_count1);
        countText = (TextView) rootView.findViewById(R.id.textview_unreaded_message_count2);

        muteIcon = (ImageView) rootView.findViewById(R.id.imageview_group_mute_icon);
        stateIcon = (ImageView) rootView.findViewById(R.id.imageview_sendflag);

        divider = rootView.findViewById(R.id.imageview_split);
        itemLayout = (RelativeLayout) rootView.findViewById(R.id.relative_item_contact_list);
    }



    /**
     * These fields are public and are set only in the constructor.
     */
    public CircleImageView avatar;
    public GroupIconView groupIcon;

    public TextView nameText;
    public TextView timeText;
    public TextView lastMessageText;
    public TextView unreadText, countText;
    public ImageView muteIcon;


    public ImageView stateIcon;
    public View divider;
    public RelativeLayout itemLayout;
}
