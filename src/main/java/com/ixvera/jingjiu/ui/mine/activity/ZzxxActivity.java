/*
 * Shows the certificate images in a vertical list and opens a swipeable full-screen preview when
 * one is tapped. initViewsAndEvents builds the adapter and its click handler, then calls getRule,
 * whose asynchronous callback fills the adapter with image keys. The click handler later reads
 * those same keys back out of the adapter, so the adapter's list is the only state shared between
 * the request and the preview.
 */
package com.ixvera.jingjiu.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.demo_base.BindingBaseActivity;
import com.ixvera.demo_base.app.BaseRequestApi;
import com.ixvera.demo_base.http.MyBaseResponse;
import com.ixvera.jingjiu.R;
import com.ixvera.jingjiu.databinding.ActivityZzxxBinding;
import com.ixvera.jingjiu.ui.mine.adapter.ZzxxAdapter;
import com.ixvera.jingjiu.ui.mine.bean.ZzxxBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.picture.ninegrid.ImageInfo;
import com.ixvera.picture.ninegrid.preview.ImagePreviewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZzxxActivity extends BindingBaseActivity<ActivityZzxxBinding> {


    /**
     * Holds image keys as plain strings; it stays empty until getRule's request succeeds.
     */
    private ZzxxAdapter zzxxAdapter;


    @Override
    protected void initViewsAndEvents() {
        initTitle("证照信息");


        zzxxAdapter = new ZzxxAdapter();


        mBinding.rvAddress.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.rvAddress.setAdapter(zzxxAdapter);

        zzxxAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mActivity, ImagePreviewActivity.class);
            Bundle bundle = new Bundle();
            List<ImageInfo> imageInfo = new ArrayList<>();
            // Every item is converted, not just the tapped one, so the preview can page through
            // all images; position only picks the starting page. For example, tapping the third of
            // five items sends a five-entry list with CURRENT_ITEM 2.
            for (int i = 0; i < zzxxAdapter.getItemCount(); i++) {
                ImageInfo info = new ImageInfo();
                // Big and thumbnail URLs are built from the same key, so the preview loads one
                // image at both sizes.
                info.setBigImageUrl(BaseRequestApi.getImageUrl(zzxxAdapter.getItem(i)));
                info.setThumbnailUrl(BaseRequestApi.getImageUrl(zzxxAdapter.getItem(i)));
                imageInfo.add(info);
            }
            // The cast holds because the list is an ArrayList, which implements Serializable.
            bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfo);
            bundle.putInt("CURRENT_ITEM", position);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        // Runs after the adapter is attached, so the callback always has an adapter to fill.
        getRule();
    }

    /**
     * 获取证照信息
     */
    public void getRule() {

        // Each returned config entry becomes one image; its configValue is the picture's stored key.
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/v2/config/byGroup"))
                .addParam("group", "AboutUsCert")
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<List<ZzxxBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<ZzxxBean>> data) {
                        // Only a successful response touches the list; otherwise the adapter keeps
                        // what it had, which is empty on first load.
                        if (data.isSucc()) {
                            List<String> imageList = new ArrayList<>();
                            for (int i = 0; i < data.data.size(); i++) {
                                imageList.add(data.data.get(i).configValue);
                            }
                            // setNewInstance replaces the whole list rather than appending, so
                            // calling getRule again shows only the latest set.
                            zzxxAdapter.setNewInstance(imageList);
                        }
                    }

                    @Override
                    public void onFail(String errCode, String error) {

                    }
                });
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_zzxx;
    }

}
