/*
 * Animates a placeholder card as a pulsing shimmer. loadCard binds the inner stacked card layout,
 * and setupShimmer colors the three bars, hides the real content and resizes the bars by
 * percentage. A TimeAnimator then calls updateShimmerAlpha on every frame. Each card's cycle is
 * offset by its PlaceholderPosition so neighbouring placeholders pulse in a wave, and the animator
 * is cancelled when the card's root leaves the window.
 */
package com.evtetec.prism.cards.ui

import android.animation.TimeAnimator
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.contentOf
import databinding.RegularStackedCardBinding
import databinding.ShimmerContainerBinding
import io.reactivex.Observable
import res.ShimmerColors
import res.ShimmerDurations
import util.castOrNullOf

public class ShimmerCardBinder(
    private val view: View
) : CardPresenter<ComponentDetail.CardDetail.PlaceholderCard> {

    private fun updateShimmerAlpha(
        basePos: Int,
        binding: RegularStackedCardBinding,
        timeAnimator: TimeAnimator,
        totalTime: Long,
        deltaTime: Long
    ) {
        // Card delay staggered by position
        val randomStart = basePos * 70
        // Each cycle lasts 1100 ms, with 600 ms fading in and 500 ms fading out, shifted by 70 ms
        // per position.
        val length = (AnimationUtils.currentAnimationTimeMillis() - randomStart) % 1100

        // Example at position 2, offset 140: at time 440 the length is 300, giving alpha 0.5; at
        // time 940 the length is 800, giving 1 - 200/500 = 0.6.
        val alpha = if (length <= 600L) {
            // Fading in
            length / 600f
        } else {
            // Fading out
            1 - (length - 600) / 500f
        }
        // All three bars share one alpha so they pulse together.
        binding.shimmerFirst.alpha = alpha
        binding.shimmerSecond.alpha = alpha
        binding.shimmerThird.alpha = alpha
    }

    private fun setupShimmer(binding: RegularStackedCardBinding) {
        val shimmerColor: Int = ContextCompat.getColor(view.context, ShimmerColors.shimmer)

        binding.shimmerFirst.setBackgroundColor(shimmerColor)
        binding.shimmerSecond.setBackgroundColor(shimmerColor)
        binding.shimmerThird.setBackgroundColor(shimmerColor)
        binding.content.visibility = View.GONE

        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.layout)
        // Clearing the END constraints of the second and third bars leaves only their start side
        // anchored, so the percent widths set below size them.
        constraintSet.clear(binding.shimmerSecond.id, ConstraintSet.END)
        constraintSet.clear(binding.shimmerThird.id, ConstraintSet.END)

        val shimmerValueFirst = TypedValue()
        // Width fractions are read as float resource values with references resolved.
        view.context.resources.getValue(ShimmerDurations.shimmerSecondWidth, shimmerValueFirst, true)

        val shimmerValueSecond = TypedValue()
        view.context.resources.getValue(ShimmerDurations.shimmerThirdWidth, shimmerValueSecond, true)
        constraintSet.constrainPercentWidth(binding.shimmerSecond.id, shimmerValueFirst.float)
        constraintSet.constrainPercentWidth(binding.shimmerThird.id, shimmerValueSecond.float)
        constraintSet.applyTo(binding.layout)
    }

    override fun loadCard(cardData: ComponentData<ComponentDetail.CardDetail.PlaceholderCard>): Observable<ComponentAction> {
        if (cardData !is ComponentData.CardData) {
            // Stream that never emits
            return Observable.never()
        }

        // The binding is taken from the card view itself.
        val binding = ShimmerContainerBinding.bind(view).container

        // Content that is missing or is not a PlaceholderPosition falls back to position 0, so the
        // card starts with no offset.
        val position = cardData.contentOf()
            ?.castOrNullOf(PlaceholderPosition::class)
            ?.position
            ?: 0

        setupShimmer(binding)
        TimeAnimator().apply {

            setTimeListener { timeAnimator, totalTime, deltaTime ->
                updateShimmerAlpha(
                    position,
                    binding,
                    timeAnimator,
                    totalTime,
                    deltaTime
                )
            }
            start()

            val root = binding.root
            // Stop the animation once the card leaves the window
            if (!ViewCompat.isAttachedToWindow(root)) {
                // A root that is not attached at bind time has its animator cancelled right away,
                // so that card stays still.
                cancel()
            } else {
                root.addOnAttachStateChangeListener(
                    object : View.OnAttachStateChangeListener {
                        override fun onViewDetachedFromWindow(view: View) {
                            // Removing the listener first drops the view's reference to it and to
                            // this animator.
                            root.removeOnAttachStateChangeListener(this)
                            cancel()
                        }

                        override fun onViewAttachedToWindow(view: View) {} // no-op
                    }
                )
            }
        }

        return Observable.never()
    }
}
