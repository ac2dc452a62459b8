/*
 * List adapter over a chat conversation, reading only an array snapshot of its loaded messages.
 * refresh queues one MessageHandler message to replace that snapshot on the UI thread. getView
 * shows each message's digest, and for the current user's own messages it also shows the send
 * state. An own message that is neither SUCCESS nor FAIL is sent the first time its row is bound,
 * and its id goes into sending so rebinding does not send it again. resend clears that id so the
 * next bind sends again.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.hs.yjseller.R;
import com.hs.yjseller.easemob.CommonUtils;
import com.hs.yjseller.holders.EasemobHolder;

import java.util.HashSet;
import java.util.Set;
import java.util.Timer;

/**
 * The older chat screen's message list: a snapshot of the conversation's loaded messages. A sent
 * message not yet handed to the SDK is sent when its row is shown; an image's upload progress is
 * polled by a timer.
 */
public class MessageAdapter extends BaseAdapter {
    final Activity activity;
    final EMConversation conversation;
    /**
     * getCount and getItem read only this array, so rows change only when the handler replaces it.
     */
    EMMessage[] messages;
    private final MessageHandler handler = new MessageHandler(this);
    /**
     * Ids of messages this adapter has already passed to sendMessage. Set.add returns false for an
     * id already present.
     */
    private final Set<String> sending = new HashSet<String>();

    public MessageAdapter(Activity activity, EMConversation conversation) {
        this.activity = activity;
        this.conversation = conversation;
        messages = conversation.getAllMessages().toArray(new EMMessage[0]);
    }

    /** Takes a new snapshot of the conversation on the UI thread. */
    public void refresh() {
        // At most one refresh is queued. While message 0 is pending, further calls are dropped,
        // since that pending one rebuilds the snapshot anyway.
        if (!handler.hasMessages(0)) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public int getCount() {
        return messages.length;
    }

    @Override
    public EMMessage getItem(int position) {
        return messages[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.row_chatting_message, parent, false);
            holder = new ViewHolder();
            holder.head = (ImageView) convertView.findViewById(R.id.iv_userhead);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.pb = (ProgressBar) convertView.findViewById(R.id.pb_sending);
            holder.tv = (TextView) convertView.findViewById(R.id.percentage);
            holder.staus_iv = (ImageView) convertView.findViewById(R.id.msg_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EMMessage message = getItem(position);
        holder.content.setText(CommonUtils.getMessageDigest(message, activity));
        // Cleared on every bind because the long-click listener is set only on other users'
        // single-chat rows, and a recycled view must not keep it.
        holder.head.setOnLongClickListener(null);
        holder.staus_iv.setOnClickListener(new ResendClickListener(this, position, message));
        // Messages whose sender differs from the current IM uid hide all three send-state views
        // and return early.
        if (!TextUtils.equals(message.getFrom(), EasemobHolder.getInstance().getImucUid())) {
            holder.pb.setVisibility(View.GONE);
            holder.tv.setVisibility(View.GONE);
            holder.staus_iv.setVisibility(View.GONE);
            if (message.getChatType() == EMMessage.ChatType.Chat) {
                holder.head.setOnLongClickListener(new BlacklistLongClickListener(this, position));
            }
            return convertView;
        }
        holder.tv.setVisibility(View.GONE);
        // SUCCESS hides the bar and the resend icon, and FAIL shows the icon. Any other status
        // shows the bar and may start the send.
        if (message.status == EMMessage.Status.SUCCESS) {
            holder.pb.setVisibility(View.GONE);
            holder.staus_iv.setVisibility(View.GONE);
        } else if (message.status == EMMessage.Status.FAIL) {
            holder.pb.setVisibility(View.GONE);
            holder.staus_iv.setVisibility(View.VISIBLE);
        } else {
            holder.pb.setVisibility(View.VISIBLE);
            holder.staus_iv.setVisibility(View.GONE);
            // add succeeds only the first time an id is seen, so scrolling back over a row still
            // sending does not send it twice.
            if (sending.add(message.getMsgId())) {
                if (message.getType() == EMMessage.Type.IMAGE) {
                    Timer timer = new Timer();
                    // Image sends also get a Timer that runs ProgressTimerTask at once and then
                    // every 500 ms. The task is handed the timer along with the row's holder.
                    timer.schedule(new ProgressTimerTask(this, holder, message, timer), 0, 500);
                    EMChatManager.getInstance().sendMessage(message, new ProgressCallback(this, message, holder));
                } else {
                    EMChatManager.getInstance().sendMessage(message, new SendCallback(this, message, holder));
                }
            }
        }
        return convertView;
    }

    /** A message sent again is sent once more when its row is next shown. */
    public void resend(EMMessage message) {
        sending.remove(message.getMsgId());
        // Resetting to CREATE sends the message back into the sending branch of getView. With its
        // id gone from sending, the send starts on the next bind that refresh triggers.
        message.status = EMMessage.Status.CREATE;
        refresh();
    }

    /** Shows the outcome of a send on its row; may be called from any thread. */
    void updateSendedView(final EMMessage message, final ViewHolder holder) {
        // Views may only be changed on the UI thread, so the update is posted there.
        // notifyDataSetChanged then rebinds the visible rows.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                holder.pb.setVisibility(View.GONE);
                if (message.status == EMMessage.Status.FAIL) {
                    holder.staus_iv.setVisibility(View.VISIBLE);
                    Toast.makeText(activity, "发送失败", Toast.LENGTH_SHORT).show();
                } else {
                    holder.staus_iv.setVisibility(View.GONE);
                }
                notifyDataSetChanged();
            }
        });
    }

    static class ViewHolder {
        ImageView head;
        TextView content;
        ProgressBar pb;
        TextView tv;
        ImageView staus_iv;
    }
}
