// Stand-in for Tencent TUIKit (tuichat classic UI): the group chat screen.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

public class TUIGroupChatActivity extends TUIBaseChatActivity {
}
