// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): group operations of the in-process message service.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * Group operations read and change the in-process table im.groups instead of calling the IM server
 * as the real SDK does, and each write checks the caller's member role first.
 */
public class V2TIMGroupManager {
    private static final int PAGE_SIZE = 50;

    private final V2TIMManager im = V2TIMManager.getInstance();

    V2TIMGroupManager() {
    }

    /** Runs the step with the group, or answers "group not found". */
    private void withGroup(String groupID, V2TIMCallback error, GroupStep step) {
        im.run(() -> {
            V2TIMManager.Group g = im.groups.get(groupID);
            if (g == null) {
                error.onError(V2TIMManager.ERR_GROUP_NOT_FOUND, "group not found");
            } else {
                step.run(g);
            }
        });
    }

    private interface GroupStep {
        void run(V2TIMManager.Group g);
    }

    private static V2TIMCallback errorsOf(V2TIMValueCallback<?> callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        };
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        im.run(() -> {
            List<V2TIMGroupInfo> joined = new ArrayList<>();
            for (V2TIMManager.Group g : im.groups.values()) {
                if (im.roleOf(g) != 0) {
                    joined.add(g.snapshot());
                }
            }
            callback.onSuccess(joined);
        });
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        im.run(() -> {
            List<V2TIMGroupInfoResult> results = new ArrayList<>();
            for (String id : groupIDList) {
                V2TIMManager.Group g = im.groups.get(id);
                if (g != null) {
                    results.add(new V2TIMGroupInfoResult(0, "", g.snapshot()));
                } else {
                    V2TIMGroupInfo info = new V2TIMGroupInfo();
                    info.groupID = id;
                    results.add(new V2TIMGroupInfoResult(V2TIMManager.ERR_GROUP_NOT_FOUND, "group not found", info));
                }
            }
            callback.onSuccess(results);
        });
    }

    /** Changes the notification and a non-empty name; only the owner and admins may. */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        withGroup(info.getGroupID(), callback, g -> {
            if (im.roleOf(g) < V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
                callback.onError(V2TIMManager.ERR_NO_PERMISSION, "only the owner and admins can change the group");
                return;
            }
            if (info.getNotification() != null) {
                g.info.notification = info.getNotification();
            }
            if (info.getGroupName() != null && !info.getGroupName().isEmpty()) {
                g.info.groupName = info.getGroupName();
            }
            callback.onSuccess();
        });
    }

    /** Lists the members held; the first page takes in first the members the back end has added since, as opening the group does. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        withGroup(groupID, errorsOf(callback), g -> {
            if (nextSeq == 0) {
                im.openGroup(groupID);
            }
            // The filter argument is ignored here and every held member is listed; the real SDK
            // uses it to restrict the list to the owner, admins or common members.
            List<V2TIMGroupMemberFullInfo> all = new ArrayList<>(g.members.values());
            int from = (int) Math.min(nextSeq, all.size());
            int to = Math.min(from + PAGE_SIZE, all.size());
            callback.onSuccess(new V2TIMGroupMemberInfoResult(to < all.size() ? to : 0, all.subList(from, to)));
        });
    }

    public void getGroupMembersInfo(String groupID, List<String> memberList, V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        withGroup(groupID, errorsOf(callback), g -> {
            List<V2TIMGroupMemberFullInfo> found = new ArrayList<>();
            for (String id : memberList) {
                if (g.members.containsKey(id)) {
                    found.add(g.members.get(id));
                }
            }
            callback.onSuccess(found);
        });
    }

    /** Removes each member ranked below the caller; a kicked user cannot join again. */
    public void kickGroupMember(String groupID, List<String> memberList, String reason,
                                V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        withGroup(groupID, errorsOf(callback), g -> {
            int myRole = im.roleOf(g);
            if (myRole < V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
                callback.onError(V2TIMManager.ERR_NO_PERMISSION, "only the owner and admins can kick");
                return;
            }
            // The reason argument is not used here, whereas the real SDK passes it on with the
            // kick.
            List<V2TIMGroupMemberOperationResult> results = new ArrayList<>();
            for (String id : memberList) {
                V2TIMGroupMemberFullInfo m = g.members.get(id);
                boolean kick = m != null && m.role < myRole;
                if (kick) {
                    g.members.remove(id);
                    g.kicked.add(id);
                }
                results.add(new V2TIMGroupMemberOperationResult(id, kick
                        ? V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC
                        : V2TIMGroupMemberOperationResult.OPERATION_RESULT_FAIL));
            }
            callback.onSuccess(results);
        });
    }

    /** Mutes a member ranked below the caller for the given seconds; 0 lifts the mute. */
    public void muteGroupMember(String groupID, String userID, int seconds, V2TIMCallback callback) {
        withGroup(groupID, callback, g -> {
            V2TIMGroupMemberFullInfo m = g.members.get(userID);
            if (m == null || m.role >= im.roleOf(g)) {
                callback.onError(V2TIMManager.ERR_NO_PERMISSION, "cannot mute this member");
                return;
            }
            m.muteUntil = seconds == 0 ? 0 : System.currentTimeMillis() / 1000 + seconds;
            callback.onSuccess();
        });
    }

    /** Makes a member an admin (300) or a plain member (200); only the owner may. */
    public void setGroupMemberRole(String groupID, String userID, int role, V2TIMCallback callback) {
        withGroup(groupID, callback, g -> {
            V2TIMGroupMemberFullInfo m = g.members.get(userID);
            if (im.roleOf(g) != V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_SUPER
                    || m == null || m.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_SUPER) {
                callback.onError(V2TIMManager.ERR_NO_PERMISSION, "cannot change this member's role");
            } else if (role != V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER
                    && role != V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
                callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "invalid role");
            } else {
                m.role = role;
                callback.onSuccess();
            }
        });
    }
}
