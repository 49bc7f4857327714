package com.evtetec.torsarex.bootstrap

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import bootstrap.ItemListener
import com.natgeomobile.ngmagazine.R
import databinding.ItemBinding

class FadeAnimationHandler: ItemListener {
    /**
     * An added item starts fade_out and a removed item starts fade_in. Both animations load from
     * the view's own context.
     */
    override fun onItemAdded(binding: ItemBinding) {
        val fadeOutAnimation: Animation = AnimationUtils.loadAnimation(binding.view.context, R.anim.fade_out)
        binding.view.startAnimation(fadeOutAnimation)
    }

    /**
     * Updates deliberately play no animation.
     */
    override fun onItemUpdated(binding: ItemBinding) {}

    override fun onItemRemoved(binding: ItemBinding) {
        val fadeInAnimation: Animation = AnimationUtils.loadAnimation(binding.view.context, R.anim.fade_in)
        binding.view.startAnimation(fadeInAnimation)
    }
}
