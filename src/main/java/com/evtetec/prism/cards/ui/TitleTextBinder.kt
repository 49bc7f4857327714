/*
 * Binds a title component, marking the title view as an accessibility heading before setting its
 * text, and returns an Observable that never emits or completes.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.extensions.setAccessibilityHeading
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import databinding.TitleTextCardBinding
import io.reactivex.Observable

public class TitleTextBinder(view: View) : CardPresenter<ComponentDetail.Standard.Title> {
    private val binding = TitleTextCardBinding.bind(view)

    override fun loadCard(cardData: ComponentData<ComponentDetail.Standard.Title>): Observable<ComponentAction> {
        // The heading flag is set on every bind, not only when the view is created.
        binding.title.setAccessibilityHeading()
        binding.title.text = cardData.detail.text

        // Stream that never emits
        return Observable.never()
    }
}
