/*
 * Stand-in for the IM SDK, which no registry here serves: only what the chat module calls. It
 * keeps each conversation's notification status and unread count in memory; deliverMessage stands
 * for the server delivering a message to a conversation.
 */
package io.rong.imlib;

import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Map<String, Conversation.ConversationNotificationStatus> statuses = new HashMap<>();
    private final Map<String, Integer> unreadCounts = new HashMap<>();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        callback.onSuccess(statuses.getOrDefault(key(type, targetId), Conversation.ConversationNotificationStatus.NOTIFY));
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            Conversation.ConversationNotificationStatus status,
            ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        statuses.put(key(type, targetId), status);
        callback.onSuccess(status);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int total = 0;
        for (int count : unreadCounts.values()) {
            total += count;
        }
        callback.onSuccess(total);
    }

    public void deliverMessage(Conversation.ConversationType type, String targetId) {
        unreadCounts.merge(key(type, targetId), 1, Integer::sum);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        unreadCounts.remove(key(type, targetId));
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** This stand-in never fails, so it has no codes. */
    public enum ErrorCode {
    }
}
