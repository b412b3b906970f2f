/*
 * Shows an attached popup with a single delete button; tapping it calls the caller's
 * ItemClick.delete and then dismisses the popup. The button is looked up in onCreate, after
 * super.onCreate, from the layout given by getImplLayoutId.
 */
package com.ixvera.jingjiu.ui.mine.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.jingjiu.R;
import com.lxj.xpopup.core.AttachPopupView;

public class DeletePopup extends AttachPopupView {
    private TextView tvDelete;
    private ItemClick itemClick;

    public DeletePopup(@NonNull Context context, ItemClick itemClick) {
        super(context);
        this.itemClick = itemClick;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvDelete = findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the caller acts while the popup is still
                // attached.
                itemClick.delete();
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_delete;
    }

    /**
     * Implemented by the caller to perform the deletion.
     */
    public interface ItemClick {
        void delete();
    }
}
