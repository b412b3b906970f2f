/*
 * Lets the user pick a logistics company from a server-loaded list, filtered live by the name
 * typed in the search box. Tapping a row returns its dvyId and dvyName as the "id" and "name"
 * extras with result code 888 and closes the screen. getDelivery loads one page into companyList,
 * and both its callback and every text change go through filterCompanies. Because of that, the
 * displayed rows follow the current query whichever of the two happens first.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.BasePageBean;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityOrderEvaluateBinding;
import com.ixvera.jingjiu.ui.mine.adapter.CompanyAdapter;
import com.ixvera.jingjiu.ui.mine.bean.CompanyBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择物流公司
 *
 */
public class SelectLogisticsCompanyActivity extends BindingBaseActivity<ActivityOrderEvaluateBinding> {

    private CompanyAdapter companyAdapter;
    /**
     * Full list from the last successful load; filterCompanies reads from it and never changes it.
     */
    private List<CompanyBean> companyList = new ArrayList<>();
    /**
     * Scratch list of matches, rebuilt on each non-empty query.
     */
    private List<CompanyBean> selectList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_evaluate;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("选择物流公司");
        mBinding.rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        companyAdapter = new CompanyAdapter();
        mBinding.rvContent.setAdapter(companyAdapter);
        companyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("id", companyAdapter.getItem(position).getDvyId());
                intent.putExtra("name", companyAdapter.getItem(position).getDvyName());
                setResult(888, intent);
                finish();
            }
        });
        // Only the first page is requested; the filter searches just the rows it returns.
        getDelivery(1);
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mBinding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivClear.setVisibility(View.GONE);
                }
                filterCompanies(s.toString());
            }
        });
        mBinding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires afterTextChanged, which hides this icon and restores
                // the full list.
                mBinding.etSearch.setText("");
            }
        });
    }

    public void filterCompanies(String name) {
        // An empty query shows companyList itself and hides the no-data view.
        if (StringUtils.isEmpty(name)) {
            mBinding.noData.linNothing.setVisibility(View.GONE);
            mBinding.rvContent.setVisibility(View.VISIBLE);
            companyAdapter.setNewInstance(companyList);
            return;
        }
        selectList.clear();
        for (int i = 0; i < companyList.size(); i++) {
            // Case-sensitive substring match: the query "EMS" matches "EMS Express" but not "ems".
            if (companyList.get(i).getDvyName().contains(name)) {
                selectList.add(companyList.get(i));
            }
        }
        if (selectList == null || selectList.size() == 0) {
            mBinding.noData.linNothing.setVisibility(View.VISIBLE);
            mBinding.rvContent.setVisibility(View.GONE);
        } else {
            mBinding.noData.linNothing.setVisibility(View.GONE);
            mBinding.rvContent.setVisibility(View.VISIBLE);
            // A copy goes to the adapter, so the next clear() of selectList does not empty the
            // rows on screen.
            companyAdapter.setNewInstance(new ArrayList<>(selectList));
        }
    }

    public void getDelivery(int pageNumber) {
        // Posts the page number and the shared page size; on failure nothing changes.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/order/refund/page")).addParam("pageNum", pageNumber).addParam("pageSize", BaseRequestApi.SIZE).build().postBodyAsync(new ICallback<MyBaseResponse<BasePageBean<List<CompanyBean>>>>() {
            @Override
            public void onSuccess(MyBaseResponse<BasePageBean<List<CompanyBean>>> data) {
                if (data.isSucc()) {
                    // The loaded records replace companyList and are filtered by the current text
                    // in the search box.
                    companyList = data.data.records;
                    filterCompanies(mBinding.etSearch.getText().toString());
                }
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }
}
