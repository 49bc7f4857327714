/*
 * Binds a byline component: the view binding is made once per view, loadCard passes the detail's
 * override text to setTextOrGone, and the returned empty Observable completes with no actions.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.extensions.setTextOrGone
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import databinding.CardBylineBinding
import io.reactivex.Observable

public class BylineCardBinder(view: View) : CardPresenter<ComponentDetail.Standard.Byline> {
    private val binding = CardBylineBinding.bind(view)

    override fun loadCard(cardData: ComponentData<ComponentDetail.Standard.Byline>): Observable<ComponentAction> {
        cardData.detail.run {
            // Backticks are required here because override is a Kotlin keyword.
            binding.byline.setTextOrGone(`override`)
        }
        // Empty stream
        return Observable.empty()
    }
}
