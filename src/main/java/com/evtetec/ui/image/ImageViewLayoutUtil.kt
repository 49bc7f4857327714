/*
 * Defers work on an ImageView until layout gives it a non-zero width, using a layout-change
 * listener that detaches itself before calling the action.
 */
@file:JvmName("ImageViewLayoutUtil")

package com.evtetec.ui.image

import android.view.View
import android.widget.ImageView

fun ImageView.whenLaidOut(action: () -> Unit) {
    runOnLayout(this, action)
}

// Runs the action once, on the first layout pass that gives the view a non-zero width.
private fun runOnLayout(imageView: ImageView, action: () -> Unit) {
    imageView.addOnLayoutChangeListener(
        object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                // While the width is zero the listener stays attached, and the action waits for a
                // later layout pass even if the view already has a width.
                if (imageView.width != 0) {
                    // Removing before the action means a relayout triggered by the action cannot
                    // run it again.
                    imageView.removeOnLayoutChangeListener(this)
                    action()
                }
            }
        },
    )
}
