/*
 * Files a report. The "type" extra picks a category, which sets the dictionary key getRule sends
 * to load report reasons into ReportAdapter. The user selects one reason and may type extra text.
 * Submit sends the type, target id, text and the chosen reason's value through ReportPresenter,
 * and reportSuccess toasts and closes.
 */
package com.ixvera.jingjiu.ui.square.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityReportBinding;
import com.ixvera.jingjiu.ui.mine.bean.ReportBean;
import com.ixvera.jingjiu.ui.presenter.ReportPresenter;
import com.ixvera.jingjiu.ui.square.adapter.ReportAdapter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

@Route(path = "/app/ReportActivity")
public class ReportActivity extends BindingBaseActivity<ActivityReportBinding> implements View.OnClickListener, ReportPresenter.ReportView {

    /**
     * Filled on submit from the selected reason's value. It stays empty when nothing is selected.
     */
    private String reportType = "";
    //1商品,2视频,3店铺,4直播间,5讨论区评论,6用户信息
    private String type = "";
    //上报id
    private String reportContentId = "";
    /**
     * Set from type in initViewsAndEvents. A type outside "1" to "6" leaves it null, and getRule
     * still sends it.
     */
    private String status;
    private ReportAdapter reportAdapter;
    private ReportPresenter reportPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_report;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("举报");
        reportContentId = getIntent().getStringExtra("reportContentId");
        type = getIntent().getStringExtra("type");
        // Each category maps to one key. For example, type "2" gives "video_report_status".
        if ("1".equals(type)) {
            status = "goods_report_status";
        }
        if ("2".equals(type)) {
            status = "video_report_status";
        }
        if ("3".equals(type)) {
            status = "shop_report_status";
        }
        if ("4".equals(type)) {
            status = "live_report_status";
        }
        if ("5".equals(type)) {
            status = "discuss_report_status";
        }
        if ("6".equals(type)) {
            status = "user_report_status";
        }
        mBinding.rvReport.setLayoutManager(new LinearLayoutManager(this));

        reportAdapter = new ReportAdapter();
        mBinding.rvReport.setAdapter(reportAdapter);
        reportAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the selected row again does nothing. Any other tap moves the selection
                // and redraws the whole list so the old highlight clears.
                if (reportAdapter.getSelectPos() == position) {
                    return;
                }
                reportAdapter.setSelectPos(position);
                reportAdapter.notifyDataSetChanged();
            }
        });
        getRule();
        mBinding.tvSubmit.setOnClickListener(this);
        reportPresenter = new ReportPresenter();
    }

    //获取举报类型
    public void getRule() {
        // Loads the reasons for this category. A failure shows its message and leaves the list empty.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/report/getDictItems"))
                .addParam("status", status)
                .build().postBodyAsync(new ICallback<MyBaseResponse<List<ReportBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<ReportBean>> data) {
                        // A response with isSucc false is ignored without a toast, leaving the
                        // list empty.
                        if (data.isSucc()) {
                            reportAdapter.setNewInstance(data.data);
                        }
                    }

                    @Override
                    public void onFail(String code, String message) {
                        toast(message);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            int selectPos = reportAdapter.getSelectPos();
            // The bounds check covers no selection and an index past the loaded list. For example,
            // a selectPos of -1 gives "", and the toast below stops the submit.
            reportType = selectPos >= 0 && selectPos < reportAdapter.getData().size()
                    ? reportAdapter.getItem(selectPos).value : "";
            if (StringUtils.isEmpty(reportType)) {
                toast("请选择举报类型");
                return;
            }
            // Only a reason is required. The typed text is sent as it stands, even when empty.
            reportPresenter.report(mActivity,type,reportContentId,mBinding.etReason.getText().toString(),reportType,null,this);
        }
    }

    @Override
    public void reportSuccess() {
        // The toast appears before finish closes the page.
        toast("举报成功");
        finish();
    }
}
