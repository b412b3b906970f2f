/*
 * Collects why the user is cancelling the account. getRule fetches the list of reasons into the
 * adapter. Tapping a row makes it the only selected one and records its type and name. Type 99
 * also shows a free-text field. onClick checks that a reason was chosen, and that text was typed
 * for type 99, before passing the reason, type and remark to SureCancellationActivity.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityCancellationReasonBinding;
import com.ixvera.jingjiu.ui.mine.adapter.CancellationReasonAdapter;
import com.ixvera.jingjiu.ui.mine.bean.CancellationReasonBean;
import com.ixvera.jingjiu.ui.mine.bean.ReasonBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CancellationReasonActivity extends BindingBaseActivity<ActivityCancellationReasonBinding > implements View.OnClickListener {

   private List<ReasonBean> reasonList =new ArrayList<>();
    private CancellationReasonAdapter reasonAdapter;
    /**
     * -1 means no reason has been picked; onClick refuses to continue while it stays -1.
     */
    private int cancelType =-1;
    /**
     * Name of the picked reason, forwarded as cancelReason. It stays empty until a row is tapped.
     */
    private String cancelReason ="";
    @Override
    protected void initViewsAndEvents() {
        initTitle("注销原因");
        mBinding.rvReason.setLayoutManager(new LinearLayoutManager(mActivity));
        reasonAdapter = new CancellationReasonAdapter();
        mBinding.rvReason.setAdapter(reasonAdapter);
        reasonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the row that is already selected returns early, so typed text is not
                // cleared.
                if( reasonAdapter.getItem(position).isSelect()){
                    return;
                }
                cancelType = reasonAdapter.getItem(position).getType();
                cancelReason = reasonAdapter.getItem(position).getName();
                // Every row is deselected so only one selection exists. The text field is cleared
                // as well, so a remark typed for one reason does not carry over to another.
                for (int i = 0; i < reasonAdapter.getItemCount(); i++) {
                    reasonAdapter.getItem(i).setSelect(false);
                    mBinding.etReason.setText("");
                }
                // Only type 99 shows the free-text field. For example, picking 99 shows it and
                // onClick then requires it to be filled; picking any other type hides it again.
                if(reasonAdapter.getItem(position).getType().equals(99)){
                    mBinding.etReason.setVisibility(View.VISIBLE);
                }else {
                    mBinding.etReason.setVisibility(View.GONE);
                }
                    reasonAdapter.getItem(position).setSelect(true);

                // A full redraw is needed because both the old and the new row change their
                // selection look.
                reasonAdapter.notifyDataSetChanged();
            }
        });
        mBinding.tvNext.setOnClickListener(this);
        getRule();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cancellation_reason;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_next) {
            bundle = new Bundle();
            if(cancelType ==-1){
                toast("请选择注销原因");
                return;
            }
            // Text is required only for type 99. Any other chosen type continues even with an
            // empty field.
            if(cancelType ==99 && StringUtils.isEmpty(mBinding.etReason.getText().toString())){
                toast("请输入注销原因");
                return;
            }
            bundle.putString("cancelReason",cancelReason);
            bundle.putInt("cancelType",cancelType);
            // The remark is always sent. It is empty for reasons other than 99, because every
            // change of selection clears the field.
            bundle.putString("cancelRemark",mBinding.etReason.getText().toString());
            openActivity(SureCancellationActivity.class,bundle);
        }
    }
    public void getRule() {
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/config/cancel/reason"))
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<List<CancellationReasonBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<CancellationReasonBean>> data) {

                        // The list is replaced as a whole. If the request fails a message is shown,
                        // and the list stays empty.
                        reasonAdapter.setNewInstance(data.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        toast(msg);
                    }
                });

    }
}
