// Stand-in for the Easemob IM SDK 2.x (not served on Maven Central): only the members this app calls.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * One chat's messages. All of them are kept in memory (the SDK's local store); the loaded ones, a
 * most-recent tail of the store, are what getAllMessages shows, and loadMoreMsgFromDB prepends older ones.
 */
public class EMConversation {
    public enum EMConversationType {Chat, GroupChat}

    private static final int PAGE = 20;

    private final List<EMMessage> stored = new ArrayList<EMMessage>();
    private final List<EMMessage> loaded = new ArrayList<EMMessage>();
    private int unreadCount;

    public EMConversation(String userName) {
    }

    public synchronized void addMessage(EMMessage message) {
        if (getMessage(message.getMsgId()) != null) {
            return;
        }
        stored.add(message);
        loaded.add(message);
        if (message.unread) {
            unreadCount++;
        }
    }

    public synchronized EMMessage getMessage(String msgId) {
        for (EMMessage message : stored) {
            if (message.getMsgId().equals(msgId)) {
                return message;
            }
        }
        return null;
    }

    /** The loaded message at this position; reading it marks it as read. */
    public synchronized EMMessage getMessage(int position) {
        EMMessage message = loaded.get(position);
        markAsRead(message);
        return message;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return loaded;
    }

    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = stored.indexOf(getMessage(startMsgId));
        List<EMMessage> older = new ArrayList<EMMessage>();
        if (end > 0) {
            older.addAll(stored.subList(Math.max(0, end - pageSize), end));
            loaded.removeAll(older);
            loaded.addAll(0, older);
        }
        return older;
    }

    public List<EMMessage> loadMoreGroupMsgFromDB(String startMsgId, int pageSize) {
        return loadMoreMsgFromDB(startMsgId, pageSize);
    }

    public synchronized void markMessageAsRead(String msgId) {
        EMMessage message = getMessage(msgId);
        if (message != null) {
            markAsRead(message);
        }
    }

    private void markAsRead(EMMessage message) {
        if (message.unread) {
            message.unread = false;
            unreadCount--;
        }
    }

    public synchronized int getUnreadMsgCount() {
        return unreadCount;
    }

    /** Reloads from the store: only the latest page stays loaded. */
    synchronized void reload() {
        loaded.clear();
        loaded.addAll(stored.subList(Math.max(0, stored.size() - PAGE), stored.size()));
    }
}
