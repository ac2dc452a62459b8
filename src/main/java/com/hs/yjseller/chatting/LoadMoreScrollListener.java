/*
 * Loads older chat messages from the local database, twenty at a time, when the chatting list
 * stops at its top. It shares ChattingActivity's isloading and haveMoreData flags and its spinner,
 * and those flags decide whether a load may start.
 */
package com.hs.yjseller.chatting;

import android.view.View;
import android.widget.AbsListView;

import com.easemob.chat.EMMessage;

import java.util.List;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {

    private ChattingActivity activity;

    LoadMoreScrollListener(ChattingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // 当不滚动时
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // 判断滚动到顶部
                if (view.getFirstVisiblePosition() == 0 && !activity.isloading && activity.haveMoreData) {
                    // Only a stop at the very first row, with no load running and more data left,
                    // shows the spinner and loads; anything else breaks out.
                    activity.loadmorePB.setVisibility(View.VISIBLE);
                } else {
                    break;
                }
                List<EMMessage> messages;
                try {
                    // 获取更多messges，调用此方法的时候从db获取的messages
                    // sdk会自动存入到此conversation中
                    if (activity.chatType == 1) {
                        // Anchors on the oldest message the adapter shows and asks for up to 20
                        // before it; chatType 1 uses the single-chat loader, any other value the
                        // group loader.
                        messages = activity.conversation.loadMoreMsgFromDB(activity.adapter.getItem(0).getMsgId(),
                                20);
                    } else {
                        messages = activity.conversation.loadMoreGroupMsgFromDB(activity.adapter.getItem(0).getMsgId(), 20);
                    }
                } catch (Exception e1) {
                    // On failure the spinner is hidden and isloading is left as it was.
                    activity.loadmorePB.setVisibility(View.GONE);
                    return;
                }
                try {
                    // Blocks the calling thread for 300 ms; an interrupt just ends the wait.
                    Thread.sleep(300);
                }catch(InterruptedException e){}

                if (messages.size() != 0) {
                    // 刷新ui
                    activity.adapter.notifyDataSetChanged();
                    // Selects the last of the loaded rows, right above the row that was on top
                    // before: 20 loaded gives selection 19.
                    activity.listView.setSelection(messages.size() - 1);
                    // A short batch means the start of history: 7 returned of 20 asked sets
                    // haveMoreData false.
                    if (messages.size() != 20) {
                        activity.haveMoreData = false;
                    }
                } else {
                    activity.haveMoreData = false;
                }
                activity.loadmorePB.setVisibility(View.GONE);
                activity.isloading = false;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
