package com.hs.yjseller.home;

import com.hs.yjseller.adapters.MainMessageAdapter;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenu;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView;

/**
 * "删除" on a swiped message row (the list's menu, or the row's own SlideView through the adapter) removes the
 * conversation locally and on the server.
 */
class SwipeMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener, MainMessageAdapter.MsgSliderCallback {
    final MessageFragment fragment;

    SwipeMenuItemClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        if (position < 0 || position >= fragment.adapter.getCount()) {
            return false;
        }
        RefreshMessageObject data = fragment.adapter.getItem(position);
        fragment.adapter.getDataList().remove(data);
        fragment.adapter.notifyDataSetChanged();
        fragment.requestDelUserInfo(data);
        fragment.requestDelMessage(data);
        return false;
    }

    @Override
    public void onClickFlag(int pos) {
    }

    @Override
    public void onClickDelete(int pos) {
        onMenuItemClick(pos, null, 0);
    }
}
