/*
 * Binds a dek component by writing its text straight into the text view, and returns an empty
 * Observable that completes with no actions.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import databinding.TextCardBinding
import io.reactivex.Observable

public class TextCardBinder(view: View) : CardPresenter<ComponentDetail.Standard.Dek> {
    private val binding = TextCardBinding.bind(view)

    override fun loadCard(cardData: ComponentData<ComponentDetail.Standard.Dek>): Observable<ComponentAction> {
        // Direct assignment leaves visibility unchanged, even for empty text.
        binding.text.text = cardData.detail.text

        // Empty stream
        return Observable.empty()
    }
}
