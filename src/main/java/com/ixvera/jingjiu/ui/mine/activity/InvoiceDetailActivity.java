/*
 * Shows one invoice application for the order id passed in the launching intent, fetching its
 * details and filling the views from them. When the detail carries invoice content, that URL is
 * handed to RemotePDFViewPager, which downloads the PDF and reports back to this activity as its
 * DownloadFile.Listener; the pager is shown inside linInvoice only after onSuccess. The same URL
 * is kept in filePath so the download button can save a copy after a storage permission check. The
 * question icon opens the rule popup, and the copy button puts the order id on the clipboard. The
 * PDF adapter created on success is closed in onDestroy.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.base.ui.BindingQuickActivity;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityInvoiceDetailBinding;
import com.ixvera.jingjiu.ui.mine.bean.InvoiceDetailBean;
import com.ixvera.jingjiu.ui.mine.popup.InvoiceRulePopup;
import com.ixvera.jingjiu.utils.DownloadUtilNew;
import com.ixvera.jingjiu.utils.SystemDir;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.yanzhenjie.permission.runtime.Permission;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.io.File;
import java.util.List;

public class InvoiceDetailActivity extends BindingBaseActivity<ActivityInvoiceDetailBinding> implements View.OnClickListener, DownloadFile.Listener {

    /**
     * Read from the "orderId" intent extra; it is sent as the detail request parameter, shown as
     * the order number and copied by the copy button.
     */
    private String orderId = "";
    private String orderStates = "";
    private Drawable waitDrawable, finishDrawable;
    private InvoiceRulePopup invoiceRulePopup;
    private InvoiceDetailBean invoiceDetail;
    private PDFPagerAdapter adapter;
    private RemotePDFViewPager remotePDFViewPager;
    /**
     * Remote URL of the invoice PDF, set by loadContract and used by downFile; it keeps its
     * initial empty value when the detail has no invoice content.
     */
    private String filePath = "";

    @Override
    protected void initViewsAndEvents() {
        initTitle("");
        initStatusBar(false);
        orderId = getIntent().getStringExtra("orderId");
        orderStates = getIntent().getStringExtra("states");
        // The request is asynchronous, so the drawables prepared below are in place before
        // onSuccess uses them.
        getInvoiceDetail();

        mBinding.includeTitle.imgBack.setImageDrawable(getDrawable(R.mipmap.ic_back_white));
        waitDrawable = mActivity.getDrawable(R.mipmap.ic_invoice_wait);
        // setCompoundDrawables draws nothing for a drawable without bounds, so each status icon is
        // sized to its minimum dimensions here.
        waitDrawable.setBounds(0, 0, waitDrawable.getMinimumWidth(), waitDrawable.getMinimumHeight());

        finishDrawable = mActivity.getDrawable(R.mipmap.ic_invoice_finish);
        finishDrawable.setBounds(0, 0, finishDrawable.getMinimumWidth(), finishDrawable.getMinimumHeight());

        mBinding.ivQuestion.setOnClickListener(this);
        mBinding.tvDownload.setOnClickListener(this);
        mBinding.tvCopy.setOnClickListener(this);

        mBinding.tvOrderNumber.setText(orderId);
    }

    /**
     * 获取发票详情
     */
    public void getInvoiceDetail() {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v2/invoice/apply/detail"))
                .addParam("orderId", orderId).build().postBodyAsync(new ICallback<MyBaseResponse<InvoiceDetailBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<InvoiceDetailBean> datas) {
                invoiceDetail = datas.data;

                // Statuses 1 and 2 share the pending layout (no finish time, grey result text, no
                // invoice area, no download button) and differ only in the order-state label.
                // Status 3 shows the issued layout, and any other status leaves the views as the
                // layout defines them.
                if (invoiceDetail.getStatus() == 1 || invoiceDetail.getStatus() == 2) {
                    if (invoiceDetail.getStatus() == 2) {
                        mBinding.orderStates.setText("订单完成");
                    } else {
                        mBinding.orderStates.setText("订单进行中");
                    }
                    mBinding.tvState.setText("开票中");
                    mBinding.linFinishTime.setVisibility(View.GONE);
                    mBinding.tvResult.setCompoundDrawables(null, waitDrawable, null, null);
                    mBinding.tvRemark.setText("预计发票金额:");
                    mBinding.tvResult.setTextColor(getColor(R.color.color_BFBFBF));
                    mBinding.linInvoice.setVisibility(View.GONE);
                    mBinding.tvDownload.setVisibility(View.GONE);
                }
                if (invoiceDetail.getStatus() == 3) {
                    mBinding.tvState.setText("已开票");
                    mBinding.orderStates.setText("订单完成");
                    mBinding.linFinishTime.setVisibility(View.VISIBLE);
                    mBinding.tvFinishTime.setText(invoiceDetail.getInvoiceTime());
                    mBinding.tvResult.setCompoundDrawables(null, finishDrawable, null, null);
                    mBinding.tvRemark.setText("发票金额:");
                    mBinding.tvResult.setTextColor(getColor(R.color.color_666666));
                    mBinding.linInvoice.setVisibility(View.VISIBLE);
                    mBinding.tvDownload.setVisibility(View.VISIBLE);
                }
                // Title type 1 hides the tax-number row; every other value is treated as a company
                // title and shows the tax number.
                if (invoiceDetail.getTitleType() == 1) {
                    mBinding.tvType.setText("个人");
                    mBinding.linParagraph.setVisibility(View.GONE);

                } else {
                    mBinding.tvType.setText("企业");
                    mBinding.linParagraph.setVisibility(View.VISIBLE);
                    mBinding.tvParagraph.setText(invoiceDetail.getCompanyTax());
                }
                mBinding.tvName.setText(invoiceDetail.getTitleName());
                // Both price fields show the same amount, prefixed with a yuan sign.
                mBinding.tvPrice.setText("¥" + invoiceDetail.getAmount());
                mBinding.tvMoney.setText("¥" + invoiceDetail.getAmount());
                mBinding.tvApplyTime.setText(invoiceDetail.getCreateTime());
                // The PDF is only loaded when invoice content is non-empty.
                if (!StringUtils.isEmpty(invoiceDetail.getInvoiceContent())) {
                    loadContract(invoiceDetail.getInvoiceContent());
                }
            }

            @Override
            public void onFail(String error, String msg) {

            }
        });
    }

    /**
     * Stores the URL for later saving and creates the pager, which starts downloading it and
     * reports to this activity; the pager is not attached to the layout until onSuccess.
     */
    public void loadContract(String filepath) {
        filePath = filepath;
        remotePDFViewPager = new RemotePDFViewPager(mActivity, filepath, this);
        remotePDFViewPager.setId(R.id.pdfViewPager);
    }

    /**
     * Called by the pager when the PDF download fails; the invoice area then stays without a
     * preview.
     */
    @Override
    public void onFailure(Exception e) {
        toast("发票加载失败");
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    /**
     * Each branch checks its own view id, so one click runs at most one of them.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_download) {
            // Without the storage group, a confirm dialog is shown first. Only its right button
            // requests the permission, and the download runs only if every requested permission is
            // granted; otherwise a toast says the file cannot be stored.
            if (!XXPermissions.isGranted(mActivity, Permission.Group.STORAGE)) {
                showTwoBtnDialog("提示", "保存发票到本地需要手机存储权限,是否同意?", "取消", "确认", new BindingQuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        XXPermissions.with(mActivity).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    // The name is a prefix plus the current time in milliseconds;
                                    // for example, 123456 gives 发票_123456, to which downFile
                                    // appends .pdf.
                                    downFile("发票_" + System.currentTimeMillis(), filePath);
                                } else {
                                    ToastUtils.show(mActivity, "未获得存储权限,无法存储");
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                ToastUtils.show(mActivity, "未获得存储权限,无法存储");
                            }
                        });
                    }

                    @Override
                    public void leftClick() {

                    }
                });
            } else {
                downFile("发票_" + System.currentTimeMillis(), filePath);
            }
        }
        if (v.getId() == R.id.iv_question) {
            invoiceRulePopup = new InvoiceRulePopup(mActivity, 1);
            invoiceRulePopup.show();
        }
        if (v.getId() == R.id.tv_copy) {
            ClipboardManager clip = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // A plain-text clip with no label, holding only the order id.
            ClipData cData = ClipData.newPlainText(null, orderId);
            clip.setPrimaryClip(cData);
            toast("复制成功");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_invoice_detail;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapter is only set after a successful PDF download, hence the null check before closing
        // it.
        if (adapter != null) {
            adapter.close();
        }
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // Opens the downloaded file by the name taken from the URL's last path segment; for
        // example, a URL ending in /abc.pdf gives abc.pdf.
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        mBinding.linInvoice.removeAllViews();
        // Replaces whatever linInvoice held with the pager, at full width and wrapped height.
        mBinding.linInvoice.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Downloads url into the "file" folder under SystemDir.DIR_LONG_CACHE, named fileName plus
     * ".pdf"; results are reported only through toasts and logs.
     */
    public void downFile(String fileName, String url) {
        LogUtils.d("info", "存储的文件名是==" + fileName + ".pdf");
        DownloadUtilNew.get().download(url, SystemDir.DIR_LONG_CACHE + File.separator + "file", fileName + ".pdf", new DownloadUtilNew.OnDownloadListener() {
            /**
             * 下载成功
             */
            @Override
            public void onDownloadSuccess(File file) {
                LogUtils.v("info", "下载成功,文件已存入手机内部存储设备根目录下NBFile文件夹中");
                // The toast goes through runOnUiThread so it runs on the main thread whichever
                // thread the listener is called on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast("下载成功,文件已存入" + SystemDir.DIR_LONG_CACHE + File.separator + "文件夹中");
                    }
                });
            }

            /**
             * @param progress 下载进度
             */
            @Override
            public void onDownloading(int progress) {
                LogUtils.v("info", "下载進度" + progress);
            }

            /**
             * 下载异常信息
             * @param e
             */
            @Override
            public void onDownloadFailed(Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast("下载失败，请重试");
                    }
                });
            }
        });

    }
}
