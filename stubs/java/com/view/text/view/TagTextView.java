// Stand-in for TagTextView (com.view.text.view): a TextView that draws tags (rounded labels) before its text.
package com.view.text.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.view.text.config.TagConfig;

public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the tag in front of the current text; setText afterwards drops it. */
    public void addTag(TagConfig config) {
        SpannableStringBuilder text = new SpannableStringBuilder(" ").append(getText());
        text.setSpan(new TagSpan(config), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }

    private static class TagSpan extends ReplacementSpan {
        private final TagConfig config;

        TagSpan(TagConfig config) {
            this.config = config;
        }

        private float tagWidth(Paint paint) {
            return config.getLeftPadding() + paint.measureText(config.getText()) + config.getRightPadding();
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Paint tagPaint = tagPaint(paint);
            return Math.round(tagWidth(tagPaint) + config.getMarginRight());
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, @NonNull Paint paint) {
            Paint tagPaint = tagPaint(paint);
            Paint.FontMetrics fm = tagPaint.getFontMetrics();
            float height = fm.descent - fm.ascent + config.getTopPadding() + config.getBottomPadding();
            float centerY = (top + bottom) / 2f;
            RectF rect = new RectF(x, centerY - height / 2, x + tagWidth(tagPaint), centerY + height / 2);
            tagPaint.setStyle(Paint.Style.FILL);
            tagPaint.setColor(config.getBackgroundColor());
            canvas.drawRoundRect(rect, config.getRadius(), config.getRadius(), tagPaint);
            if (config.getStrokeWidth() > 0) {
                float inset = config.getStrokeWidth() / 2f;
                rect.inset(inset, inset);
                tagPaint.setStyle(Paint.Style.STROKE);
                tagPaint.setStrokeWidth(config.getStrokeWidth());
                tagPaint.setColor(config.getStrokeColor());
                canvas.drawRoundRect(rect, config.getRadius(), config.getRadius(), tagPaint);
            }
            tagPaint.setStyle(Paint.Style.FILL);
            tagPaint.setColor(config.getTextColor());
            canvas.drawText(config.getText(), x + config.getLeftPadding(),
                    centerY - (fm.ascent + fm.descent) / 2, tagPaint);
        }

        private Paint tagPaint(Paint paint) {
            Paint tagPaint = new Paint(paint);
            tagPaint.setAntiAlias(true);
            if (config.getTextSize() > 0) {
                tagPaint.setTextSize(config.getTextSize());
            }
            return tagPaint;
        }
    }
}
