/*
 * Connects PlayFragment's annotated fields and click handler to the views of its inflated layout.
 * bind looks up each id in source, casts the view into the matching target field, and gives the
 * three clickable areas a listener that forwards to target.onViewClicked; unbind clears the fields
 * again. bind must run before the fragment touches any of these fields, and after unbind the
 * fields are null while the click listeners stay on the views.
 */
package com.bridezo.wuxi.ui.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridezo.wuxi.R;
import com.bridezo.wuxi.view.SlideShowView;

public class PlayFragment$$ViewBinder<T extends com.bridezo.wuxi.ui.home.fragment.PlayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent from
    // the layout, so every id here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.play_rv_type, "field 'playRvType'");
    target.playRvType = finder.castView(view, R.id.play_rv_type, "field 'playRvType'");
    view = finder.findRequiredView(source, R.id.home_rc_xianju, "field 'homeRcXianju'");
    target.homeRcXianju = finder.castView(view, R.id.home_rc_xianju, "field 'homeRcXianju'");
    view = finder.findRequiredView(source, R.id.home_rc_jiapin, "field 'homeRcJiapin'");
    target.homeRcJiapin = finder.castView(view, R.id.home_rc_jiapin, "field 'homeRcJiapin'");
    view = finder.findRequiredView(source, R.id.play_lv_bug, "field 'playLvBug'");
    target.playLvBug = finder.castView(view, R.id.play_lv_bug, "field 'playLvBug'");
    view = finder.findRequiredView(source, R.id.play_lv_play, "field 'playLvPlay'");
    target.playLvPlay = finder.castView(view, R.id.play_lv_play, "field 'playLvPlay'");
    view = finder.findRequiredView(source, R.id.slideshowview, "field 'slideshowview'");
    target.slideshowview = finder.castView(view, R.id.slideshowview, "field 'slideshowview'");
    view = finder.findRequiredView(source, R.id.home_ll_xianju, "field 'homeLlXianju' and method 'onViewClicked'");
    target.homeLlXianju = finder.castView(view, R.id.home_ll_xianju, "field 'homeLlXianju'");
    // DebouncingOnClickListener ignores further clicks on bound views until a runnable it posts to
    // the view has run, so a quick double tap triggers one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_ll_jiapin, "field 'homeLlJiapin' and method 'onViewClicked'");
    target.homeLlJiapin = finder.castView(view, R.id.home_ll_jiapin, "field 'homeLlJiapin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_rc_jingdian, "field 'homeRcJingdian'");
    target.homeRcJingdian = finder.castView(view, R.id.home_rc_jingdian, "field 'homeRcJingdian'");
    // This view is bound only for its click and has no field, so unbind has nothing of it to
    // clear.
    view = finder.findRequiredView(source, R.id.xingzaiyanghsan_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views go once the fragment's view is destroyed; anything that
    // runs later, such as a network callback, has to check these fields for null.
    target.playRvType = null;
    target.homeRcXianju = null;
    target.homeRcJiapin = null;
    target.playLvBug = null;
    target.playLvPlay = null;
    target.slideshowview = null;
    target.homeLlXianju = null;
    target.homeLlJiapin = null;
    target.homeRcJingdian = null;
  }
}
