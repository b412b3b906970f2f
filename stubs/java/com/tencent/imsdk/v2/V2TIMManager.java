// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): an in-memory message service inside the app's process.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.ixvera.demo_base.app.BaseRequestApi;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps groups, their members and all messages in memory. Callbacks run on the main thread.
 * A group the service has not seen yet is opened by its first user (join or send): as the app's back end made it
 * (name, owner, members), else with that user as owner. Members carry the name and picture of their user record.
 * A message is kept in its conversation's history and queued for each other party; the queue of
 * a user is handed to the registered message listeners when that user logs in.
 */
public class V2TIMManager {
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NO_PERMISSION = 10007;
    static final int ERR_OWNER_CANNOT_QUIT = 10009;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_ALREADY_MEMBER = 10013;
    static final int ERR_MUTED = 10017;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();

    static class Group {
        final V2TIMGroupInfo info = new V2TIMGroupInfo();
        final Map<String, V2TIMGroupMemberFullInfo> members = new LinkedHashMap<>();
        final Set<String> kicked = new HashSet<>();
        /** The members of the back end's record already taken in, with the add each came by; null for a group the back end doesn't hold. */
        Map<String, String> taken;

        V2TIMGroupInfo snapshot() {
            info.memberCount = members.size();
            return info.copy();
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile String loginUser;
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, List<V2TIMMessage>> history = new HashMap<>();
    private final Map<String, List<V2TIMMessage>> inbox = new HashMap<>();
    private final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    /** Runs a step of the service on the main thread, after the caller's code. */
    void run(Runnable step) {
        main.post(step);
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            run(() -> callback.onError(ERR_INVALID_PARAMETERS, "userID is empty"));
            return;
        }
        loginUser = userID;
        run(() -> {
            List<V2TIMMessage> queued = inbox.remove(userID);
            if (queued != null) {
                for (V2TIMMessage msg : queued) {
                    for (V2TIMAdvancedMsgListener l : msgListeners) {
                        l.onRecvNewMessage(msg);
                    }
                }
            }
            callback.onSuccess();
        });
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** The group, opened when the service has not seen it: as the back end holds it, else with the logged-in user as owner. */
    Group openGroup(String groupID) {
        Group g = groups.get(groupID);
        if (g == null) {
            g = new Group();
            g.info.groupID = groupID;
            groups.put(groupID, g);
            JSONObject held = AppBackEnd.ask("/api/v1/ImChatGroup/getGroupInfo", "groupId", groupID);
            if (held != null) {
                g.taken = new HashMap<>();
                g.info.groupName = held.optString("name", held.optString("groupName"));
                takeMembers(g, held);
                V2TIMGroupMemberFullInfo owner = g.members.get(held.optString("userId"));
                if (owner != null) {
                    owner.role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_SUPER;
                }
            }
            if (g.members.isEmpty()) {
                addMember(g, loginUser).role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_SUPER;
            }
        } else if (g.taken != null) { // members the back end has added since
            takeMembers(g, AppBackEnd.ask("/api/v1/ImChatGroup/getGroupInfo", "groupId", groupID));
        }
        return g;
    }

    /** Each member of the back end's record joins once for each time the back end adds them: one who left stays out until added again. */
    private static void takeMembers(Group g, JSONObject held) {
        JSONArray ids = held == null ? null : held.optJSONArray("memberIds");
        JSONObject joins = held == null ? null : held.optJSONObject("joins");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            String id = ids.optString(i), join = joins == null ? "" : joins.optString(id);
            if (!join.equals(g.taken.put(id, join)) && !g.members.containsKey(id)) {
                addMember(g, id);
            }
        }
    }

    private static V2TIMGroupMemberFullInfo addMember(Group g, String userID) {
        V2TIMGroupMemberFullInfo m = new V2TIMGroupMemberFullInfo();
        m.userID = userID;
        JSONObject user = AppBackEnd.ask("/api/v2/chat/relationship", "userId", userID);
        if (user != null) {
            m.nickName = user.optString("nickname");
            String avatar = user.isNull("avatar") ? "" : user.optString("avatar"); // no avatar, no picture address
            m.faceUrl = avatar.isEmpty() ? null : BaseRequestApi.getImageUrl(avatar);
        }
        m.joinTime = System.currentTimeMillis() / 1000;
        g.members.put(userID, m);
        return m;
    }

