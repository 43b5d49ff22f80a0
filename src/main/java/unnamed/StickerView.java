/*
 * Draws one sticker as a padded ImageView with a red "X" in its top end corner. The sticker moves
 * by changing its own translation rather than its layout. The constructor builds both children and
 * shows the border and delete control. The touch handler keeps the finger's offset from the
 * translation, so a drag follows the finger, and a touch that never passes the slop counts as a
 * click. Tapping the X removes the sticker from its parent.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A sticker on the picture: its bitmap inside a border with a delete control. Dragging moves it, a
 * tap clicks it, and the border and control show or hide through setControlItemsHidden.
 */
public class StickerView extends FrameLayout {
    public final StickerSupport.StickerCallback callback;
    private final ImageView imageView;
    private final TextView deleteControl;
    private final GradientDrawable border = new GradientDrawable();
    /**
     * The raw finger position minus the translation at touch down, so later moves keep that same
     * offset.
     */
    private float downX, downY;
    /**
     * Set once a move passes the slop and cleared on each new touch down; it decides between drag
     * and click.
     */
    private boolean dragged;

    public StickerView(Context context, StickerSupport.StickerCallback callback) {
        super(context);
        this.callback = callback;
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Twelve dp of padding keeps room around the bitmap for the border and for the control to
        // overlap.
        int pad = dp(12);
        imageView = new ImageView(context);
        imageView.setPadding(pad, pad, pad, pad);
        addView(imageView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        border.setStroke(dp(1), Color.WHITE);
        deleteControl = new TextView(context);
        deleteControl.setText("X");
        deleteControl.setTextColor(Color.WHITE);
        deleteControl.setGravity(Gravity.CENTER);
        deleteControl.setBackgroundColor(Color.RED);
        // The parent is cast to FrameLayout, so the sticker has to be placed in one for the delete
        // control to work.
        deleteControl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FrameLayout) getParent()).removeView(StickerView.this);
            }
        });
        // The control is twice the padding, 24 dp square, pinned to the top end corner over the
        // padding.
        addView(deleteControl, new FrameLayout.LayoutParams(pad * 2, pad * 2, Gravity.TOP | Gravity.END));
        // A new sticker starts with its border and delete control showing.
        setControlItemsHidden(false);
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void setControlItemsHidden(boolean hidden) {
        imageView.setBackground(hidden ? null : border);
        deleteControl.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // At translation 40 and raw x 100, downX is 60, so a move to raw x 130 gives
                // translation 70 and the sticker keeps its place under the finger.
                downX = event.getRawX() - getTranslationX();
                downY = event.getRawY() - getTranslationY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX() - downX;
                float y = event.getRawY() - downY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Before a drag starts, the finger has to move more than the slop from where the
                // sticker sits; after that, every move is followed, even a small one.
                if (dragged || Math.abs(x - getTranslationX()) > slop || Math.abs(y - getTranslationY()) > slop) {
                    dragged = true;
                    setTranslationX(x);
                    setTranslationY(y);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Only an up without a drag counts as a click; performClick runs any click
                // listener.
                if (!dragged) {
                    performClick();
                }
                return true;
            // Every action returns true, so this view keeps the whole gesture, including cancel.
            default:
                return true;
        }
    }

    private int dp(int value) {
        // Rounds to whole pixels: 12 dp at density 2.625 is 31.5, which rounds to 32.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
