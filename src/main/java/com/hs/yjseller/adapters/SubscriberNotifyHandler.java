/*
 * Handler that replaces the adapter's subscriber list with the list carried in a message and
 * refreshes the adapter's views.
 */
package com.hs.yjseller.adapters;

import android.os.Handler;
import android.os.Message;

import com.hs.yjseller.entities.Model.marketing.SubscriberInfo;

import java.util.List;

class SubscriberNotifyHandler extends Handler {

    final SubscriberAdapter adapter;

    SubscriberNotifyHandler(SubscriberAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must hold a List of SubscriberInfo, because this cast is unchecked.
        adapter.list = (List<SubscriberInfo>) msg.obj;
        adapter.notifyDataSetChanged();
        super.handleMessage(msg);
    }
}
