/*
 * XPopup attach-style popup offering a delete action for a video. onCreate finds tv_delete in
 * popup_edit_video and wires it to ItemClick.delete followed by dismiss; only delete is bound to a
 * view.
 */
package com.ixvera.lib_tiktok_1.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.lib_tiktok_1.R;
import com.lxj.xpopup.core.AttachPopupView;

public class VideoEditPopup extends AttachPopupView {

    private ItemClick itemClick;

    private TextView tvDelete;

    public VideoEditPopup(@NonNull Context context, ItemClick itemClick) {
        super(context);
        this.itemClick = itemClick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_edit_video;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tvDelete = findViewById(R.id.tv_delete);

        tvDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // delete fires before dismiss, so the callback runs while the popup is still
                // showing.
                itemClick.delete();
                dismiss();
            }
        });
    }

    public interface ItemClick {

        void delete();

        void edit();
    }
}
