/*
 * Plays view animations on list item events. When an item is added, its root view runs the
 * fade_out animation. When an item is removed, its root view runs fade_in. Updates leave the view
 * unchanged. Each call loads a new Animation from the root view's own context.
 */
package com.evtetec.torsarex.bootstrap

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import bootstrap.ItemListener
import com.natgeomobile.ngmagazine.R
import androidx.viewbinding.ViewBinding

class FadeAnimationHandler: ItemListener {
    override fun onItemAdded(binding: ViewBinding) {
        val fadeOutAnimation: Animation = AnimationUtils.loadAnimation(binding.root.context, R.anim.fade_out)
        binding.root.startAnimation(fadeOutAnimation)
    }

    override fun onItemUpdated(binding: ViewBinding) {}

    override fun onItemRemoved(binding: ViewBinding) {
        val fadeInAnimation: Animation = AnimationUtils.loadAnimation(binding.root.context, R.anim.fade_in)
        binding.root.startAnimation(fadeInAnimation)
    }
}
