/*
 * A ConstraintLayout that inflates a button and an animated image and turns the button into a
 * loading indicator. startAnimation saves the button's width, shrinks it to a square of its own
 * height, hides the text and, once shrunk, fades in and starts the frame animation. restore
 * reverses this, either animating back to the parent's width or posting a direct reset to the
 * saved width. The isAnimationStarted flag links the two: a restore during the shrink makes the
 * shrink's end handler reset the button instead of showing the spinner. Clicks, enabled state and
 * text go to the inner button.
 */
package com.lornelix.core.component

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.WidthAnimator
import com.lornelix.mobotix.android.R
import kotlin.jvm.JvmOverloads

class LoadingButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Saved only while still zero, so later shrinks never overwrite it with an already shrunk
     * width; if the button is not laid out yet, its width reads 0 and the capture is tried again
     * next call.
     */
    private var buttonOriginalWidth = 0

    /**
     * Looked up with findViewById on every access instead of being cached.
     */
    private val btn_loading: com.google.android.material.button.MaterialButton get() = findViewById(R.id.btn_loading)
    private val iv_loading_anim: android.widget.ImageView get() = findViewById(R.id.iv_loading_anim)

    var isAnimationStarted: Boolean = false
        private set

    companion object {
        const val animationDuration = 500L
    }

    init {
        inflate(context, R.layout.layout_loading_button, this)

        if (attrs != null) {
            // Requests only android:text, so index 0 of the styled array is that attribute.
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
            val buttonText = a.getText(0)
            btn_loading.text = buttonText
            a.recycle()
        }
    }

    fun restore(withAnimation: Boolean) {
        // Nothing to restore until the button has been shrunk once
        if(buttonOriginalWidth == 0)
            return

        if (withAnimation) {
            // Animates to the parent's width, not the saved one; the spinner fades out over 50 ms
            // at the start, while text and clickability return only at the end.
            WidthAnimator.animateToParentWidth(btn_loading, animationDuration, object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator?) {}

                override fun onAnimationEnd(animator: Animator?) {
                    iv_loading_anim.alpha = 0f
                    (iv_loading_anim.drawable as AnimationDrawable).stop()
                    btn_loading.setTextColor(Color.WHITE)
                    btn_loading.isClickable = true
                    btn_loading.invalidate()
                    btn_loading.requestLayout()
                }

                override fun onAnimationCancel(animator: Animator?) {}

                override fun onAnimationStart(animator: Animator?) {
                    iv_loading_anim.animate().alpha(0f).setDuration(50).start()
                }
            })
        } else {
            // Runs later on the button's message queue and sets the width straight back to the
            // saved value.
            btn_loading.post {
                iv_loading_anim.alpha = 0f
                (iv_loading_anim.drawable as AnimationDrawable).stop()
                btn_loading.layoutParams.width = buttonOriginalWidth
                btn_loading.setTextColor(Color.WHITE)
                btn_loading.isClickable = true
                btn_loading.invalidate()
                btn_loading.requestLayout()
            }
        }

        // Cleared at once, before any animated or posted reset finishes, so a shrink still running
        // sees false when it ends.
        isAnimationStarted = false
    }

    /** Shows the loading animation (true) or the button as it was (false, without animation). */
    fun setLoading(loading: Boolean) {
        if (loading) startAnimation() else restore(false)
    }

    fun startAnimation() {
        if(buttonOriginalWidth == 0) {
            buttonOriginalWidth = btn_loading.width
        }

        // Shrink the button to a square before showing the loading animation
        WidthAnimator.animateWidthTo(
            btn_loading,
            animationDuration,
            btn_loading.height,
            object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator?) {}

                override fun onAnimationEnd(animator: Animator?) {
                    // For example, setLoading(false) during the 500 ms shrink leaves the flag
                    // false here, so the button is reset instead of showing the spinner.
                    if (!isAnimationStarted) {
                        restore(false)
                        return
                    }
                    iv_loading_anim.animate().alpha(1f).setDuration(250).start()
                    (iv_loading_anim.drawable as AnimationDrawable).start()
                }

                override fun onAnimationCancel(animator: Animator?) {}

                override fun onAnimationStart(animator: Animator?) {
                    btn_loading.setTextColor(Color.TRANSPARENT)
                    btn_loading.isClickable = false
                }
            })
        isAnimationStarted = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun performClick(): Boolean {
        return btn_loading.performClick()
    }

    fun setButtonText(text: CharSequence) {
        btn_loading.text = text
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Mirrored onto the inner button because it holds the click listener.
        btn_loading.isEnabled = enabled
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        btn_loading.setOnClickListener(listener)
    }
}
