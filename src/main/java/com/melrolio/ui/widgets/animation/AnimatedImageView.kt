/*
 * Reads a loop flag and an animated vector resource from XML attributes during construction, then
 * shows and starts that drawable at once. A callback on the drawable reports Start when the
 * animation begins. When it ends, the callback either restarts it and reports Restart (looping) or
 * reports End. Callers observe these events through animationIntents().
 */
package com.melrolio.ui.widgets.animation

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.melrolio.ui.widgets.ResourceIds
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

open class AnimatedImageView @JvmOverloads constructor(
    additionContext: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(additionContext, attributeSet, defStyle) {

    /**
     * Serialized so that onNext calls from several threads do not interleave; as a PublishSubject
     * it delivers only to current subscribers and replays nothing emitted earlier.
     */
    private val animationIntentSubject: Subject<AnimationIntent> =
        PublishSubject.create<AnimationIntent>()
            .toSerialized()

    var loopAnimation = false
        private set

    var animatorResId: Int = 0
        private set

    /**
     * Observable of the animation events emitted by this view.
     *
     * @return observable for animation
     */
    fun animationIntents(): Observable<AnimationIntent> {
        // hide() stops callers from casting back to the subject and emitting events themselves.
        return this.animationIntentSubject.hide()
    }

    private fun startAnimation(animatorRes: Int, loopAnimation: Boolean) {
        // Zero is the getResourceId default when no animator attribute is set, so nothing is shown
        // or started.
        if (animatorRes == 0) {
            return
        }
        val animator = AnimatedVectorDrawableCompat.create(context, animatorRes) ?: return

        animator.registerAnimationCallback(
            VectorAnimationCallback(
                loopAnimation, animator
            )
        )

        setImageDrawable(animator)
        animator.start()
    }

    private inner class VectorAnimationCallback(
        private val mLoop: Boolean,
        private val mAnimator: AnimatedVectorDrawableCompat,
    ) : Animatable2Compat.AnimationCallback() {

        override fun onAnimationEnd(drawable: Drawable?) {
            // The end handling runs on a later pass of the view's message queue, after this
            // callback has returned.
            post(AnimationEndRunnable())
        }

        override fun onAnimationStart(drawable: Drawable?) {
            super.onAnimationStart(drawable)

            animationIntentSubject.onNext(AnimationIntent.Start)
        }

        inner class AnimationEndRunnable : Runnable {
            override fun run() {
                if (mLoop) {
                    mAnimator.start()
                    animationIntentSubject.onNext(AnimationIntent.Restart)
                } else {
                    animationIntentSubject.onNext(AnimationIntent.End)
                }
            }
        }
    }

    /**
     * Runs after the property initializers above it, so the subject already exists before any
     * animation callback can emit.
     */
    init {
        context.obtainStyledAttributes(attributeSet, ResourceIds.AnimatedImageView)
            .apply {
                loopAnimation =
                    getBoolean(ResourceIds.AnimatedImageView_loopAnimation, false)

                animatorResId =
                    getResourceId(ResourceIds.AnimatedImageView_vectorDrawableAnimator, 0)

                startAnimation(animatorResId, loopAnimation)
                recycle()
            }
    }
}
