/*
 * Lets the user rate and photograph each item of an order and submit the reviews. Only items whose
 * refund status is "0" go into goodsList, which backs the adapter. The adapter calls back through
 * ChildClick to toggle anonymity, set stars, pick photos or delete one. Picked photos return in
 * onActivityResult, are shown at once and then uploaded to OSS. The upload's success callback
 * writes the resulting addresses into the same goodsList item and sets uploadDone, which the
 * submit button checks before handing goodsList to OrderEvaluatePresenter.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.utils.ClickUtil;
import com.ixvera.demo_base.utils.ossutils.OssUploadUtils;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityWriteEvaluateBinding;
import com.ixvera.jingjiu.ui.mine.adapter.WriteEvaluateAdapter;
import com.ixvera.jingjiu.ui.mine.bean.OrderGoodsBean;
import com.ixvera.jingjiu.ui.presenter.OrderEvaluatePresenter;
import com.ixvera.jingjiu.utils.PhotoSelectSingleUtile;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 写评价（商品评价）
 */
public class WriteEvaluateActivity extends BindingBaseActivity<ActivityWriteEvaluateBinding> implements WriteEvaluateAdapter.ChildClick, View.OnClickListener, OrderEvaluatePresenter.OrderEvaluateView {
    private WriteEvaluateAdapter writeEvaluateAdapter;
    private List<OrderGoodsBean> goodsList = new ArrayList<>();
    private String id = "";
    private String shopId = "";
    private OrderEvaluatePresenter orderEvaluatePresenter;
    /**
     * Holds the full image addresses of the latest upload, which are joined into imgUrl.
     * onActivityResult clears it before each new upload.
     */
    private List<String> stringList = new ArrayList<>();
    private String imgUrl = "";// 上传图片回来的链接
    /**
     * Set to false when an upload starts and back to true in its success callback; submit is
     * refused while it is false.
     */
    private boolean uploadDone = true;

