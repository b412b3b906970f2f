// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): friend list of the in-process message service (kept by the app's back end).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {
    public static final int V2TIM_FRIEND_TYPE_SINGLE = 1;
    public static final int V2TIM_FRIEND_TYPE_BOTH = 2;

    V2TIMFriendshipManager() {
    }

    /** The service keeps no friend list, so each user is reported as no longer a friend. */
    public void deleteFromFriendList(List<String> userIDList, int deleteType, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.run(() -> {
            if (im.getLoginUser() == null) {
                callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<V2TIMFriendOperationResult> results = new ArrayList<>();
            for (String id : userIDList) {
                results.add(new V2TIMFriendOperationResult(id, 0, "OK"));
            }
            callback.onSuccess(results);
        });
    }
}
