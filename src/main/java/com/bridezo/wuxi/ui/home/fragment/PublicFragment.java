/*
 * Shows a static service page with a card-style ViewPager and five tappable entries. onCreateView
 * inflates and binds the layout, then initView turns off pull-to-refresh and sizes the pager to
 * four fifths of the screen width with a fixed aspect ratio, before attaching its listener,
 * transformer and adapter. The adapter serves five copies of one rounded image, and onViewClicked
 * opens a web page or one of two activities depending on the tapped view.
 */
package com.bridezo.wuxi.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridezo.wuxi.R;
import com.bridezo.wuxi.net.Urls;
import com.bridezo.wuxi.ui.WebViewActivity;
import com.bridezo.wuxi.ui.home.NearByDotActivity;
import com.bridezo.wuxi.ui.home.PreferentialActivitiesActivity;
import com.bridezo.wuxi.view.RoundAngleImageView;

public class PublicFragment extends Fragment {


    @Bind(R.id.public_ll_zhengwuxinxi)
    LinearLayout publicLlZhengwuxinxi;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.course_main_linearlayout)
    LinearLayout courseMainLinearlayout;
    @Bind(R.id.public_iv_jiaofei)
    ImageView publicIvJiaofei;
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @Bind(R.id.public_ll_qiye)
    LinearLayout publicLlQiye;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_public, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Turning the SwipeRefreshLayout off keeps its pull gesture from firing; no refresh
        // listener is set here.
        swiperefreshlayout.setEnabled(false);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // 4 / 5 是选中的图片占屏幕的 4/5
        int width = (int) (dm.widthPixels * 4.0F / 5.0F);
        ViewGroup.LayoutParams lp = mViewPager.getLayoutParams();
        // A pager with no layout params yet gets a new set; otherwise the existing params are
        // edited in place, so their other settings are kept.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, width * 19 / 52);
        } else {
            lp.width = width;
            // Integer arithmetic: a 1080-pixel-wide screen gives width 864 and height 864 * 19 /
            // 52 = 16416 / 52 = 315, with the fraction dropped.
            lp.height = width * 19 / 52;
        }
        mViewPager.setLayoutParams(lp);// 设置ViewPager的显示宽度
        // Keeping two pages on each side of the current one alive stops neighbouring pages from
        // being destroyed and rebuilt while swiping; the margin puts 20 pixels between pages.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setPageMargin(20);
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        // true makes the pager draw its children in reverse order while the transformer is
        // applied.
        mViewPager.setPageTransformer(true, new MyGallyPageTransformer());
        mViewPager.setAdapter(new MyViewPagerAdapter());
    }

    /**
     * Five ids route here. public_ll_qiye and public_ll_zhengwuxinxi both open the
     * Urls.API_ARTICLEE page, public_iv_jiaofei opens another web page, and the remaining two
     * start native activities.
     */
    @OnClick({R.id.public_ll_qiye, R.id.public_ll_zhengwuxinxi, R.id.public_ll_jinrong, R.id.public_ll_wangdian, R.id.public_iv_jiaofei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.public_iv_jiaofei:
                WebViewActivity.actionStart(Urls.API_ABCHINA, getContext());
                break;
            case R.id.public_ll_jinrong:
                PreferentialActivitiesActivity.actionStart(getContext());
                break;
            case R.id.public_ll_wangdian:
                NearByDotActivity.actionStart(getContext());
                break;
            case R.id.public_ll_qiye:
                WebViewActivity.actionStart(Urls.API_ARTICLEE, getContext());
                break;
            case R.id.public_ll_zhengwuxinxi:
                WebViewActivity.actionStart(Urls.API_ARTICLEE, getContext());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Computes a scale of max(min_scale, 1 - |position|) for each page. With min_scale at 1 the
     * result is always 1: position 0.5 gives max(1, 0.5) = 1, so every branch sets full size.
     */
    public class MyGallyPageTransformer implements ViewPager.PageTransformer {

        private static final float min_scale = 1f;

        @Override
        public void transformPage(View page, float position) {
            float scaleFactor = Math.max(min_scale, 1 - Math.abs(position));
            if (position < -1) {
                // [-Infinity,-1)
                // This page is way off-screen to the left.
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
            } else if (position < 0) {
                // [-1,0)
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);

            } else if (position >= 0 && position < 1) {
                // [0,1)
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);

            } else if (position >= 1) {
                // [1,+Infinity]
                // This page is way off-screen to the right.
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
            }
        }
    }

    /**
     * Always reports five pages. Each page is a fresh rounded ImageView with the same drawable,
     * returned as its own key, so isViewFromObject compares by identity and destroyItem removes
     * exactly that view.
     */
    class MyViewPagerAdapter extends PagerAdapter {

        public MyViewPagerAdapter() {
        }

        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new RoundAngleImageView(getContext(), 5, 5);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageResource(R.drawable.public_two);
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

    /**
     * Only onPageScrolled does any work: on each scroll step it invalidates the container so it is
     * redrawn, and it skips this once unbinding has nulled the field.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (courseMainLinearlayout != null) {
                courseMainLinearlayout.invalidate();
            }

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
