/*
 * ButterKnife view binder for PersonalSetActivity. bind looks up each required view and stores the
 * avatar image, name text, name row and account text in the activity's fields. Clicks on the
 * avatar, the name row and the logout text all go through debouncing listeners to the single
 * onViewClicked method, which tells them apart by view id.
 */
package com.bridezo.wuxi.ui.personal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridezo.wuxi.R;
import com.bridezo.wuxi.ui.BaseActivity$$ViewBinder;
import com.bridezo.wuxi.view.CircleImageView;

public class PersonalSetActivity$$ViewBinder<T extends PersonalSetActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.personal_iv_head, "field 'personalIvHead' and method 'onViewClicked'");
    target.personalIvHead = finder.castView(view, R.id.personal_iv_head, "field 'personalIvHead'");
    // Each listener passes on the clicked view itself, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_tv_name, "field 'setTvName'");
    target.setTvName = finder.castView(view, R.id.set_tv_name, "field 'setTvName'");
    view = finder.findRequiredView(source, R.id.set_rl_name, "field 'setRlName' and method 'onViewClicked'");
    target.setRlName = finder.castView(view, R.id.set_rl_name, "field 'setRlName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_tv_acount, "field 'personTvAcount'");
    target.personTvAcount = finder.castView(view, R.id.person_tv_acount, "field 'personTvAcount'");
    // The logout text has no field, so only its click listener is attached and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.person_tv_out, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.personalIvHead = null;
    target.setTvName = null;
    target.setRlName = null;
    target.personTvAcount = null;
  }
}
