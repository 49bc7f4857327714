/*
 * Runs a two-step fade on an ImageView. It fades to transparent over half the duration and swaps
 * in the destination matrix and mask while the image is invisible. It then fades back to opaque
 * over the other half and calls the caller's end callback.
 */
package com.evtetec.fennodex.view.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Matrix
import android.widget.ImageView

/**
 * Fades the image out, applies the destination matrix and mask, then fades it back in.
 */
class ImageFadeAnimator {
    // Reused for every animation
    private val matrix = Matrix()

    fun animateImage(
        imageView: ImageView,
        destinationPanelMatrix: Matrix,
        applyDestinationMask: () -> Unit,
        animationDuration: Long,
        onAnimationEnd: () -> Unit
    ) {
        // Integer division, so an odd duration loses a millisecond: 301 gives two 150 ms halves.
        val halfTime = animationDuration / 2
        matrix.set(destinationPanelMatrix)
        imageView.animate().alpha(0f)
            .setDuration(halfTime)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Applied only once the image is fully transparent, so the jump to the new
                    // panel is not seen.
                    imageView.imageMatrix = matrix
                    applyDestinationMask()
                    imageView.animate().alpha(1f).setDuration(halfTime)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                onAnimationEnd()
                            }
                        })
                }
            })
    }
}
