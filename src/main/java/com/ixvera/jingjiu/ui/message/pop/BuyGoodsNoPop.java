/*
 * Attached XPopup with a close area and a view button. The close area only dismisses, while the
 * view button calls ClickView.toView and then dismisses. Both views are looked up in onCreate,
 * after XPopup inflates the layout from getImplLayoutId, and their clicks are wired right after.
 */
package com.ixvera.jingjiu.ui.message.pop;

import android.content.Context;
import android.widget.RelativeLayout;

import com.ixvera.demo_base.utils.ClickUtil;
import com.ixvera.jingjiu.R;
import com.hjq.shape.view.ShapeTextView;
import com.lxj.xpopup.core.AttachPopupView;

public class BuyGoodsNoPop extends AttachPopupView {

    private ClickView mClickView;
    private RelativeLayout rl_close;
    private ShapeTextView stv_view;

    public BuyGoodsNoPop(Context context, ClickView clickView) {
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
        rl_close = findViewById(R.id.rl_close);
        stv_view = findViewById(R.id.stv_view);
    }

    private void initClick() {
        // Closing does not notify the ClickView, so the host only hears about the view button.
        ClickUtil.click(rl_close, o -> dismiss());
        ClickUtil.click(stv_view, o -> {
            mClickView.toView();
            dismiss();
        });
    }


    @Override
    protected int getImplLayoutId() {
            return R.layout.popup_bug_goods_no;
    }

    public interface ClickView{
        void toView();
    }
}
