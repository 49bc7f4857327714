/*
 * Binds one display-option row and turns clicks on the row into navigation actions.
 */
package com.evtetec.prinotia.displayOptions

import android.net.Uri
import android.view.View
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.extensions.showOrGone
import com.evtetec.prism.card.ComponentData
import com.jakewharton.rxbinding3.view.clicks
import databinding.DisplayOptionDetailBinding
import io.reactivex.Observable

class DisplayOptionDetailComponentViewBinder(view: View) : CardPresenter<DisplayOptionDetail> {
    private val binding: DisplayOptionDetailBinding = DisplayOptionDetailBinding.bind(view)

    override fun loadCard(cardData: ComponentData<DisplayOptionDetail>): Observable<ComponentAction> {
        with(binding) {
            displayOptionTitle.text = cardData.detail.id
            // The checkmark shows only on the row whose option equals the selected one, so one
            // list marks one choice.
            displayOptionItemCheckmark.showOrGone(
                cardData.detail.displayOption == cardData.detail.selectedDisplayOption
            )
            val uri =
                Uri.parse(cardData.detail.target + cardData.detail.displayOption.value)

            // The uri is built once per load, so every click emits an action with the same uri and
            // data.
            return root.clicks()
                .map { ComponentAction(uri, cardData) }

        }
    }
}
