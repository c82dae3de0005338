/*
 * Wires the views of HomeFragment's inflated layout into the fragment and routes their taps back
 * to it. bind looks up six views by id and stores each in a fragment field. It then attaches a
 * listener to eight more ids, and each listener forwards the tapped view to the fragment's single
 * onViewClicked, which tells them apart by id. unbind later clears the six view fields and leaves
 * the click listeners on their views.
 */
package com.bridezo.wuxi.ui.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridezo.wuxi.R;
import com.bridezo.wuxi.view.UpMarqueeTextView;

public class HomeFragment$$ViewBinder<T extends com.bridezo.wuxi.ui.home.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is needed only until it is stored or
    // given a listener.
    View view;
    // findRequiredView fails at bind time if the id is absent from source, and the description
    // string names the field in that error. A layout missing any of these ids therefore breaks
    // here rather than later as a null field.
    view = finder.findRequiredView(source, R.id.home_rc_jiapin, "field 'homeRcJiapin'");
    // castView converts the found view to the field's declared type; a widget of the wrong type
    // fails here with the same description.
    target.homeRcJiapin = finder.castView(view, R.id.home_rc_jiapin, "field 'homeRcJiapin'");
    view = finder.findRequiredView(source, R.id.home_rc_xianju, "field 'homeRcXianju'");
    target.homeRcXianju = finder.castView(view, R.id.home_rc_xianju, "field 'homeRcXianju'");
    view = finder.findRequiredView(source, R.id.home_rv_type, "field 'homeRvType'");
    target.homeRvType = finder.castView(view, R.id.home_rv_type, "field 'homeRvType'");
    view = finder.findRequiredView(source, R.id.home_rv_banner, "field 'homeRvBanner'");
    target.homeRvBanner = finder.castView(view, R.id.home_rv_banner, "field 'homeRvBanner'");
    view = finder.findRequiredView(source, R.id.upmarqueetextview, "field 'upmarqueetextview'");
    target.upmarqueetextview = finder.castView(view, R.id.upmarqueetextview, "field 'upmarqueetextview'");
    view = finder.findRequiredView(source, R.id.home_rc_jingdian, "field 'homeRcJingdian'");
    target.homeRcJingdian = finder.castView(view, R.id.home_rc_jingdian, "field 'homeRcJingdian'");
    // Here the description names the method instead of a field, so a missing clickable view
    // reports which handler it was meant for.
    view = finder.findRequiredView(source, R.id.home_iv_gonglue, "method 'onViewClicked'");
    // DebouncingOnClickListener drops taps that arrive right after one it has just passed on, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // p0 is the tapped view; its id is the only thing onViewClicked uses to choose a page.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_iv_jingqu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.public_iv_jiaofei, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_ll_xianju, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_ll_jiapin, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_ll_jingdian, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_tv_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_ll_gonglue, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six bound fields are cleared, which releases the fragment's references into the
    // destroyed view tree until the next bind.
    target.homeRcJiapin = null;
    target.homeRcXianju = null;
    target.homeRvType = null;
    target.homeRvBanner = null;
    target.upmarqueetextview = null;
    target.homeRcJingdian = null;
  }
}
