/*
 * Same flow as DynamicVideoActivity, but it hosts TikTokJzFragment1. It decodes the JSON list of
 * DynamicVideo from the "data" extra and commits the fragment into R.id.fl. The layout is shared
 * with DynamicVideoActivity, and setup in initViewsAndEvents sets the empty title, status bar and
 * white back icon before the fragment is attached.
 */
package com.ixvera.lib_tiktok_1.act;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.lib_tiktok_1.R;
import com.ixvera.lib_tiktok_1.bean.DynamicVideo;
import com.ixvera.lib_tiktok_1.databinding.ActivityDynamicVideoBinding;
import com.ixvera.lib_tiktok_1.fra.TikTokJzFragment1;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/lib_tiktok_1/DynamicVideoActivity1")
public class DynamicVideoActivity1 extends BindingBaseActivity<ActivityDynamicVideoBinding> {
    private List<DynamicVideo> videoDynamics = new ArrayList<DynamicVideo>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_dynamic_video;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("");
        initStatusBar(false);
        mBinding.includeTitle.imgBack.setImageDrawable(getDrawable(R.mipmap.ic_back_white));
        // The TypeToken preserves List<DynamicVideo> so that each element is typed. An absent
        // extra yields null, and that null is passed on unchanged.
        videoDynamics = new Gson().fromJson(getIntent().getStringExtra("data"),
                new TypeToken<List<DynamicVideo>>() {
                }.getType());
        // replace keeps only one fragment in the container. The commit is asynchronous.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, TikTokJzFragment1.newInstance(0,videoDynamics,0)).commit();
    }

    /**
     * Parses the extra as one object, unlike the list parse used in initViewsAndEvents.
     */
    private DynamicVideo getVideoDynamic() {
        String data = getIntent().getStringExtra("data");
        return new Gson().fromJson(data, DynamicVideo.class);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
