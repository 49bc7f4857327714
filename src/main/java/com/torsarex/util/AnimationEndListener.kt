/*
 * Adapts a Kotlin lambda into an Animator listener that calls it only when the animation ends.
 */
package com.torsarex.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(
        val f: () -> Unit
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        f()
    }
}
