// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup.core): a popup placed below or above the builder's atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Placed under atView, or above it when PopupPosition.Top is asked for or the space below is too
 * small; kept inside the layer horizontally. Without an atView it stays centred.
 */
public class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    int gravity() {
        return popupInfo.atView == null ? Gravity.CENTER : Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo.atView;
        View impl = getPopupImplView();
        if (anchor == null || impl == null) {
            return;
        }
        int[] at = new int[2];
        int[] self = new int[2];
        anchor.getLocationInWindow(at);
        getLocationInWindow(self);
        int x = at[0] - self[0];
        int y = at[1] - self[1];
        int below = y + anchor.getHeight();
        boolean showBelow = popupInfo.popupPosition == PopupPosition.Bottom
                || (popupInfo.popupPosition == null && below + impl.getHeight() <= getHeight());
        impl.setTranslationX(Math.max(0, Math.min(x, getWidth() - impl.getWidth())));
        impl.setTranslationY(showBelow ? below : Math.max(0, y - impl.getHeight()));
    }
}
