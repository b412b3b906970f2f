// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): messages of the in-process message service.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds messages and passes sending, listener registration and history paging on to the
 * in-process service.
 */
public class V2TIMMessageManager {
    private final V2TIMManager im = V2TIMManager.getInstance();

    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(text, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(null, data);
    }

    /** Sends to receiver (one user) or, when receiver is empty, to groupID. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        // Priority, onlineUserOnly and offlinePushInfo are ignored here, unlike the SDK, which
        // applies them.
        boolean toUser = receiver != null && !receiver.isEmpty();
        return im.send(message, toUser ? receiver : null, toUser ? null : groupID, callback);
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        im.msgListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        im.msgListeners.remove(listener);
    }

    /** Up to count messages with the user, newest first, older than lastMsg when one is given. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        im.run(() -> {
            String user = im.getLoginUser();
            if (user == null) {
                callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            } else {
                callback.onSuccess(page(V2TIMManager.c2cKey(user, userID), count, lastMsg));
            }
        });
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        im.run(() -> callback.onSuccess(page("group:" + groupID, count, lastMsg)));
    }

    private List<V2TIMMessage> page(String key, int count, V2TIMMessage lastMsg) {
        List<V2TIMMessage> all = im.history.getOrDefault(key, Collections.emptyList());
        int end = lastMsg == null ? all.size() : Math.max(0, all.indexOf(lastMsg));
        List<V2TIMMessage> page = new ArrayList<>(all.subList(Math.max(0, end - count), end));
        Collections.reverse(page);
        return page;
    }
}
