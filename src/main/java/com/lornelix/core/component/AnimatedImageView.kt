/*
 * An image view that loads a fixed drawable when constructed and lets callers start or stop it as
 * a frame animation, doing nothing when the current drawable is not an AnimationDrawable.
 */
package com.lornelix.core.component

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.lornelix.mobotix.android.R

class AnimatedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        setImageResource(R.drawable.anim_loading_grey)
    }

    fun startAnimation() {
        try {
            with(drawable as AnimationDrawable) {
                // Visibility goes on before start() so the frames run, and the false restart
                // argument leaves the current frame in place instead of rewinding.
                setVisible(true, false)
                start()
            }
        } catch (e: ClassCastException) {
            // Ignored when the drawable is not an AnimationDrawable.
        }
    }

    fun stopAnimation() {
        try {
            with(drawable as AnimationDrawable) {
                setVisible(false, false)
                stop()
            }
        } catch (e: ClassCastException) {
            // Ignored when the drawable is not an AnimationDrawable.
        }
    }
}
