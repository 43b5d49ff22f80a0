/*
 * A View whose draw runs the standard View drawing and then fills the canvas with ARGB (0, 0, 0,
 * 0), a fully transparent colour.
 */
package com.ZenveRel.DSLRCamera.Cameradata;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DSLRCamera_OverlayView extends View{

    public Paint paint = new Paint();
    public float overlayAlpha = -1;

    public DSLRCamera_OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        canvas.drawARGB(0, 0, 0, 0);

    }

}
