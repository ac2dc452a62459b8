package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.Model.marketing.SubscriberInfo;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

import java.util.List;

/**
 * Subscribed accounts, one a row (head image and name). refresh may be called off the main thread: the list is
 * replaced and redrawn on the thread that made the adapter.
 */
public class SubscriberAdapter extends BaseAdapter<SubscriberInfo> {
    private final SubscriberNotifyHandler handler = new SubscriberNotifyHandler(this);

    public SubscriberAdapter(Context context) {
        super(context);
    }

    public void refresh(List<SubscriberInfo> subscribers) {
        handler.obtainMessage(0, subscribers).sendToTarget();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            int size = Util.dpToPx(context.getResources(), 40);
            row = new LinearLayout(context);
            row.addView(new ImageView(context), new LinearLayout.LayoutParams(size, size));
            row.addView(new TextView(context));
        }
        SubscriberInfo info = list.get(position);
        ImageLoaderUtil.display(context, info.getHead_img(), (ImageView) row.getChildAt(0));
        ((TextView) row.getChildAt(1)).setText(info.getName());
        return row;
    }
}
