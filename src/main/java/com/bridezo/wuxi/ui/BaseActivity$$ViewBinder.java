package com.bridezo.wuxi.ui;

import butterknife.ButterKnife;

/**
 * Hand-written base binder: BaseActivity finds its header itself, so nothing is bound here.
 */
public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
    }

    @Override
    public void unbind(T target) {
    }
}
