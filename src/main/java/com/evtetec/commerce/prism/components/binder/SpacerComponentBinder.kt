/*
 * Renders vertical empty space whose height comes from the card data, given in dp. It emits no
 * actions.
 */
package com.evtetec.commerce.prism.components.binder

import android.util.TypedValue
import android.view.View
import app.prism.data.SpacerData
import com.evtetec.prism.card.ComponentData
import databinding.SpacerBinding
import io.reactivex.Observable
import app.card2.CardPresenter
import app.card2.ComponentAction
import kotlin.math.roundToInt

/**
 * Renders spacer card.
 */
class SpacerComponentBinder(view: View) : CardPresenter<SpacerData> {

    private val binding = SpacerBinding.bind(view)

    override fun loadCard(cardData: ComponentData<SpacerData>): Observable<ComponentAction> {
        val height = cardData.detail.height
        // A zero or negative height collapses the view entirely.
        if (height <= 0) {
            binding.root.visibility = View.GONE
        } else {
            // Setting VISIBLE undoes a GONE left by an earlier bind of this view.
            binding.root.visibility = View.VISIBLE
            // Converts dp to pixels and rounds. For example, 8 dp at density 2 gives 16 px.
            binding.root.layoutParams.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                height.toFloat(),
                binding.root.resources.displayMetrics
            ).roundToInt()
        }
        return Observable.never<ComponentAction>()
    }
}
