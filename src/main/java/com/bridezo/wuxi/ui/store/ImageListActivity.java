/*
 * Pages through image urls loaded with Glide. The caller's list and start index travel as Intent
 * extras; onCreate reads them, builds an ImageView per page on demand and keeps the header title
 * in step with the selected page.
 */
package com.bridezo.wuxi.ui.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through a store's images, opened at the tapped one; the title shows "n/total".
 */
public class ImageListActivity extends BaseActivity {

    private ArrayList<String> images;

    public static void actionStart(Context context, List<String> images, int position) {
        Intent intent = new Intent(context, ImageListActivity.class);
        // Copied into an ArrayList because putStringArrayListExtra takes only that type, so
        // callers may pass any List.
        intent.putStringArrayListExtra("images", new ArrayList<String>(images));
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_list);
        images = getIntent().getStringArrayListExtra("images");
        // Defaults to the first image when no position extra is present.
        int position = getIntent().getIntExtra("position", 0);
        ViewPager viewPager = (ViewPager) findViewById(R.id.image_vp_list);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page object is the ImageView itself, so identity comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets a new ImageView that Glide fills asynchronously; destroyItem
                // removes it once the pager drops that page.
                ImageView imageView = new ImageView(mContext);
                Glide.with(mContext).load(images.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so index 2 of 5 images shows 3/5.
                setTitle((position + 1) + "/" + images.size());
            }
        });
        // For position 0 setCurrentItem selects nothing new and fires no onPageSelected, so the
        // title is set directly after it.
        viewPager.setCurrentItem(position);
        setTitle((position + 1) + "/" + images.size());
    }
}
