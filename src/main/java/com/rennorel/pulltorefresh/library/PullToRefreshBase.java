/*
 * Wraps one view built by a subclass inside a vertical LinearLayout and watches touches on their
 * way to it. Touches are never consumed, so the wrapped view keeps scrolling as usual.
 * createRefreshableView runs inside this class's constructor, before any subclass field
 * initialisers have run. The refreshing flag stays set from one callback until onRefreshComplete,
 * and blocks both directions meanwhile.
 */
package com.rennorel.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds one refreshable view. A drag down of 50dp or more that ends while it shows its start calls
 * onPullDownToRefresh; a drag up that ends while it shows its end calls onPullUpToRefresh.
 * onRefreshComplete() allows the next one.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    protected T mRefreshableView;
    private OnRefreshListener2<T> mOnRefreshListener;
    private boolean mRefreshing;
    private float mDownY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener = listener;
    }

    public void onRefreshComplete() {
        mRefreshing = false;
    }

    protected void refresh(boolean pullDown) {
        // With no listener nothing happens and the flag stays clear, so a later drag can still
        // trigger a refresh once a listener is set.
        if (mRefreshing || mOnRefreshListener == null) {
            return;
        }
        // The flag is set before the callback, so a release handled while the callback runs is
        // ignored.
        mRefreshing = true;
        if (pullDown) {
            mOnRefreshListener.onPullDownToRefresh(this);
        } else {
            mOnRefreshListener.onPullUpToRefresh(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the press and the release are compared; moves in between are not looked at.
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Pixels are converted to dp; for example, a 150 px drag down at density 3.0 is 50 dp,
            // just enough to refresh.
            float distance = (ev.getY() - mDownY) / getResources().getDisplayMetrics().density;
            if (distance >= 50 && isReadyForPullStart()) {
                refresh(true);
            } else if (distance <= -50 && isReadyForPullEnd()) {
                refresh(false);
            }
        }
        // Every event still goes on to the children, whether or not a refresh fired.
        return super.dispatchTouchEvent(ev);
    }
}
