/*
 * A bottom sheet built on XPopup's BottomPopupView that collects a short tag and hands it to an
 * AddTips callback. Its views are looked up and wired in onCreate rather than in the constructor.
 * Confirm rejects empty text with a toast; otherwise it passes the text on and dismisses the
 * sheet.
 */
package com.ixvera.jingjiu.ui.mine.popup;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.jingjiu.R;
import com.lxj.xpopup.core.BottomPopupView;

public class TipsEditPopup extends BottomPopupView {

    private EditText etTips;
    private TextView tvAdd;
    private AddTips addTips;
    /**
     * Kept in order to show toasts and to cast to an Activity for the emoji filter.
     */
    private Context context;

    public TipsEditPopup(Context context, AddTips addTips) {
        super(context);
        this.context = context;
        this.addTips = addTips;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        etTips = findViewById(R.id.et_tips);
        tvAdd = findViewById(R.id.tv_add);
        // The cast requires an Activity; any other Context passed to the constructor makes this
        // line throw ClassCastException.
        InputCheckUtil.filterEmoji(etTips, (Activity) context );
        etTips.setFocusable(true);
        etTips.setFocusableInTouchMode(true);
        tvAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input keeps the sheet open, so the callback never receives an empty tag.
                if(StringUtils.isEmpty(etTips.getText().toString())) {
                    ToastUtils.show(context, "请输入标签");
                } else {
                    addTips.addTips(etTips.getText().toString());
                    dismiss();
                }
            }
        });
        // Input is limited to five characters, so no tag longer than that reaches the callback.
        etTips.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_tips;
    }

    /**
     * Receives the entered tag text once confirm succeeds.
     */
    public interface AddTips{
        void addTips(String data);
    }
}
