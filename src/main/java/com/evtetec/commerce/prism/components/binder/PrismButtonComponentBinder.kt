/*
 * Binds one promo tile to a MaterialButton. Each loadCard sets the text, the enabled state, a
 * cleared selection, the text appearance and the vertical margins. Every click is then turned into
 * actions by the tile's toComponentActionObservable, with the full card data and the tile text as
 * event detail. Subclasses only fix the tile type.
 */
package com.evtetec.commerce.prism.components.binder

import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.google.android.material.button.MaterialButton
import io.reactivex.Observable
import app.prism.data.PromoTile
import ui.text.applyTextAppearance as applyButtonTextAppearance
import com.jakewharton.rxbinding3.view.clicks
sealed class PrismButtonComponentBinder<Type : PromoTile>(button: MaterialButton) : CardPresenter<Type> {

    private val childView = button

    /**
     * Converts dp margins to pixels and truncates them; for example, at density 2.625 an 8dp
     * margin gives 21.0 and 5dp gives 13.125, which becomes 13. Left and right are forced to zero.
     */
    private fun applyMargins(button: PromoTile) {
        val topMargin =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                button.topMargin,
                childView.resources.displayMetrics
            )
        val bottomMargin =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                button.bottomMargin,
                childView.resources.displayMetrics
            )

        childView.apply {
            // Requires a ConstraintLayout parent, or the cast throws; reassigning layoutParams
            // requests a new layout.
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(0, topMargin.toInt(), 0, bottomMargin.toInt())
            layoutParams = params
        }
    }

    override fun loadCard(cardData: ComponentData<Type>): Observable<ComponentAction> {
        childView.apply {
            text = (cardData.detail.text)
            setEnabled(cardData.detail.isEnabled)
            setSelected(false)
            applyButtonTextAppearance(cardData.detail.textAppearance, true)
            applyMargins(cardData.detail)
        }

        return childView.clicks().flatMap {
            cardData.detail.toComponentActionObservable(cardData, cardData.detail.text)
        }
    }
}
