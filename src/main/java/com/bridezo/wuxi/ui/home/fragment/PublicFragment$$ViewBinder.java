/*
 * Connects PublicFragment's annotated fields and its single click handler to the views of the
 * inflated layout. bind finds each required id in source, casts the view into its target field,
 * and wires five views to forward clicks to onViewClicked; unbind sets the six fields back to
 * null. Views are looked up in a fixed order, and a missing id stops binding at that point.
 */
package com.bridezo.wuxi.ui.home.fragment;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridezo.wuxi.R;

public class PublicFragment$$ViewBinder<T extends com.bridezo.wuxi.ui.home.fragment.PublicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.course_main_linearlayout, "field 'courseMainLinearlayout'");
    target.courseMainLinearlayout = finder.castView(view, R.id.course_main_linearlayout, "field 'courseMainLinearlayout'");
    view = finder.findRequiredView(source, R.id.public_iv_jiaofei, "field 'publicIvJiaofei' and method 'onViewClicked'");
    target.publicIvJiaofei = finder.castView(view, R.id.public_iv_jiaofei, "field 'publicIvJiaofei'");
    // Each listener is a new DebouncingOnClickListener that calls back into the same
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.public_ll_qiye, "field 'publicLlQiye' and method 'onViewClicked'");
    target.publicLlQiye = finder.castView(view, R.id.public_ll_qiye, "field 'publicLlQiye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.public_ll_zhengwuxinxi, "field 'publicLlZhengwuxinxi' and method 'onViewClicked'");
    target.publicLlZhengwuxinxi = finder.castView(view, R.id.public_ll_zhengwuxinxi, "field 'publicLlZhengwuxinxi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // swiperefreshlayout gets a field but no click handler; the fragment uses the field to switch
    // pull-to-refresh off.
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    // public_ll_jinrong and public_ll_wangdian are bound only for clicks, so unbind has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.public_ll_jinrong, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.public_ll_wangdian, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Called through ButterKnife.unbind in onDestroyView; after that the page-change listener sees
    // courseMainLinearlayout as null and skips its redraw.
    target.mViewPager = null;
    target.courseMainLinearlayout = null;
    target.publicIvJiaofei = null;
    target.publicLlQiye = null;
    target.publicLlZhengwuxinxi = null;
    target.swiperefreshlayout = null;
  }
}
