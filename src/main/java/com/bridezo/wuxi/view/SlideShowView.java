/*
 * Shows ads as pages of a ViewPager, with each image loaded by Glide from the ad's content
 * address. setImageData rebuilds the pages and restarts a runnable that reposts itself. That
 * runnable advances one page every 4000 ms and wraps from the last page to the first. Detaching
 * the view stops it. The adapter uses the stored ImageViews themselves as the page objects.
 */
package com.bridezo.wuxi.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bridezo.wuxi.bean.AdsHomepageTopRusultBean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/** Ad banner: a ViewPager of the ads' images (getContent()) that moves to the next one every 4 s. */
public class SlideShowView extends FrameLayout {
    private static final int DELAY = 4000;
    private ViewPager viewPager;
    private List<ImageView> imageViews = new ArrayList<>();

    private Runnable nextRunnable = new Runnable() {
        @Override
        public void run() {
            // With zero or one image there is nothing to move to, but the runnable still reposts
            // itself.
            if (imageViews.size() > 1) {
                // For example, with 3 images on page 2, (2+1)%3 = 0 returns to the first page.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageViews.size());
            }
            // The runnable always reposts, so the timer keeps running until removeCallbacks.
            postDelayed(this, DELAY);
        }
    };

    public SlideShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager);
    }

    public void setImageData(List<AdsHomepageTopRusultBean.AdsBean> adsList) {
        // Clearing drops the images from an earlier call before the new list is built.
        imageViews.clear();
        for (AdsHomepageTopRusultBean.AdsBean ads : adsList) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(ads.getContent()).into(imageView);
            imageViews.add(imageView);
        }
        // A fresh adapter on each call makes the pager read the new count and pages.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page object is the view itself, so identity decides.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(imageViews.get(position));
                return imageViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Removing any pending run first keeps a single chain of posts. Without it, each call
        // would add another chain and pages would advance faster.
        removeCallbacks(nextRunnable);
        postDelayed(nextRunnable, DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this, the runnable would keep reposting after the view leaves the window.
        removeCallbacks(nextRunnable);
    }
}
