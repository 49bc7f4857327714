/*
 * Animates a PhotoView's image matrix and a MaskingView's window size together. The visible image
 * and the mask window move to the destination panel in step over one duration, and the end
 * callback runs afterwards.
 */
package com.evtetec.fennodex.view.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Matrix
import android.util.SizeF
import com.evtetec.fennodex.view.MaskingView
import com.github.chrisbanes.photoview.PhotoView

class PanelTransitionAnimator {

    // Evaluators reused for every animation
    private val matrixEvaluator = MatrixEvaluator()
    private val sizeEvaluator = SizeFEvaluator()

    fun animatePanelTransition(
        photoView: PhotoView,
        maskingView: MaskingView,
        destinationPanelMatrix: Matrix,
        destinationPanelMaskWindowSize: SizeF,
        animationDuration: Long,
        @SuppressLint("Recycle") animatorSet: AnimatorSet = AnimatorSet(),
        onAnimationEnd: () -> Unit
    ) {

        val destMatrix = Matrix()
        // Start and end values are copied into fresh matrices, so later changes to the view's or
        // the caller's matrix do not shift the animation's endpoints.
        val startMatrix = Matrix()

        // intermediate matrix to defensively copy source panel matrix properties
        startMatrix.set(photoView.imageMatrix)
        destMatrix.set(destinationPanelMatrix)

        // Property names are resolved to setters by reflection, so renaming setImageMatrix or
        // setWindowSize breaks the animation at runtime.
        val photoViewAnimator =
            ObjectAnimator.ofObject(
                photoView,
                "imageMatrix",
                matrixEvaluator,
                startMatrix,
                destMatrix
            )
        val maskWindowAnimator = ObjectAnimator.ofObject(
            maskingView,
            "windowSize",
            sizeEvaluator,
            maskingView.windowSize,
            destinationPanelMaskWindowSize
        )

        animatorSet.playTogether(
            listOf(
                photoViewAnimator,
                maskWindowAnimator
            )
        )
        // Set on the AnimatorSet, this duration applies to both child animators.
        animatorSet.duration = animationDuration
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onAnimationEnd()
            }
        })
        animatorSet.start()
    }
}
