/*
 * Binds an action list card with up to two promo buttons, each hidden when its tile is null, and a
 * separator text that is hidden when null or empty. Clicks on the left button are mapped through
 * that tile's buildDefaultAction with the tile's text. When a right tile exists, the right
 * button's clicks are mapped the same way and merged with the left stream.
 */
package com.evtetec.commerce.prism.components.binder

import android.view.View
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.commerce.screen.view.TextAppearance
import com.evtetec.extensions.setGone
import com.evtetec.prism.card.ComponentData
import com.google.android.material.button.MaterialButton
import databinding.ActionListBinding
import io.reactivex.Observable
import app.prism.data.ActionListData
import app.prism.data.PromoTile
import ui.text.applyTextAppearance as applyButtonTextAppearance
import ui.text.applyTextAppearance
import com.jakewharton.rxbinding3.view.clicks
class PrismActionListComponentBinder(view: View) : CardPresenter<ActionListData> {

    private val binding = ActionListBinding.bind(view)

    override fun loadCard(cardData: ComponentData<ActionListData>): Observable<ComponentAction> {
        val actionButton = binding.action1
        val actionButton2 = binding.action2
        actionButton.bindActionButton(cardData.detail.buttonLeft)
        actionButton2.bindActionButton(cardData.detail.buttonRight)

        binding.text.apply {
            // Visibility is set in both branches, so if loadCard runs again on this view the
            // separator does not keep its earlier state.
            if (cardData.detail.separator.isNullOrEmpty()) {
                setGone()
            } else {
                visibility = View.VISIBLE
                text = (cardData.detail.separator)
                applyTextAppearance(TextAppearance.T10)
            }
        }

        val leftButtonClicks = actionButton.clicks().flatMap {
            cardData.detail.buttonLeft.buildDefaultAction(cardData.detail.buttonLeft, cardData.detail.buttonLeft.text)
        }
        // Copied to a local val so Kotlin can smart-cast it to non-null inside the flatMap lambda.
        val buttonRightDetail = cardData.detail.buttonRight

        return when {
            buttonRightDetail != null -> Observable.merge(leftButtonClicks, actionButton2.clicks().flatMap {
                buttonRightDetail.buildDefaultAction(buttonRightDetail, buttonRightDetail.text)
            })
            else -> leftButtonClicks
        }
    }

    /**
     * At the call sites only the right tile can reach the null branch, since loadCard dereferences
     * the left tile without a check.
     */
    private fun MaterialButton.bindActionButton(promo: PromoTile?) {
        if (promo == null) {
            setGone()
        } else {
            visibility = View.VISIBLE
            text = (promo.text)
            applyButtonTextAppearance(promo.textAppearance, true)
        }
    }
}