    /** Role of the logged-in user in the group, 0 when not a member. */
    int roleOf(Group g) {
        V2TIMGroupMemberFullInfo m = g.members.get(loginUser);
        return m == null ? 0 : m.role;
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        run(() -> {
            String user = loginUser;
            if (user == null) {
                callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            boolean opened = !groups.containsKey(groupID); // by this user, or with the members the back end made it with
            Group g = openGroup(groupID);
            V2TIMGroupMemberFullInfo m = g.members.get(user);
            if (g.kicked.contains(user)) {
                callback.onError(ERR_NO_PERMISSION, "kicked out of the group");
                return;
            } else if (m != null && !opened) {
                callback.onError(ERR_ALREADY_MEMBER, "already a group member");
                return;
            } else if (m == null) {
                m = addMember(g, user);
            }
            List<V2TIMGroupMemberInfo> entered = Collections.singletonList(m);
            for (V2TIMGroupListener l : groupListeners) {
                l.onMemberEnter(groupID, entered);
            }
            callback.onSuccess();
        });
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        run(() -> {
            Group g = groups.get(groupID);
            if (g == null) {
                callback.onError(ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            int role = roleOf(g);
            if (role == 0) {
                callback.onError(ERR_NO_PERMISSION, "not a group member");
            } else if (role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_SUPER) {
                callback.onError(ERR_OWNER_CANNOT_QUIT, "the owner cannot quit the group");
            } else {
                V2TIMGroupMemberFullInfo m = g.members.remove(loginUser);
                for (V2TIMGroupListener l : groupListeners) {
                    l.onMemberLeave(groupID, m);
                }
                callback.onSuccess();
            }
        });
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        run(() -> {
            Group g = groups.get(groupID);
            if (g == null) {
                callback.onError(ERR_GROUP_NOT_FOUND, "group not found");
            } else if (roleOf(g) != V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_SUPER) {
                callback.onError(ERR_NO_PERMISSION, "only the owner can dismiss the group");
            } else {
                groups.remove(groupID);
                callback.onSuccess();
            }
        });
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        groupListeners.add(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(new V2TIMMessage(text, null), userID, null, callback);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(new V2TIMMessage(null, customData), userID, null, callback);
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(new V2TIMMessage(text, null), null, groupID, callback);
    }

    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(new V2TIMMessage(null, customData), null, groupID, callback);
    }

    static String c2cKey(String a, String b) {
        return a.compareTo(b) < 0 ? "c2c:" + a + "," + b : "c2c:" + b + "," + a;
    }

    /** Sends to one user (receiver) or to a group; the answer comes on the main thread. */
    String send(V2TIMMessage msg, String receiver, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        msg.msgID = V2TIMMessage.nextId();
        run(() -> {
            String user = loginUser;
            if (user == null) {
                callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<String> parties;
            String key;
            if (groupID != null && !groupID.isEmpty()) {
                V2TIMGroupMemberFullInfo me = openGroup(groupID).members.get(user);
                if (me == null) {
                    callback.onError(ERR_NO_PERMISSION, "not a group member");
                    return;
                }
                if (me.muteUntil > System.currentTimeMillis() / 1000) {
                    callback.onError(ERR_MUTED, "muted in this group");
                    return;
                }
                parties = new ArrayList<>(groups.get(groupID).members.keySet());
                key = "group:" + groupID;
                msg.groupID = groupID;
            } else if (receiver != null && !receiver.isEmpty()) {
                parties = Collections.singletonList(receiver);
                key = c2cKey(user, receiver);
                msg.receiver = receiver;
            } else {
                callback.onError(ERR_INVALID_PARAMETERS, "no receiver");
                return;
            }
            msg.sender = user;
            msg.timestamp = System.currentTimeMillis() / 1000;
            history.computeIfAbsent(key, k -> new ArrayList<>()).add(msg);
            for (String party : parties) {
                if (!party.equals(user)) {
                    inbox.computeIfAbsent(party, k -> new ArrayList<>()).add(msg);
                }
            }
            callback.onSuccess(msg);
        });
        return msg.msgID;
    }
}
