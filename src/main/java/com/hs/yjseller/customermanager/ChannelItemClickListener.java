/*
 * Handles a tap on the channel filter list of CustomerManagerActivity: it marks only the tapped
 * row as selected, shows that row's title on the first slide-guide tab and hides the channel
 * panel. It then writes the channel and time-range fields the activity keeps as list filters. The
 * final setTopRefreshing call starts the reload, so every filter field has to be set before it.
 */
package com.hs.yjseller.customermanager;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.entities.CustomerManagerSlideListObject;
import com.hs.yjseller.utils.DateParser;
import com.hs.yjseller.utils.L;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {

    final CustomerManagerActivity activity;

    ChannelItemClickListener(CustomerManagerActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clearing every row first leaves exactly one selected item; notifyDataSetChanged then
        // redraws the highlight.
        for (int i = 0; i < activity.channelList.size(); i++) {
            activity.channelList.get(i).setSelected(false);
        }
        activity.channelList.get(position).setSelected(true);
        activity.channelAdapter.notifyDataSetChanged();
        activity.slideGuideMenu.getMenuView(0).setText(activity.channelList.get(position).getTitle());
        activity.dismissChannelLayout();
        // Each case resets both the channel and the time range, so filters do not combine: picking
        // position 3 clears a channel chosen earlier. A position outside 0 to 4 keeps the previous
        // filters but still refreshes.
        switch (position) {
            case 0:
                //全部
                activity.channel = "";
                activity.start_time = "";
                activity.end_time = "";
                break;
            case 1:
                activity.channel = "-1";
                activity.start_time = "";
                activity.end_time = "";
                break;
            case 2:
                activity.channel = "-3";
                activity.start_time = "";
                activity.end_time = "";
                break;
            case 3:
                //当天
                activity.channel = "";
                activity.start_time = DateParser.getDayStartTime();
                activity.end_time = DateParser.getDayEndTime();
                L.d("start time:" + activity.start_time);
                L.d("end time:" + activity.end_time);
                break;
            case 4:
                //本周
                activity.channel = "";
                activity.start_time = DateParser.getWeekStartTime();
                activity.end_time = DateParser.getWeekEndTime();
                L.d("start time:" + activity.start_time);
                L.d("end time:" + activity.end_time);
                break;
        }
        activity.listView.setTopRefreshing();
    }
}
