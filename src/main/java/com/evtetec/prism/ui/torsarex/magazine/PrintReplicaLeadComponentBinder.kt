/*
 * Binds a print replica lead item to its layout: the view binding is created once from the given
 * view, and its cover image, title, action button, disclaimer and two action text views are handed
 * to the base binder as the views it fills. This subclass adds only the meta line and the button
 * label that depends on entitlement.
 */
package com.evtetec.prism.ui.torsarex.magazine

import android.view.View
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.prism.card.ComponentData
import databinding.PrintReplicaLeadComponentLayoutBinding
import resources.R

/**
 * Controller for binding data to a Print Replica for the Hero Wrapper.
 */
class PrintReplicaLeadComponentBinder(view: View) :
    TorsaRexAlmeTroLayoutLeadComponentBinder<TorsaRexAlmeTroLayoutPrintReplicaLeadComponentDetail>() {
    protected val binding = PrintReplicaLeadComponentLayoutBinding.bind(view)

    override val heroImage = binding.coverImage

    override val heroTitle = binding.heroTitle

    private val heroBottomMeta = binding.heroBottomMeta

    override val clickTarget = binding.heroAction3Button

    override val disclaimerView = binding.subscriptionDisclaimer

    override val downloadActions = binding.heroActionText1

    override val bookmarkActions = binding.heroActionText2

    override fun bindMetaText(detail: TorsaRexAlmeTroLayoutPrintReplicaLeadComponentDetail) {
        heroBottomMeta.updateTextOrGone(detail.primaryText)
    }

    /**
     * The label is set before calling super, so the button carries the entitled or unentitled
     * wording whatever the base binder then wires to it. For example, isUserEntitled false gives
     * hero_action_unentitled.
     */
    override fun bindCardClick(cardData: ComponentData<TorsaRexAlmeTroLayoutPrintReplicaLeadComponentDetail>) {
        // Set the action button text based on the user entitlement
        clickTarget.setText(
            if (cardData.detail.isUserEntitled) {
                R.string.hero_action_entitled
            } else {
                R.string.hero_action_unentitled
            }
        )
        super.bindCardClick(cardData)
    }
}
