// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core): inflates getImplLayoutId() into a layer over the activity's content.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.view.WindowCallbackWrapper;

import com.lxj.xpopup.util.KeyboardUtils;

/**
 * The popup is a full-size layer added to the activity's android.R.id.content; the inflated
 * layout sits in it at gravity(). onCreate runs once per inflation, onShow on every show, and
 * dismiss (a tap beside the layout, or the back key) removes the layer. The back key reaches the topmost shown
 * popup before the screen under it, as the popup's own window would take it first.
 */
public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private View implView;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setOnClickListener(v -> {
            if (popupInfo.isDismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    /** Gravity of the inflated layout inside the layer. */
    int gravity() {
        return Gravity.CENTER;
    }

    public View getPopupImplView() {
        return implView;
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        Activity activity = findActivity(getContext());
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (implView == null) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            // Taps inside the popup must not reach the layer, which dismisses.
            implView.setClickable(true);
            if (implView.getBackground() == null) {
                implView.setBackgroundColor(Color.WHITE);
            }
            ((LayoutParams) implView.getLayoutParams()).gravity = gravity();
            addView(implView);
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x80000000 : Color.TRANSPARENT);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Window window = activity.getWindow();
        if (!(window.getCallback() instanceof BackKeyFirst)) {
            window.setCallback(new BackKeyFirst(window.getCallback(), content));
        }
        onShow();
        if (popupInfo.autoOpenSoftInput) {
            EditText editText = findEditText(implView);
            if (editText != null) {
                post(() -> KeyboardUtils.showSoftInput(editText));
            }
        }
        return this;
    }

    public void dismiss() {
        if (getParent() == null) {
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        ((ViewGroup) getParent()).removeView(this);
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            implView = null;
        }
    }

    /** The window's key handling with the topmost shown popup first: it takes the back key and closes as a tap beside it does. */
    private static final class BackKeyFirst extends WindowCallbackWrapper {
        private final ViewGroup content;

        BackKeyFirst(Window.Callback screen, ViewGroup content) {
            super(screen);
            this.content = content;
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            for (int i = content.getChildCount() - 1; i >= 0 && event.getKeyCode() == KeyEvent.KEYCODE_BACK; i--) {
                if (!(content.getChildAt(i) instanceof BasePopupView)) {
                    continue;
                }
                BasePopupView top = (BasePopupView) content.getChildAt(i);
                if (event.getAction() == KeyEvent.ACTION_UP && top.popupInfo.isDismissOnTouchOutside) {
                    top.dismiss();
                }
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            throw new IllegalStateException("A popup needs an Activity context");
        }
        return (Activity) context;
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
