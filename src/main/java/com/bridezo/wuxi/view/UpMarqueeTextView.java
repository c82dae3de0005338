/*
 * Replaces its text and slides the new text up into place from one view-height below, over 500 ms.
 */
package com.bridezo.wuxi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/** Headline line: each showText slides the new text up from below. */
public class UpMarqueeTextView extends TextView {

    public UpMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showText(CharSequence text) {
        setText(text);
        // The start offset is the current height, which is 0 before layout, so no slide shows
        // then.
        TranslateAnimation animation = new TranslateAnimation(0, 0, getHeight(), 0);
        animation.setDuration(500);
        startAnimation(animation);
    }
}
