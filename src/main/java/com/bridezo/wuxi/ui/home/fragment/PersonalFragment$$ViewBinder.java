/*
 * Binds the views of the fragment's inflated layout to the target's fields and routes every
 * clickable view to the target's single onViewClicked method. bind runs while the fragment creates
 * its view: it looks up each id under the source view, casts it to the field's type and, for
 * clickable ids, attaches a debounced listener. unbind runs when the view is destroyed and nulls
 * every field that bind assigned, so later code can test a field for null to learn that the view
 * is gone.
 */
package com.bridezo.wuxi.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridezo.wuxi.R;
import com.bridezo.wuxi.view.CircleImageView;

/**
 * Typed on T extends PersonalFragment, so the same binder fills the fields of any subclass of the
 * fragment.
 */
public class PersonalFragment$$ViewBinder<T extends PersonalFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the root view inflated by the fragment; each description string names the field
   * or method and appears in ButterKnife's error when a required id is missing from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar is both a field and a click target, so one lookup serves the field assignment and
    // the listener below.
    view = finder.findRequiredView(source, R.id.person_iv_head, "field 'personIvHead' and method 'onViewClicked'");
    target.personIvHead = finder.castView(view, R.id.person_iv_head, "field 'personIvHead'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap starts one
    // screen instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name text and the count badges are only displayed, so they get a field and no listener.
    view = finder.findRequiredView(source, R.id.personal_tv_name, "field 'personalTvName'");
    target.personalTvName = finder.castView(view, R.id.personal_tv_name, "field 'personalTvName'");
    view = finder.findRequiredView(source, R.id.daifukuan_point, "field 'daifukuanPoint'");
    target.daifukuanPoint = finder.castView(view, R.id.daifukuan_point, "field 'daifukuanPoint'");
    // Each order-state row gets a field and a listener; onViewClicked tells the rows apart by
    // their view id.
    view = finder.findRequiredView(source, R.id.order_ll_daiqueren, "field 'orderLlDaiqueren' and method 'onViewClicked'");
    target.orderLlDaiqueren = finder.castView(view, R.id.order_ll_daiqueren, "field 'orderLlDaiqueren'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.daifahuo_point, "field 'daifahuoPoint'");
    target.daifahuoPoint = finder.castView(view, R.id.daifahuo_point, "field 'daifahuoPoint'");
    view = finder.findRequiredView(source, R.id.order_ll_daishoukuan, "field 'orderLlDaishoukuan' and method 'onViewClicked'");
    target.orderLlDaishoukuan = finder.castView(view, R.id.order_ll_daishoukuan, "field 'orderLlDaishoukuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.daiqianshou_point, "field 'daiqianshouPoint'");
    target.daiqianshouPoint = finder.castView(view, R.id.daiqianshou_point, "field 'daiqianshouPoint'");
    view = finder.findRequiredView(source, R.id.order_ll_weiwancheng, "field 'orderLlWeiwancheng' and method 'onViewClicked'");
    target.orderLlWeiwancheng = finder.castView(view, R.id.order_ll_weiwancheng, "field 'orderLlWeiwancheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.finish_point, "field 'finishPoint'");
    target.finishPoint = finder.castView(view, R.id.finish_point, "field 'finishPoint'");
    view = finder.findRequiredView(source, R.id.order_ll_yiwancheng, "field 'orderLlYiwancheng' and method 'onViewClicked'");
    target.orderLlYiwancheng = finder.castView(view, R.id.order_ll_yiwancheng, "field 'orderLlYiwancheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_point, "field 'cancelPoint'");
    target.cancelPoint = finder.castView(view, R.id.cancel_point, "field 'cancelPoint'");
    view = finder.findRequiredView(source, R.id.order_ll_yiquxiao, "field 'orderLlYiquxiao' and method 'onViewClicked'");
    target.orderLlYiquxiao = finder.castView(view, R.id.order_ll_yiquxiao, "field 'orderLlYiquxiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_ll_address, "field 'personalLlAddress' and method 'onViewClicked'");
    target.personalLlAddress = finder.castView(view, R.id.personal_ll_address, "field 'personalLlAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row is bound as a field but gets no listener, and its id is absent from onViewClicked,
    // so tapping it does nothing.
    view = finder.findRequiredView(source, R.id.btn_my_yingfukuan, "field 'btnMyYingfukuan'");
    target.btnMyYingfukuan = finder.castView(view, R.id.btn_my_yingfukuan, "field 'btnMyYingfukuan'");
    view = finder.findRequiredView(source, R.id.personal_ll_advance, "field 'personalLlAdvance' and method 'onViewClicked'");
    target.personalLlAdvance = finder.castView(view, R.id.personal_ll_advance, "field 'personalLlAdvance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_ll_setting, "field 'personalLlSetting' and method 'onViewClicked'");
    target.personalLlSetting = finder.castView(view, R.id.personal_ll_setting, "field 'personalLlSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share row exists only as a click target: no field is assigned here, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.personal_ll_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the same 16 fields that bind set; listeners stay on the views, which are dropped with
   * the destroyed view hierarchy.
   */
  @Override public void unbind(T target) {
    target.personIvHead = null;
    target.personalTvName = null;
    target.daifukuanPoint = null;
    target.orderLlDaiqueren = null;
    target.daifahuoPoint = null;
    target.orderLlDaishoukuan = null;
    target.daiqianshouPoint = null;
    target.orderLlWeiwancheng = null;
    target.finishPoint = null;
    target.orderLlYiwancheng = null;
    target.cancelPoint = null;
    target.orderLlYiquxiao = null;
    target.personalLlAddress = null;
    target.btnMyYingfukuan = null;
    target.personalLlAdvance = null;
    target.personalLlSetting = null;
  }
}
