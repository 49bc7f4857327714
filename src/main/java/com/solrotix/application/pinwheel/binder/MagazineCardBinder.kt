/*
 * Binds CardActions into the magazine card. label and hint fill the title and date, and action and
 * footer are used as the image URLs for the thumbnail and cover, both with the same placeholder. A
 * tap on the root sends a CardTappedEvent to the shared subject.
 */
package com.solrotix.application.pinwheel.binder

import android.view.View
import androidx.viewbinding.ViewBinding
import app.card3.CardActions
import cards.BindablePresenter
import com.evtetec.extensions.applyText
import com.evtetec.ui.widgets.unison.loadImageWithPlaceholder
import com.solrotix.application.pinwheel.R
import com.solrotix.application.pinwheel.databinding.MagazineCardBinding
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent

class MagazineCardBinder : BindablePresenter<CardActions>() {

    override fun getLayoutId() = R.layout.magazine_card

    override fun createViewBinder(view: View): ViewBinding = MagazineCardBinding.bind(view)

    override fun bindContent(
        viewBinder: ViewBinding,
        data: CardActions,
        cardCardEvent: PublishSubject<CardEvent>,
    ) {
        // Throws IllegalArgumentException for any other binding type, then smart-casts so the with
        // block can reach the magazine views.
        require(viewBinder is MagazineCardBinding)

        with(viewBinder) {
            magazineIssueTitle.applyText(data.label)
            magazineIssueDate.applyText(data.hint)
            magazineThumbnail.loadImageWithPlaceholder(data.action, placeholderId = R.drawable.image_placeholder)
            magazineCover.loadImageWithPlaceholder(data.footer, placeholderId = R.drawable.image_placeholder)
            root.setOnClickListener { emitCardClick(cardCardEvent, data, it) }
        }
    }

    private fun emitCardClick(
        cardCardEvent: PublishSubject<CardEvent>,
        data: CardActions,
        it: View?,
    ) {
        cardCardEvent.onNext(CardEvent.CardTappedEvent(data))
    }
}
