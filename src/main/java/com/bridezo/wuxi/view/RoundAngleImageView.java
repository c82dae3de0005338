/*
 * Clips an ImageView's drawing to a rectangle with rounded corners that covers the whole view. The
 * corner radii are set by the code constructor or stay at 10 px when the view is inflated.
 */
package com.bridezo.wuxi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** ImageView with rounded corners (radii in px, 10 when inflated from XML). */
public class RoundAngleImageView extends ImageView {
    /**
     * Horizontal and vertical corner radii in pixels, passed to addRoundRect.
     */
    private int roundWidth = 10;
    private int roundHeight = 10;
    private Path path = new Path();

    public RoundAngleImageView(Context context, int roundWidth, int roundHeight) {
        super(context);
        this.roundWidth = roundWidth;
        this.roundHeight = roundHeight;
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // addRoundRect appends to the path, so without the reset each draw would add another
        // rectangle to the clip shape.
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), roundWidth, roundHeight, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
