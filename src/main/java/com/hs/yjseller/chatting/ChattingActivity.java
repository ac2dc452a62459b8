/*
 * Reads the chat partner and chat type from the intent, opens the matching Easemob conversation
 * and shows it through MessageAdapter in a list scrolled to the newest row. The scroll listener
 * and the three broadcast receivers are each given this activity. The receivers registered in
 * onCreate are unregistered in onDestroy. onActivityResult resends a message after the matching
 * confirmation returns RESULT_OK.
 */
package com.hs.yjseller.chatting;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.MessageAdapter;
import com.hs.yjseller.base.BaseActivity;

/**
 * Older Easemob chat screen: the conversation with the user (chatType 1) or group (any other
 * chatType) named by the "userId" extra. Scrolling to the top loads older messages; the SDK's
 * new-message, ack and delivery broadcasts update the list.
 */
public class ChattingActivity extends BaseActivity {
    ListView listView;
    ProgressBar loadmorePB;
    MessageAdapter adapter;
    EMConversation conversation;
    String toChatUsername;
    int chatType;
    /**
     * Paging state for loading older messages; only the initial values are set in this class.
     */
    boolean isloading;
    boolean haveMoreData = true;
    private BroadcastReceiver newMessageReceiver;
    private BroadcastReceiver ackReceiver;
    private BroadcastReceiver deliveryReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatting);
        toChatUsername = getIntent().getStringExtra("userId");
        // With no "chatType" extra the default is 1, so the screen opens a one-to-one chat.
        chatType = getIntent().getIntExtra("chatType", 1);
        conversation = EMChatManager.getInstance().getConversationByType(toChatUsername,
                chatType == 1 ? EMConversation.EMConversationType.Chat : EMConversation.EMConversationType.GroupChat);
        listView = (ListView) findViewById(R.id.list);
        loadmorePB = (ProgressBar) findViewById(R.id.pb_load_more);
        adapter = new MessageAdapter(this, conversation);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new LoadMoreScrollListener(this));
        // The count is read right after setAdapter, so the last row, the newest message, is
        // selected when the screen opens.
        listView.setSelection(listView.getCount() - 1);
        newMessageReceiver = register(new NewMessageReceiver(this), EMChatManager.getInstance().getNewMessageBroadcastAction());
        ackReceiver = register(new AckedReceiver(this), EMChatManager.getInstance().getAckMessageBroadcastAction());
        deliveryReceiver = register(new DeliveredReceiver(this), EMChatManager.getInstance().getDeliveryAckMessageBroadcastAction());
    }

    /** Ordered broadcasts: the receiver ranks above the app's general one and ends the broadcast. */
    private BroadcastReceiver register(BroadcastReceiver receiver, String action) {
        IntentFilter filter = new IntentFilter(action);
        // All three SDK actions are registered with the same priority, 3.
        filter.setPriority(3);
        registerReceiver(receiver, filter);
        return receiver;
    }

    public ListView getListView() {
        return listView;
    }

    /** The resend confirmation (request code by message type) sends the message at "position" again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or one without data changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 5: case 6: case 7: case 8: case 10: case 14:
                // The row to resend comes from the "position" extra, read with -1 as the value
                // when the extra is missing.
                adapter.resend(adapter.getItem(data.getIntExtra("position", -1)));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Each receiver registered in onCreate is unregistered here, so the system no longer holds
        // the activity through them after it is destroyed.
        unregisterReceiver(newMessageReceiver);
        unregisterReceiver(ackReceiver);
        unregisterReceiver(deliveryReceiver);
        super.onDestroy();
    }
}
