/*
 * Click handler for group message search results. The extra row after the last result loads the
 * next page: it advances the activity's offset, shows a loading indicator and requests more
 * matches. Any other row opens the group chat at that message's Easemob id.
 */
package com.hs.yjseller.easemob.group;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.easemob.SingleChatActivity;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.Util;

class GroupMessageSearchItemClickListener implements AdapterView.OnItemClickListener {

    final GroupMessageSearchActivity activity;

    GroupMessageSearchItemClickListener(GroupMessageSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EaseMessageObject messageObject = null;
        // The load-more row sits one past the data; for example, with 20 results it is position
        // 20.
        if (position == activity.mGroupMessageSearchAdapter.getDataList().size()) {// 点击的是查看更多
            activity.offset += activity.limit;
            D.showProgressLoading(activity, "加载中");

            String content = Util.isEmpty(activity.mContent) ? "" : activity.mContent;
            activity.requestSearchMessage(content, true);
        } else {
            messageObject = activity.mGroupMessageSearchAdapter.getDataList().get(position);
        }
        // messageObject stays null in the load-more branch, so no chat is opened there.
        if (messageObject != null) {
            SingleChatActivity.goGroupChat(activity, activity.mUserId, messageObject.getEase_msg_id(), activity.mChatGroup.getRefMsgObj(), null, null);
        }
    }
}
