/*
 * ButterKnife view binder for EditNameActivity: after the base binder runs, bind looks up the
 * required name input and stores it in the activity's field, and unbind sets that field back to
 * null so the activity no longer holds the view.
 */
package com.bridezo.wuxi.ui.personal;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.bridezo.wuxi.R;
import com.bridezo.wuxi.ui.BaseActivity$$ViewBinder;

public class EditNameActivity$$ViewBinder<T extends EditNameActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.editname_et_name, "field 'editnameEtName'");
    target.editnameEtName = finder.castView(view, R.id.editname_et_name, "field 'editnameEtName'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.editnameEtName = null;
  }
}
