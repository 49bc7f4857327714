/*
 * Shows a paywall card by hosting a commerce container fragment inside the card's fragment
 * container view. Binding registers an attach-state listener on that view with an add callback and
 * a remove callback, and both work through the injected fragment manager under one shared tag.
 */
package com.evtetec.settings.adapter

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.content2.PaywallContent
import cards.BindablePresenter
import com.evtetec.commerce.container.newContainerFragment
import container.CommerceContainer
import io.reactivex.subjects.PublishSubject
import paywall.R
import paywall.databinding.CardPaywallBinding
import pinwheel.CardEvent

class PaywallAdapter(
    private val fragmentManager: FragmentManager
) : BindablePresenter<PaywallContent>() {

    override fun getLayoutId(): Int = R.layout.card_paywall
    override fun isEnabled() = hidden
    private var hidden = false

    private fun addPaywallFragment(
        commerceContainer: CommerceContainer?,
        fragmentContainer: Int
    ) {
        // Throws IllegalArgumentException when the content carries no commerce container.
        requireNotNull(commerceContainer)
        val transaction = fragmentManager.beginTransaction()
        // Replace, not add, so any fragment already in that container is swapped out rather than
        // stacked.
        transaction.replace(fragmentContainer, newContainerFragment(commerceContainer), "PAYWALL_FRAGMENT_TAG")
        // Does not throw if the host state is already saved, at the cost of the change possibly
        // being lost.
        transaction.commitAllowingStateLoss()
    }

    private fun removePaywall() {
        val fragment = fragmentManager.findFragmentByTag("PAYWALL_FRAGMENT_TAG")
        if (fragment != null) {
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
        }
    }

    override fun bindContent(
        viewBinder: ViewBinding,
        data: PaywallContent,
        cardCardEvent: PublishSubject<CardEvent>
    ) {
        require(viewBinder is CardPaywallBinding)

        viewBinder.cardFragment.addOnAttachStateChangeListener(
            FragmentAttachListener(
                viewBinder.cardFragment,
                { addPaywallFragment(data.commerceContainer, viewBinder.cardFragment.id) },
                { removePaywall() }
            )
        )
    }

    override fun createViewBinder(view: View): CardPaywallBinding = CardPaywallBinding.bind(view)
}
