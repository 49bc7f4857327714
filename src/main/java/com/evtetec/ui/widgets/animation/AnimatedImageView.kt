/*
 * Image view that loads an animated vector drawable named by a layout attribute, starts it once
 * attached to a window, and publishes start, loop and finish events on a stream. Attaching
 * registers a callback and starts playback; detaching clears all callbacks, so a detached view
 * emits nothing. With looping on, each end restarts the drawable and emits Looped instead of
 * Finished.
 */
package com.evtetec.ui.widgets.animation

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.evtetec.ui.widgets.R
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

open class AnimatedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    val loopAnimation: Boolean
    val animatorResId: Int

    /**
     * Serialized so emissions from the drawable callback and from posted runnables are delivered
     * one at a time; as a PublishSubject, a subscriber sees only events sent after it subscribes.
     */
    private val eventSubject: Subject<AnimationEvent> = PublishSubject.create<AnimationEvent>().toSerialized()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AnimatedImageView)
        loopAnimation =
            a.getBoolean(R.styleable.AnimatedImageView_loop_animation, false)

        animatorResId = a.getResourceId(R.styleable.AnimatedImageView_animator, 0)
        setAnimatedVectorDrawable(animatorResId)

        a.recycle()
    }

    private fun setAnimatedVectorDrawable(animatedVectorDrawableId: Int) {
        // An id of 0 means the attribute was absent, so the view keeps whatever drawable it
        // already has.
        if (animatedVectorDrawableId == 0) return

        val animatedDrawable = AnimatedVectorDrawableCompat.create(context, animatedVectorDrawableId) ?: return
        setImageDrawable(animatedDrawable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (drawable as? AnimatedVectorDrawableCompat)?.apply {
            registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationStart(drawable: Drawable) {
                    super.onAnimationStart(drawable)
                    eventSubject.onNext(AnimationEvent.Started)
                }

                override fun onAnimationEnd(drawable: Drawable) {
                    // The restart is posted, so it runs after the drawable has finished
                    // dispatching its end callback rather than inside it.
                    post {
                        if (loopAnimation) {
                            start().also {
                                eventSubject.onNext(AnimationEvent.Looped)
                            }
                        } else {
                            eventSubject.onNext(AnimationEvent.Finished)
                        }
                    }
                }
            })
        }?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (drawable as? AnimatedVectorDrawableCompat)?.clearAnimationCallbacks()
    }

    /**
     * hide() exposes the stream without letting callers emit events into it.
     */
    fun events() = eventSubject.hide()
}
