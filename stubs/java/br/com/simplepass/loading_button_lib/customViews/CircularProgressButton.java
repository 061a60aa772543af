// Stand-in for the loading-button library's CircularProgressButton (br.com.simplepass.loading_button_lib),
// not the real one. A Button that, on startAnimation(), hides its label and draws a spinning arc in
// the text colour; stopAnimation() stops the arc; revertAnimation(listener) brings the label back and
// then calls the listener.
package br.com.simplepass.loading_button_lib.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Button;

import br.com.simplepass.loading_button_lib.interfaces.OnAnimationEndListener;

public class CircularProgressButton extends Button {

    private static final long TURN_MILLIS = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private CharSequence label;
    private boolean loading;
    private boolean spinning;

    public CircularProgressButton(Context context) {
        this(context, null);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Unlike the library's button, which morphs into a circle while loading, this one keeps its
     * full size and only swaps the label for the arc.
     */
    public void startAnimation() {
        if (loading) {
            return;
        }
        label = getText();
        setText("");
        loading = true;
        spinning = true;
        invalidate();
    }

    public void stopAnimation() {
        spinning = false;
        invalidate();
    }

    public void revertAnimation(OnAnimationEndListener listener) {
        if (loading) {
            setText(label);
        }
        loading = false;
        spinning = false;
        invalidate();
        // Here the listener runs at once, before any redraw; the library calls it only after its
        // morph-back animation ends.
        listener.onAnimationEnd();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!spinning) {
            return;
        }
        float side = Math.min(getWidth(), getHeight()) * 0.6f;
        float stroke = side / 10f;
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        arcBounds.set(left + stroke, top + stroke, left + side - stroke, top + side - stroke);
        paint.setColor(getCurrentTextColor());
        paint.setStrokeWidth(stroke);
        float angle = (SystemClock.uptimeMillis() % TURN_MILLIS) * 360f / TURN_MILLIS;
        canvas.drawArc(arcBounds, angle, 270f, false, paint);
        if (isAttachedToWindow()) {
            postInvalidateOnAnimation();
        }
    }
}
