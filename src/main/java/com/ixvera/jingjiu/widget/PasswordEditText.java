package com.ixvera.jingjiu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Six-digit password or code field. Digits come from the keyboard or from an on-screen keypad:
 * addPassword appends digits, the key "清空" clears, deletePassword removes the last digit. Each
 * entered digit shows as a dot in its box, and the listener gets the password once the sixth digit
 * is in.
 */
public class PasswordEditText extends AppCompatEditText {

    private static final int LENGTH = 6;
    private static final String CLEAR = "清空";
    private static final int BORDER = Color.parseColor("#DBDBDB");
    private static final int DOT = Color.parseColor("#333333");

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private PasswordFullListener passwordFullListener;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setBackground(null);
        setCursorVisible(false);
        // A restored full entry would be reported again, so the entry is not kept across recreation.
        setSaveEnabled(false);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(BORDER);
        dotPaint.setColor(DOT);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == LENGTH && passwordFullListener != null) {
                    passwordFullListener.passwordFull(s.toString());
                }
            }
        });
    }

    public void setPasswordFullListener(PasswordFullListener passwordFullListener) {
        this.passwordFullListener = passwordFullListener;
    }

    /**
     * "清空" empties the field. Digits are appended while there is room; other key texts are
     * ignored.
     */
    public void addPassword(String number) {
        if (CLEAR.equals(number)) {
            setText("");
            return;
        }
        if (TextUtils.isEmpty(number) || !TextUtils.isDigitsOnly(number) || getPassword().length() >= LENGTH) {
            return;
        }
        // The length filter keeps only the digits that still fit.
        append(number);
    }

    public void deletePassword() {
        String password = getPassword();
        if (password.length() > 0) {
            setText(password.substring(0, password.length() - 1));
        }
    }

    public String getPassword() {
        return getText() == null ? "" : getText().toString();
    }

    /**
     * Without a fixed height the boxes are square.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, resolveSize(width / LENGTH, heightMeasureSpec));
    }

    /**
     * Draws the six boxes and a dot per entered digit in place of the text.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float half = borderPaint.getStrokeWidth() / 2;
        float cell = (getWidth() - 2 * half) / LENGTH;
        float height = getHeight() - 2 * half;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(rect, 4 * density, 4 * density, borderPaint);
        for (int i = 1; i < LENGTH; i++) {
            float x = half + cell * i;
            canvas.drawLine(x, half, x, half + height, borderPaint);
        }
        int count = getPassword().length();
        float radius = Math.min(cell, height) / 8;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(half + cell * i + cell / 2, half + height / 2, radius, dotPaint);
        }
    }

    public interface PasswordFullListener {
        void passwordFull(String password);
    }
}
