// Stand-in for Tencent TUIKit (tuicontact classic UI): opens the chat screen of a conversation.
package com.tencent.qcloud.tuikit.tuicontact.classicui.util;

import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

public class ContactStartChatUtils {
    public static void startChatActivity(String chatId, int chatType, String chatName, String groupType) {
        ContactUtils.startChatActivity(chatId, chatType, chatName, groupType);
    }
}
