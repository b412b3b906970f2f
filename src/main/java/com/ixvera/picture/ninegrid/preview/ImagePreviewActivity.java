/*
 * Builds its views in code: a ViewPager fills a black FrameLayout and a "position/total" label
 * sits near the bottom. Each page is a single ImageView made on demand by the inline PagerAdapter,
 * which shows the big picture or falls back to the thumbnail. The label is refreshed by the
 * page-change listener and set once directly for the opening page. An intent with no list, or an
 * empty one, closes the activity at once.
 */
package com.ixvera.picture.ninegrid.preview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ixvera.picture.ninegrid.ImageInfo;

import java.util.List;

/**
 * Full-screen pictures, one page each, opened at CURRENT_ITEM of the IMAGE_INFO list (both in the
 * intent's extras). A tap on a picture closes the preview.
 */
public class ImagePreviewActivity extends Activity {
    public static final String IMAGE_INFO = "IMAGE_INFO";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";

    private List<ImageInfo> imageInfo;
    private TextView tvPager;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is read back as a List; NineGridViewClickAdapter sends an ArrayList of
        // ImageInfo.
        imageInfo = (List<ImageInfo>) getIntent().getSerializableExtra(IMAGE_INFO);
        if (imageInfo == null || imageInfo.isEmpty()) {
            // Returning right after finish keeps the view setup below from running with no
            // pictures.
            finish();
            return;
        }
        // Clamps the start index into the list. With three pictures, a CURRENT_ITEM of 7 becomes 2
        // and a negative one becomes 0.
        int current = Math.max(0, Math.min(getIntent().getIntExtra(CURRENT_ITEM, 0), imageInfo.size() - 1));

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager viewPager = new ViewPager(this);
        // A ViewPager saves and restores its page through the view state, which Android keeps only
        // for views with an id.
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tvPager = new TextView(this);
        tvPager.setTextColor(Color.WHITE);
        tvPager.setTextSize(16);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The label sits 24dp above the bottom edge, centred.
        params.bottomMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(tvPager, params);
        setContentView(root);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageInfo.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so comparing by
                // identity is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImagePreviewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A tap anywhere on the picture closes the whole preview.
                imageView.setOnClickListener(v -> finish());
                ImageInfo info = imageInfo.get(position);
                // When no big URL was set, the thumbnail is loaded at full screen instead.
                String url = info.getBigImageUrl() != null ? info.getBigImageUrl() : info.getThumbnailUrl();
                Glide.with(ImagePreviewActivity.this).load(url).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The object is the ImageView added in instantiateItem, so removing it undoes that
                // add.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        // Jumps straight to the tapped picture, with no scroll animation.
        viewPager.setCurrentItem(current, false);
        // The pager is already at page 0 before this, so for that page no selection is reported;
        // the label is set here for every opening page.
        showPosition(current);
    }

    private void showPosition(int position) {
        // One-based for display, e.g. position 0 of five pictures reads "1/5".
        tvPager.setText((position + 1) + "/" + imageInfo.size());
    }
}
