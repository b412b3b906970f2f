/*
 * Keeps each activity in the AppManager stack from create to destroy, and builds the confirm
 * dialogs in code rather than from a layout. showTwoDialog and showOneDialog both start from
 * newDialog and let buildDialog lay out the card and return the empty button row. They then add
 * their buttons through addButton, wire the clicks and show the dialog. dp converts the fixed
 * sizes using the current display density, so the card keeps the same physical size across
 * screens.
 */
package com.ixvera.base.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvera.base.R;
import com.ixvera.base.baseapp.AppManager;

/**
 * Base of the app's activities: keeps the activity in the AppManager stack while it exists, and
 * shows the confirm dialogs (one or two buttons) the screens and their fragments ask for.
 */
public abstract class QuickActivity extends AppCompatActivity {

    /**
     * The buttons of a two-button dialog; the dialog is closed before either is called.
     */
    public interface IDialogListener {
        void leftClick();

        void rightClick();
    }

    /**
     * The button of a one-button dialog; the dialog is closed before it is called.
     */
    public interface IOneDialogListener {
        void clickListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // register runs before super.onCreate, so the lifecycle callback also reports this
        // activity as created; addActivity skips an activity already in the stack, so the double
        // add leaves a single entry.
        AppManager.getAppManager().register(getApplication());
        AppManager.getAppManager().addActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The lifecycle callback removes this activity again after super.onDestroy, which does
        // nothing for an activity already gone from the list.
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * A dialog with a title (left out when empty), a message and two buttons.
     */
    public void showTwoBtnDialog(String title, String content, String leftText, String rightText, IDialogListener listener) {
        // This only forwards to showTwoDialog, so both names give the same dialog.
        showTwoDialog(title, content, leftText, rightText, listener);
    }

    /**
     * The same two-button dialog.
     */
    public void showTwoDialog(String title, String content, String leftText, String rightText, IDialogListener listener) {
        Dialog dialog = newDialog();
        LinearLayout buttons = buildDialog(dialog, title, content);
        // Buttons are added left to right with a 1 dp divider between them, so the left text is
        // grey and the right one red.
        TextView left = addButton(buttons, leftText, 0xFF666666);
        View divider = new View(this);
        divider.setBackgroundColor(0xFFE5E5E5);
        buttons.addView(divider, new LinearLayout.LayoutParams(dp(1), ViewGroup.LayoutParams.MATCH_PARENT));
        TextView right = addButton(buttons, rightText, 0xFFE53935);
        left.setOnClickListener(v -> {
            // The dialog is dismissed first, so the listener runs with it already closed; with a
            // null listener the click only closes it.
            dialog.dismiss();
            if (listener != null) {
                listener.leftClick();
            }
        });
        right.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.rightClick();
            }
        });
        dialog.show();
    }

    /**
     * A dialog with a title (left out when empty), a message and one button.
     */
    public void showOneDialog(String title, String content, String btnText, IOneDialogListener listener) {
        Dialog dialog = newDialog();
        LinearLayout buttons = buildDialog(dialog, title, content);
        TextView button = addButton(buttons, btnText, 0xFFE53935);
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.clickListener();
            }
        });
        dialog.show();
    }

    private Dialog newDialog() {
        Dialog dialog = new Dialog(this, R.style.dialog_center);
        // Touching outside does not close the dialog, but back still cancels it, and then no
        // listener method is called.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Fills dialog with the white card (title, message, line) and returns the empty button row.
     */
    private LinearLayout buildDialog(Dialog dialog, String title, String content) {
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        card.setBackground(background);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the title view out and
        // the message becomes the top text.
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = new TextView(this);
            tvTitle.setText(title);
            tvTitle.setTextColor(0xFF333333);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setPadding(dp(20), dp(20), dp(20), 0);
            card.addView(tvTitle);
        }
        TextView tvContent = new TextView(this);
        tvContent.setText(content);
        tvContent.setTextColor(0xFF666666);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setPadding(dp(20), dp(16), dp(20), dp(20));
        card.addView(tvContent);
        View line = new View(this);
        line.setBackgroundColor(0xFFE5E5E5);
        card.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1)));
        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        card.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        // The window is configured after setContentView: a transparent background so only the
        // rounded card shows, and a width of four fifths of the screen; for example, 1080 px gives
        // 864 px, with the height wrapping the content.
        dialog.setContentView(card);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
        return buttons;
    }

    private TextView addButton(LinearLayout buttons, String text, int color) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 makes the buttons share whatever the row has left; in the
        // two-button dialog they split it evenly around the 1 dp divider.
        buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return button;
    }

    private int dp(float value) {
        // The cast truncates: at density 2.75, dp(10) is 27.5 and becomes 27 px, and any value
        // under one pixel becomes 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
