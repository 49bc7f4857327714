/*
 * Binds CardTitled into the text card by putting its headline into the title view. Unlike the
 * other binders, it sets no click listener and never writes to cardCardEvent, so taps emit no
 * CardEvent.
 */
package com.solrotix.application.pinwheel.binder

import android.annotation.SuppressLint
import android.view.View
import androidx.viewbinding.ViewBinding
import app.card3.CardTitled
import cards.BindablePresenter
import com.solrotix.application.pinwheel.R
import com.solrotix.application.pinwheel.databinding.TextCardBinding
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent

internal class TextCardBinder : BindablePresenter<CardTitled>() {

    override fun getLayoutId() = R.layout.text_card

    override fun createViewBinder(view: View): ViewBinding {
        return TextCardBinding.bind(view)
    }

    @SuppressLint("SetTextI18n")
    override fun bindContent(
        viewBinder: ViewBinding,
        data: CardTitled,
        cardCardEvent: PublishSubject<CardEvent>
    ) {
        // Throws IllegalArgumentException for a binding from any other layout.
        require(viewBinder is TextCardBinding)
        with(viewBinder) {
            cardTitle.text = data.getHeadline()
        }
    }
}
