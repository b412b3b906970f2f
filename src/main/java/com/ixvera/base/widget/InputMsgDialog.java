package com.ixvera.base.widget;

import android.content.Context;

/**
 * The message input bar of the live room; it works as InputTextMsgDialog (its
 * OnTextSendListener is InputTextMsgDialog.OnTextSendListener).
 */
public class InputMsgDialog extends InputTextMsgDialog {

    public InputMsgDialog(Context context, int theme) {
        super(context, theme);
    }
}
