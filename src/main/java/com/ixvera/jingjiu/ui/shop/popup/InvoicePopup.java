/*
 * A popup shows the user's invoice entries fetched from the server and marks the one whose id
 * equals invoiceId as selected. Tapping a row clears every selection flag, flags that row, passes
 * it to InvoiceSelect and closes the popup. The no-invoice option passes null instead. The edit
 * and add buttons open AddInvoiceActivity without closing the popup. notifyList repeats the fetch
 * so the rows can be reloaded.
 */
package com.ixvera.jingjiu.ui.shop.popup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBasePopup;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.PopupInvoiceBinding;
import com.ixvera.jingjiu.ui.mine.activity.AddInvoiceActivity;
import com.ixvera.jingjiu.ui.mine.bean.InvoiceBean;
import com.ixvera.jingjiu.ui.shop.adapter.InvoiceAdapter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.Serializable;
import java.util.List;

public class InvoicePopup extends BindingBasePopup<PopupInvoiceBinding> implements View.OnClickListener {
    private Intent intent;
    private InvoiceAdapter invoiceAdapter;
    /**
     * The id of the currently chosen invoice. It is compared against every fetched id, so it must
     * be non-null whenever the server returns rows.
     */
    private String invoiceId;
    public InvoiceSelect invoiceSelect;
    public InvoicePopup(Activity activity,int type,String invoiceId,InvoiceSelect invoiceSelect) {
        super(activity,type);
        this.invoiceSelect=invoiceSelect;
        this.invoiceId=invoiceId;
        initView();
    }
     public void initView(){
         invoiceAdapter = new InvoiceAdapter();
         mBinding.rvInvoice.setLayoutManager(new LinearLayoutManager(mActivity));
         mBinding.rvInvoice.setAdapter(invoiceAdapter);
           //点击发票
         invoiceAdapter.setOnItemClickListener(new OnItemClickListener() {
             @Override
             public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                 // Clears every flag first so that at most one row is marked before the bean is
                 // handed to the callback.
                 for (int i=0;i<invoiceAdapter.getItemCount();i++){
                     invoiceAdapter.getItem(i).setSelect(false);
                 }
                 invoiceAdapter.getItem(position).setSelect(true);
                 invoiceSelect.invoice(invoiceAdapter.getItem(position));
                 dismiss();
             }
         });
         //修改
         invoiceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
             @Override
             public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                 if(view.getId()==R.id.tv_edit){
                     intent=new Intent(mActivity, AddInvoiceActivity.class);
                     intent.putExtra("type","edit");
                     // The bean is passed through the Intent by this cast, so InvoiceBean must
                     // implement Serializable or the cast throws ClassCastException.
                     intent.putExtra("bean",(Serializable) invoiceAdapter.getItem(position));
                     mActivity.startActivity(intent);
                 }
             }
         });
         mBinding.ivCancel.setOnClickListener(this);
         mBinding.addInvoice.setOnClickListener(this);
         mBinding.noInvoice.setOnClickListener(this);
         // Loads the list as soon as the popup is built. The list area stays as laid out until the
         // response arrives.
         getInvoice();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.popup_invoice;
    }

    @Override
    public void onClick(View view) {
          if(view.getId()==R.id.iv_cancel){
              dismiss();
          }
          //添加发票
          if(view.getId()==R.id.add_invoice){
            intent=new Intent(mActivity, AddInvoiceActivity.class);
            intent.putExtra("type","add");
            // Adding does not dismiss, so the shown list stays as it was until notifyList runs
            // another fetch.
            mActivity.startActivity(intent);
          }
          if(view.getId()==R.id.no_invoice){
              // A null bean tells the caller that no invoice was chosen.
              invoiceSelect.invoice(null);
              dismiss();
          }
    }

    //获取发票数据
    public void getInvoice() {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/invoice/user/list"))
                .build().postBodyAsync(new ICallback<MyBaseResponse<List<InvoiceBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<InvoiceBean>> data) {
                // A null or empty result shows the empty-state view and hides the list.
                if (data.data == null || data.data.size() == 0) {
                    mBinding.noData.linNothing.setVisibility(View.VISIBLE);
                    mBinding.rvInvoice.setVisibility(View.GONE);
                } else {
                    for (int i=0;i<data.data.size();i++){
                        // Marks only rows whose id equals invoiceId. If none match, no row is
                        // marked.
                        if(invoiceId.equals(data.data.get(i).getId())){
                            data.data.get(i).setSelect(true);
                        }else {
                            data.data.get(i).setSelect(false);
                        }
                    }
                    mBinding.noData.linNothing.setVisibility(View.GONE);
                    mBinding.rvInvoice.setVisibility(View.VISIBLE);
                    // Replaces the adapter's rows with the fetched list, including after a
                    // notifyList reload.
                    invoiceAdapter.setNewInstance(data.data);
                }
            }

            // On failure the current list and visibility stay as they were and the message is shown.
            @Override
            public void onFail(String code, String msg) {
                ToastUtils.show(mActivity, msg);
            }
        });
    }

    //刷新发票列表
    public void notifyList() {
        // Repeats the same server request. The old rows stay visible until it succeeds.
        getInvoice();
    }
    //选择发票
    public interface InvoiceSelect{
          void invoice(InvoiceBean bean);
    }
}
