// Stand-in for the Easemob IM SDK 2.x (not served on Maven Central): only the members this app calls.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-process chat service, no network: a message sent is stored in its conversation and reported
 * sent; one addressed to the signed-in user is also received by it (stored unread, passed to the
 * event listeners, which are held back until EMChat.setAppInited).
 */
public class EMChatManager {
    private static final EMChatManager INSTANCE = new EMChatManager();

    private final Map<String, EMConversation> conversations = new HashMap<String, EMConversation>();
    private final List<EMEventListener> eventListeners = new CopyOnWriteArrayList<EMEventListener>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
    private final List<EMNotifierEvent> heldEvents = new ArrayList<EMNotifierEvent>();
    private boolean appInited;
    volatile String currentUser;

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public EMConversation getConversation(String username) {
        return getConversationByType(username, EMConversation.EMConversationType.Chat);
    }

    public synchronized EMConversation getConversationByType(String username, EMConversation.EMConversationType type) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation(username);
            conversations.put(username, conversation);
        }
        return conversation;
    }

    /**
     * Only conversations already created in this process are searched; this stub has no database
     * to read a message from.
     */
    public synchronized EMMessage getMessage(String msgId) {
        for (EMConversation conversation : conversations.values()) {
            EMMessage message = conversation.getMessage(msgId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    /** Actions of the SDK's ordered broadcasts (extras "msgid", "from"); this stand-in reports through EMEventListener. */
    public String getNewMessageBroadcastAction() {
        return "easemob.newmsg";
    }

    public String getAckMessageBroadcastAction() {
        return "easemob.ackmsg";
    }

    public String getDeliveryAckMessageBroadcastAction() {
        return "easemob.deliverymsg";
    }

    public boolean isSlientMessage(EMMessage message) {
        return "true".equals(message.getStringAttribute("em_ignore_notification", null));
    }

    /**
     * Unlike the SDK, which reads conversations from its local database, this stub only resets
     * each conversation already in memory so that its loaded list holds the latest page of stored
     * messages.
     */
    public synchronized void loadAllConversations() {
        for (EMConversation conversation : conversations.values()) {
            conversation.reload();
        }
    }

    public void registerEventListener(EMEventListener listener) {
        eventListeners.add(listener);
    }

    public void unregisterEventListener(EMEventListener listener) {
        eventListeners.remove(listener);
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    /** Signs in as username (any password): connection listeners hear onConnected. */
    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.length() == 0) {
            callback.onError(-1, "no user name");
            return;
        }
        currentUser = username;
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        callback.onSuccess();
    }

    public void logout(EMCallBack callback) {
        currentUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * No network is used: the send finishes on the calling thread, and the callback runs before
     * this method returns, whereas the SDK sends in the background.
     */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        String to = message.getTo();
        if (to == null) {
            message.status = EMMessage.Status.FAIL;
            callback.onError(-1, "no recipient");
            return;
        }
        boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
        getConversationByType(to, group ? EMConversation.EMConversationType.GroupChat
                : EMConversation.EMConversationType.Chat).addMessage(message);
        message.status = EMMessage.Status.SUCCESS;
        message.progress = 100;
        callback.onSuccess();
        if (!group && to.equals(currentUser)) {
            receive(message.receivedCopy());
        }
    }

    private void receive(EMMessage message) {
        getConversation(message.getFrom()).addMessage(message);
        EMNotifierEvent event = new EMNotifierEvent(message.getBody() instanceof CmdMessageBody
                ? EMNotifierEvent.Event.EventNewCMDMessage : EMNotifierEvent.Event.EventNewMessage, message);
        synchronized (this) {
            if (!appInited) {
                heldEvents.add(event);
                return;
            }
        }
        notifyListeners(event);
    }

    void setAppInited() {
        List<EMNotifierEvent> events;
        synchronized (this) {
            appInited = true;
            events = new ArrayList<EMNotifierEvent>(heldEvents);
            heldEvents.clear();
        }
        for (EMNotifierEvent event : events) {
            notifyListeners(event);
        }
    }

    private void notifyListeners(EMNotifierEvent event) {
        for (EMEventListener listener : eventListeners) {
            listener.onEvent(event);
        }
    }
}
