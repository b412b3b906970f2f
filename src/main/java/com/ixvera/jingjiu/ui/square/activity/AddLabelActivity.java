/*
 * Shows the photos passed in from the previous screen as swipeable pages and lets the user attach
 * goods tags before moving on. Each entry of the "data" list becomes one PictureFragment that
 * receives its local path. Tags come back from SelectLabelActivity one at a time and are added to
 * a horizontal list. Pressing next forwards both incoming lists plus the chosen tags to
 * SendDynamicActivity and closes this screen.
 */
package com.ixvera.jingjiu.ui.square.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.BindingBaseFragment;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.adapter.ExamplePagerAdapter;
import com.ixvera.jingjiu.databinding.ActivityAddLabelBinding;
import com.ixvera.jingjiu.ui.shop.bean.GoodsBean;
import com.ixvera.jingjiu.ui.square.adapter.TipAdapter;
import com.ixvera.jingjiu.ui.square.fragment.PictureFragment;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;
import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddLabelActivity extends BindingBaseActivity<ActivityAddLabelBinding> implements View.OnClickListener {
    private TipAdapter tipAdapter;
    private List<LocalMedia> pathList = new ArrayList<>();  //存储视频/照片的路径
    private List<UpdatePhotoInfo> infoList = new ArrayList<>();
    private ArrayList<BindingBaseFragment> fragments = new ArrayList<>();  //轮播

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_label;
    }

    @Override
    protected void initViewsAndEvents() {
        bundle = new Bundle();
        initStatusBar(false);
        initTitle("");
        mBinding.includeTitle.imgBack.setImageResource(R.mipmap.ic_back_white);
        // The caller must supply both extras. The loop below reads infoList's size directly, and
        // pathList is only passed on unchanged.
        pathList = (List<LocalMedia>) getIntent().getSerializableExtra("path");
        infoList = (List<UpdatePhotoInfo>) getIntent().getSerializableExtra("data");

        // The pages follow the list order. Each fragment gets its own new Bundle, so the "local"
        // arguments are not shared between pages.
        for (int i = 0; i < infoList.size(); i++) {
            LogUtils.d(infoList.get(i).localPath);
            PictureFragment fragment = new PictureFragment();
            bundle = new Bundle();
            bundle.putString("local", infoList.get(i).localPath);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        mBinding.pictureViewpager.setAdapter(new ExamplePagerAdapter(getSupportFragmentManager(), fragments));

        //标签
        //横向滚动
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvTips.setLayoutManager(manager);     //设置布局管理器
        tipAdapter = new TipAdapter();
        mBinding.rvTips.setAdapter(tipAdapter);


        mBinding.tvLabel.setOnClickListener(this);
        mBinding.tvNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_label) {  //点击选择标签
            // Request code 123 is the one onActivityResult checks for.
            openActivityForResult(SelectLabelActivity.class, 123);
        }
        if (v.getId() == R.id.tv_next) {
            // The keys "data", "path" and "goods" are written into the inherited bundle field and
            // handed to SendDynamicActivity as one bundle.
            bundle.putSerializable("data", (Serializable) infoList);
            bundle.putSerializable("path", (Serializable) pathList);
            bundle.putSerializable("goods", (Serializable) tipAdapter.getData());
            openActivity(SendDynamicActivity.class, bundle);

            // Finishing right after the launch removes this screen, so going back from
            // SendDynamicActivity skips it.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying both request code 123 and result code 666 is accepted. Each
        // accepted result appends exactly one GoodsBean, and repeated picks are not filtered out.
        if (requestCode == 123 && resultCode == 666) {
            List<GoodsBean> list = new ArrayList<GoodsBean>();
            list.add((GoodsBean) data.getSerializableExtra("bean"));
            tipAdapter.addData(list);
        }
    }

}
