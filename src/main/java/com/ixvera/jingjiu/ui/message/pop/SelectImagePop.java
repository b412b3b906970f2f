/*
 * Bottom-sheet XPopup offering camera, photo library and close rows. Camera and photo each call
 * their ClickView method and then dismiss, while close only dismisses without notifying the host.
 * Views are found in onCreate after XPopup inflates the layout from getImplLayoutId, and then the
 * clicks are wired.
 */
package com.ixvera.jingjiu.ui.message.pop;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvera.demo_base.utils.ClickUtil;
import com.ixvera.jingjiu.R;
import com.lxj.xpopup.core.BottomPopupView;

public class SelectImagePop extends BottomPopupView {

    private LinearLayout ll_camera;
    private LinearLayout ll_photo;
    private LinearLayout ll_close;

    /**
     * Set once in the constructor and read only from the click handlers, so it must be non-null by
     * the time a row is tapped.
     */
    private ClickView mClickView;

    public SelectImagePop(Context context, ClickView clickView) {
        super(context);
        this.mClickView = clickView;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initClick();
    }

    public void initView() {
        ll_camera = findViewById(R.id.ll_camera);
        ll_photo = findViewById(R.id.ll_photo);
        ll_close = findViewById(R.id.ll_close);
    }

    private void initClick() {

        ClickUtil.click(ll_camera, o -> {
            mClickView.toCamera();
            dismiss();
        });

        ClickUtil.click(ll_photo, o -> {
            mClickView.toPhoto();
            dismiss();
        });

        ClickUtil.click(ll_close, o -> dismiss());



    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_select_image;
    }

    public interface ClickView{

        void toCamera();

        void toPhoto();

    }
}
