// Stand-in for Tencent TUIKit (tuichat classic UI): the one-to-one chat screen.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

public class TUIC2CChatActivity extends TUIBaseChatActivity {
}
