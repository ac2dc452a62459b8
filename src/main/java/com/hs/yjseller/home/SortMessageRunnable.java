package com.hs.yjseller.home;

import com.hs.yjseller.entities.RefreshMessageObject;

import java.util.List;

/**
 * Puts a changed conversation at the top of the message list, below the pinned ones, in place of
 * its old row.
 */
class SortMessageRunnable implements Runnable {
    final MessageFragment fragment;
    final RefreshMessageObject data;

    SortMessageRunnable(MessageFragment fragment, RefreshMessageObject data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void run() {
        List<RefreshMessageObject> list = fragment.adapter.getDataList();
        list.remove(data);
        int index = 0;
        if (!data.isTop()) {
            while (index < list.size() && list.get(index).isTop()) {
                index++;
            }
        }
        list.add(index, data);
        fragment.adapter.notifyDataSetChanged();
    }
}
