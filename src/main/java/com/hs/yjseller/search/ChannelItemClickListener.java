package com.hs.yjseller.search;

import android.view.View;
import android.widget.AdapterView;

/** Selects the tapped channel only (0 shop users, 1 shop mobiles), shows it in the label and closes the dropdown. */
class ChannelItemClickListener implements AdapterView.OnItemClickListener {
    final ISearchActivity activity;

    ChannelItemClickListener(ISearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (int i = 0; i < activity.channelObjects.size(); i++) {
            activity.channelObjects.get(i).setSelected(i == position);
        }
        activity.type = position == 0 ? ISearchActivity.TYPE_SHOP_USER : ISearchActivity.TYPE_SHOP_MOBILE;
        activity.channelAdapter.notifyDataSetChanged();
        activity.refreshTopLayout();
        activity.dismissChannelLayout();
    }
}
