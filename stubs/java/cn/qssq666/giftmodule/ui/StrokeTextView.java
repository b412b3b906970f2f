// Stand-in for giftmodule's StrokeTextView (cn.qssq666.giftmodule.ui): a TextView with a dark outline around its text.
package cn.qssq666.giftmodule.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class StrokeTextView extends AppCompatTextView {

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A tight, dense shadow all round reads as an outline.
        setShadowLayer(2 * getResources().getDisplayMetrics().density, 0, 0, 0xFF5A2A00);
    }
}
