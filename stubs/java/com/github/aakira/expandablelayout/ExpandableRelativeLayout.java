// Stand-in for the expandable-layout library's ExpandableRelativeLayout (com.github.aakira.expandablelayout),
// not the real one. A RelativeLayout that opens and closes by animating its height over setDuration()
// milliseconds. It starts expanded unless the layout gives it android:visibility="gone"; collapsed it is GONE.
package com.github.aakira.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ExpandableRelativeLayout extends RelativeLayout {

    private boolean expanded;
    private int duration = 300;
    private ValueAnimator animator;
    private Integer layoutHeight;

    public ExpandableRelativeLayout(Context context) {
        this(context, null);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The start state here comes only from visibility; the library takes it from its own
        // expanded layout attribute.
        expanded = getVisibility() != GONE;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        cancelAnimation();
        expanded = true;
        int from = getVisibility() == GONE ? 0 : getHeight();
        setVisibility(VISIBLE);
        int parentWidth = ((View) getParent()).getWidth();
        measure(MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        animateHeight(from, getMeasuredHeight());
    }

    public void collapse() {
        cancelAnimation();
        expanded = false;
        animateHeight(getVisibility() == GONE ? 0 : getHeight(), 0);
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Only height is animated, with the animator's default interpolator; the library also offers a
     * horizontal orientation and a settable interpolator.
     */
    private void animateHeight(int from, int to) {
        final ViewGroup.LayoutParams params = getLayoutParams();
        if (layoutHeight == null) {
            layoutHeight = params.height;
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.height = (Integer) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Back to the layout's own height, so the content sizes itself again.
                params.height = layoutHeight;
                setVisibility(expanded ? VISIBLE : GONE);
                requestLayout();
            }
        });
        animator.start();
    }
}
