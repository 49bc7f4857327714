/*
 * Binds the divider card by tinting a colour image and setting horizontal margins on the root
 * view. The returned stream never emits, so the card produces no actions.
 */
package com.evtetec.commerce.prism.components.binder.legacy

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.prism.card.ComponentData
import app.legacy.LegacyDividerData
import databinding.ColorLayoutBinding
import io.reactivex.Observable

class ColorComponentBinder(view: View) : CardPresenter<LegacyDividerData> {
    private val binding = ColorLayoutBinding.bind(view)

    override fun loadCard(cardData: ComponentData<LegacyDividerData>): Observable<ComponentAction> {
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for any string it cannot parse.
        binding.colorImage.setColorFilter(Color.parseColor(cardData.detail.dividerColor))

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The start and end margins are passed in as raw pixels with no dp conversion, and the top
        // and bottom margins are fixed at 0.
        layoutParams.setMargins(
            cardData.detail.marginStart,
            0,
            cardData.detail.marginEnd,
            0
        )
        binding.root.layoutParams = layoutParams

        return Observable.never()
    }
}
