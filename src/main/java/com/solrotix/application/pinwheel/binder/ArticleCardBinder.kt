/*
 * Binds a ContentLabel into the article card layout. The presenter base supplies the layout id and
 * wraps the inflated view in an ArticleCardBinding, then calls bindContent. bindContent fills in
 * the title and thumbnail and sends taps to the shared CardEvent subject as a CardTappedEvent.
 */
package com.solrotix.application.pinwheel.binder

import android.annotation.SuppressLint
import android.view.View
import androidx.viewbinding.ViewBinding
import app.card3.ContentLabel
import cards.BindablePresenter
import com.evtetec.extensions.applyText
import com.evtetec.ui.widgets.unison.loadUnisonImage
import com.solrotix.application.pinwheel.R
import com.solrotix.application.pinwheel.databinding.ArticleCardBinding
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent

/**
 * A binder to display content of the Article Card Type.
 */
internal class ArticleCardBinder : BindablePresenter<ContentLabel>() {

    override fun getLayoutId(): Int = R.layout.article_card

    override fun createViewBinder(view: View): ViewBinding {
        return ArticleCardBinding.bind(view)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun bindContent(
        viewBinder: ViewBinding,
        data: ContentLabel,
        cardCardEvent: PublishSubject<CardEvent>,
    ) {
        // Throws IllegalArgumentException if given a binding from another layout; after this line
        // the binder is smart-cast to ArticleCardBinding.
        require(viewBinder is ArticleCardBinding)

        val articleCard = viewBinder.content

        with(articleCard) {
            articleTitleText.applyText(data.getLabel())
            // The listener is set on the root of the nested content binding, not on the outer card
            // root.
            root.setOnClickListener { emitCardClick(cardCardEvent, data, it) }
            thumbnailImageView.loadUnisonImage(
                url = data.getContentDescription(),
                drawable = thumbnailImageView.context.getDrawable(R.drawable.image_placeholder),
            )
        }
    }

    private fun emitCardClick(
        cardCardEvent: PublishSubject<CardEvent>,
        data: ContentLabel,
        it: View?,
    ) {
        cardCardEvent.onNext(CardEvent.CardTappedEvent(data))
    }
}
