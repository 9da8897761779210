/*
 * Animates a view's layout height so a section opens from zero to the height of its content, or
 * closes down to nothing, over 200 ms. expand measures the view before it starts so it knows the
 * height to reach. On each animation frame, expand writes a height into the view's layout params
 * and requests a layout. collapse does the reverse, starting from the view's last measured height.
 * Both end with the height set back to WRAP_CONTENT, so later changes to the content resize the
 * view normally.
 */
package com.belnebex.scores.leagues.free.android.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows a collapsible section from zero to its full height, or shrinks it away.
 */
public class ViewAnimation {

    /**
     * Called when expand's animation ends, so the caller can act once the section is fully open.
     */
    public interface AnimListener {
        void onFinish();
    }

    /**
     * Makes the view VISIBLE and grows it from zero to its measured height, then calls onFinish.
     */
    public static void expand(final View v, final AnimListener animListener) {
        // The view must have a parent. The parent's width bounds the measurement so that wrapping
        // content gets its real height. A parent not yet laid out has width 0, so the width is
        // left UNSPECIFIED instead.
        int parentWidth = ((View) v.getParent()).getWidth();
        int widthSpec = parentWidth > 0
                ? View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // The height is set to 0 before the view becomes VISIBLE, so the first drawn frame shows
        // the section closed.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame, WRAP_CONTENT replaces the pixel height. For example, a
                // targetHeight of 300 at interpolatedTime 0.5 gives 150.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animListener.onFinish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        a.setDuration(200);
        v.startAnimation(a);
    }

    /**
     * Shrinks the view from its current height to zero and leaves it GONE.
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the view is hidden and its height is reset, so a later expand
                // measures it afresh.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                    v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    // For example, an initialHeight of 300 at interpolatedTime 0.25 gives 300 - 75
                    // = 225.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(200);
        v.startAnimation(a);
    }
}
