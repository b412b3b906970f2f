/*
 * Builds a pay password panel in code, top to bottom: a title, a PasswordEditText and a keypad of
 * four rows of three keys. Each key sends its taps straight to that edit: the blank slot calls
 * deletePassword and every other key calls addPassword with its own label. When the edit reports a
 * password through its own listener, the panel passes it on to whichever PasswordFullListener is
 * set at that moment, so the listener can be set or replaced after construction.
 */
package com.ixvera.jingjiu.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pay password sheet content: a title, a six-digit PasswordEditText and a number keypad (digits,
 * "清空" and a delete key). The listener gets the password once six digits are in.
 */
public class PayPasswordView extends LinearLayout {

    /**
     * Keys in row order: a key's index is row * 3 + column, so the bottom row is the clear label,
     * "0" and the empty string, which createKey turns into the delete key.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "清空", "0", ""};
    /**
     * Grid line colour: it shows through the 1dp gaps left between the white keys.
     */
    private static final int KEY_LINE = Color.parseColor("#EEEEEE");
    private static final int KEY_PRESSED = Color.parseColor("#D6D6D6");
    private static final int TEXT = Color.parseColor("#333333");

    private final PasswordEditText passwordEdt;
    private PasswordFullListener passwordFullListener;

    public PayPasswordView(Context context) {
        this(context, null);
    }

    public PayPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Whole pixels per dp, rounded. For example, density 2.75 gives 3, so the title is 50 * 3
        // = 150 px tall.
        int dp = Math.round(context.getResources().getDisplayMetrics().density);

        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        title.setTextColor(TEXT);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, 50 * dp));

        passwordEdt = new PasswordEditText(context);
        LayoutParams editParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        editParams.setMargins(20 * dp, 10 * dp, 20 * dp, 20 * dp);
        addView(passwordEdt, editParams);
        // The lambda reads the field only when it is called, so a null listener just drops the
        // password.
        passwordEdt.setPasswordFullListener(password -> {
            if (passwordFullListener != null) {
                passwordFullListener.passwordFull(password);
            }
        });

        LinearLayout keyboard = new LinearLayout(context);
        keyboard.setOrientation(VERTICAL);
        keyboard.setBackgroundColor(KEY_LINE);
        // The top padding exposes a line of KEY_LINE above the first row.
        keyboard.setPadding(0, dp, 0, 0);
        addView(keyboard, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (int column = 0; column < 3; column++) {
                View key = createKey(context, KEYS[row * 3 + column]);
                // Zero width with weight 1 splits each row into three equal keys.
                LayoutParams keyParams = new LayoutParams(0, 54 * dp, 1);
                // There is a dp gap to the left of every key except the first column, and one
                // below every row. With dp 3 on a 1080 px row, the keys share 1074 px, 358 each.
                keyParams.setMargins(column == 0 ? 0 : dp, 0, 0, dp);
                line.addView(key, keyParams);
            }
            keyboard.addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * The blank slot is the delete key; the others append their text.
     */
    private View createKey(Context context, String text) {
        View key;
        if (text.isEmpty()) {
            ImageView delete = new ImageView(context);
            delete.setImageResource(android.R.drawable.ic_input_delete);
            delete.setScaleType(ImageView.ScaleType.CENTER);
            delete.setContentDescription("删除");
            delete.setOnClickListener(v -> passwordEdt.deletePassword());
            key = delete;
        } else {
            TextView number = new TextView(context);
            number.setText(text);
            number.setTextColor(TEXT);
            // Single-character labels are drawn at 22sp; longer labels such as the clear key use
            // 16sp.
            number.setTextSize(TypedValue.COMPLEX_UNIT_SP, text.length() == 1 ? 22 : 16);
            number.setGravity(Gravity.CENTER);
            number.setOnClickListener(v -> passwordEdt.addPassword(text));
            key = number;
        }
        // The pressed state must come first: a StateListDrawable uses the first matching entry,
        // and the empty state set matches everything.
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(KEY_PRESSED));
        background.addState(new int[]{}, new ColorDrawable(Color.WHITE));
        key.setBackground(background);
        return key;
    }

    /**
     * A null listener is allowed; a full password is then ignored.
     */
    public void setPasswordFullListener(PasswordFullListener passwordFullListener) {
        this.passwordFullListener = passwordFullListener;
    }

    public interface PasswordFullListener {
        void passwordFull(String password);
    }
}
