/*
 * Animates a view's layout width with a decelerating ValueAnimator, writing each animated value
 * into layoutParams and requesting a layout pass. animateWidthTo runs from the parent's measured
 * width to a given width. animateToParentWidth runs from the view's current width to the parent's
 * measured width. Both cast the parent to View, so the view must be attached to a parent.
 */
package app.util2

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

object WidthAnimator {

    /**
     * Expects the animator to produce Int values, as ValueAnimator.ofInt does.
     */
    fun updateViewWidth(view: View, animator: ValueAnimator?) {
        val layoutParams = view.layoutParams
        layoutParams.width = animator?.animatedValue as Int
        view.requestLayout()
    }

    fun animateWidthTo(
        view: View,
        startDelay: Long,
        finalWidth: Int,
        listener: Animator.AnimatorListener
    ) {
        val beginningWidth = (view.parent as View).measuredWidth

        val animator = ValueAnimator.ofInt(beginningWidth, finalWidth)
        // The startDelay argument sets the animation's duration in milliseconds, and start() runs
        // it at once.
        animator.duration = startDelay
        animator.interpolator = DecelerateInterpolator()

        animator.addUpdateListener {
            updateViewWidth(view, it)
        }
        animator.addListener(listener)
        animator.start()
    }

    private fun applyAnimatedWidth(view: View, value: ValueAnimator?) {
        val layoutParams = view.layoutParams
        layoutParams.width = value?.animatedValue as Int
        view.requestLayout()
    }

    fun animateToParentWidth(
        view: View,
        startDelay: Long,
        listener: Animator.AnimatorListener
    ) {
        val beginningWidth = view.width
        val finalWidth = (view.parent as View).measuredWidth

        val animator = ValueAnimator.ofInt(beginningWidth, finalWidth)
        animator.duration = startDelay
        animator.interpolator = DecelerateInterpolator()

        animator.addUpdateListener {
            applyAnimatedWidth(
                view,
                it
            )
        }
        animator.addListener(listener)
        animator.start()
    }
}
