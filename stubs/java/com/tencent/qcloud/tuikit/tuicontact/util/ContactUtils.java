// Stand-in for Tencent TUIKit (tuicontact): opens the chat screen of a conversation.
package com.tencent.qcloud.tuikit.tuicontact.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity;
import com.tencent.qcloud.tuikit.tuicontact.TUIContactService;

public class ContactUtils {
    /** chatType is V2TIMConversation.V2TIM_C2C (1) or V2TIM_GROUP (2); needs a message-service login first. */
    public static void startChatActivity(String chatId, int chatType, String chatName, String groupType) {
        Context context = TUIContactService.getAppContext();
        if (context == null) {
            Log.w("ContactUtils", "chat not opened: not logged in to the message service");
            return;
        }
        // The chat screen is started directly by its class here, rather than through TUICore's
        // activity routing as in TUIKit.
        Class<?> screen = chatType == V2TIMConversation.V2TIM_GROUP ? TUIGroupChatActivity.class : TUIC2CChatActivity.class;
        Intent intent = new Intent(context, screen);
        intent.putExtra(TUIBaseChatActivity.CHAT_ID, chatId);
        intent.putExtra(TUIBaseChatActivity.CHAT_NAME, chatName);
        intent.putExtra(TUIBaseChatActivity.CHAT_TYPE, chatType);
        intent.putExtra(TUIBaseChatActivity.GROUP_TYPE, groupType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