    @Override
    protected void initViewsAndEvents() {
        initTitle("评价");
        id = getIntent().getStringExtra("id");
        shopId = getIntent().getStringExtra("shopId");
        // Without the goods list there is nothing to review, so the screen closes right after the
        // toast.
        List<OrderGoodsBean> list = (List<OrderGoodsBean>) getIntent().getSerializableExtra("goods");
        if (list == null) {
            toast("数据为空");
            finish();
            return;
        }
        //只有传入过来未退款的才可以评论
        for (int i = 0; i < list.size(); i++) {
            if ("0".equals(list.get(i).getRefundStatus())) {
                goodsList.add(list.get(i));
            }
        }
        mBinding.rlvEvaluate.setLayoutManager(new LinearLayoutManager(mActivity));
        writeEvaluateAdapter = new WriteEvaluateAdapter(this);
        mBinding.rlvEvaluate.setAdapter(writeEvaluateAdapter);
        writeEvaluateAdapter.setNewInstance(goodsList);

        ClickUtil.click(mBinding.tvSubmit, v -> {
            // 图片上传完成后才可提交
            if (!uploadDone) toast("请稍等,等待图片上传完成");
            else orderEvaluatePresenter.submitEvaluate(mActivity, goodsList, this);

        });
        orderEvaluatePresenter = new OrderEvaluatePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_write_evaluate;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The request code is the position of the goods item whose plus button opened the
            // picker, as passed in clickChild. It therefore indexes both the adapter and
            // goodsList.
            writeEvaluateAdapter.getItem(requestCode).setImglist(selectList);
            writeEvaluateAdapter.notifyDataSetChanged();
            // 额外操作 上传图片
            stringList.clear();
            upLoadImg(selectList, 0, selectList.size(), requestCode);
        }
    }

    /**
     * 上传图片  多图一齐上传
     *
     * @param selectList 选择的图片
     *                   requestCode 商品条目的位置
     */
    public void upLoadImg(List<LocalMedia> selectList, int start, int end, final int requestCode) {
        showProgress(true, "上传中...");
        uploadDone = false;
        //文件路径的地址
        ArrayList<String> pathSrc = new ArrayList<>();
        //上传返回的cdnUrl,前面不加任何地址
        ArrayList<String> pathCdnResult = new ArrayList<>();
        //上传返回的oss 地址
        ArrayList<String> pathOssResult = new ArrayList<>();
        // Each selected image contributes its real path, in selection order.
        for (int j = 0; j < selectList.size(); j++) {
            pathSrc.add(selectList.get(j).getRealPath());
        }

        OssUploadUtils.getInstance().getOssToken(mActivity, new OssUploadUtils.TokenInterface() {
            @Override
            public void ossToken(OssUploadUtils.OSSUploadDocumentsBean token) {
                OssUploadUtils.getInstance().uploadOss(mActivity, pathSrc, pathCdnResult, pathOssResult, false, token, new OssUploadUtils.OssCallBack() {
                    @Override
                    //cdnResult是目标文件的对应地址数组
                    public void onSuccess(List<String> cdnResult, List<String> ossResult) {
                        List<String> netUrls = new ArrayList<>();
                        for (String shortUrl : cdnResult) {
                            // Each short address is turned into a full image address for imgUrl.
                            // cdnResult itself is stored unchanged as the item's image list.
                            String net = BaseRequestApi.getImageUrl(OssUploadUtils.getInstance().getImgShortUrl(shortUrl));
                            netUrls.add(net);
                        }
                        stringList.addAll(netUrls);
                        // Progress, uploadDone and the item fields are changed inside
                        // runOnUiThread, which runs them on the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideProgress();

                                //图片上传完成
                                uploadDone = true;
                                goodsList.get(requestCode).setImgList(cdnResult);
                                imgUrl = "";
                                // Each address is prefixed with a comma, and the leading comma is
                                // dropped afterwards. For a and b the loop gives ",a,b", which is
                                // trimmed to "a,b"; with no addresses imgUrl stays empty.
                                for (int f = 0; f < stringList.size(); f++) {
                                    imgUrl = imgUrl + "," + stringList.get(f);
                                }
                                if (!StringUtils.isEmpty(imgUrl))
                                    imgUrl = imgUrl.substring(1);
                                goodsList.get(requestCode).setUploadImg(imgUrl);
                                LogUtils.d("图片数组长度", goodsList.get(requestCode).getImgList().size(), goodsList.get(requestCode).getUploadImg());
                            }
                        });
                    }
                });
            }
        });


    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void clickChild(int position) {
        //点击加号
        PhotoSelectSingleUtile.selectPhoto(mActivity, goodsList.get(position).getImglist(), position, 9);

    }

    /**
     * 切换是否匿名
     *
     * @param position 条目的位置
     */
    @Override
    public void clickAnonymous(int position) {
        // Any value other than 1 turns anonymity on, and 1 turns it off. The whole list is redrawn
        // afterwards.
        if (goodsList.get(position).getAnonymous() == 1) {
            goodsList.get(position).setAnonymous(0);
        } else {
            goodsList.get(position).setAnonymous(1);
        }
        writeEvaluateAdapter.notifyDataSetChanged();
    }

    @Override
    public void clickStar1(int position, int stars) {
        // The rating is only stored on the item; the list is not redrawn.
        goodsList.get(position).setStar1(stars);
    }

    /**
     * 删除照片
     *
     * @param position      条目的位置
     * @param childPosition 删除的角标
     */
    @Override
    public void clickDelete(int position, int childPosition) {
        LogUtils.e("position = " + position + "  child = " + childPosition);
        LogUtils.e("goodsList = " + goodsList.size() + "  goodsList.get(position).getImgList() = " + goodsList.get(position).getImgList().size());
        // Removes the entry from the getImgList list, which the upload callback fills, not from
        // the list given to setImglist.
        goodsList.get(position).getImgList().remove(childPosition);
    }

    /**
     * 评价成功
     */
    @Override
    public void evaluateSuccess() {
        // Posts the "order_change" string to subscribers of the default EventBus, and gives the
        // caller result code 123.
        EventBus.getDefault().post("order_change");
        setResult(123);
        finish();
    }


}
