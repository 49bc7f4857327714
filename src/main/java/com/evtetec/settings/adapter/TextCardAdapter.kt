/*
 * Presents an AuthenticationTextContent as a clickable text card from R.layout.text_card. It sets
 * the title, aligns it from the content's text position, gives the whole card a description and a
 * clickable role for accessibility, and emits CardTappedEvent with the content on each tap.
 */
package com.evtetec.settings.adapter

import android.view.Gravity
import android.view.View
import androidx.viewbinding.ViewBinding
import app.content2.AuthenticationTextContent
import com.evtetec.extensions.setAccessibilityClickable
import com.evtetec.settings.data.DisplayTextPosition
import databinding.TextCardBinding
import cards.BindablePresenter
import pinwheel.CardEvent
import io.reactivex.subjects.PublishSubject
import resources.R

class TextCardAdapter : BindablePresenter<AuthenticationTextContent>() {

    override fun getLayoutId(): Int {
        return R.layout.text_card
    }

    override fun createViewBinder(view: View): ViewBinding {
        return TextCardBinding.bind(view)
    }

    override fun bindContent(
        viewBinder: ViewBinding,
        data: AuthenticationTextContent,
        cardEvent: PublishSubject<CardEvent>
    ) {
        require(viewBinder is TextCardBinding)

        viewBinder.b.text = data.title
        // Compares raw value fields, so any value not equal to RIGHT's or CENTER's, LEFT's
        // included, falls back to Gravity.START; for example, RIGHT's value yields Gravity.END.
        viewBinder.b.gravity = data.textPosition.value.let { position ->
            when {
                (position == DisplayTextPosition.RIGHT.value) -> Gravity.END
                (position == DisplayTextPosition.CENTER.value) -> Gravity.CENTER
                else -> Gravity.START
            }
        }

        // Runs after the title is set, because the description is copied from b's current text.
        applyAccessibility(viewBinder)

        viewBinder.root.setOnClickListener { view ->
            onItemClicked(cardEvent, data, view)
        }
    }

    private fun onItemClicked(cardEvent: PublishSubject<CardEvent>, data: AuthenticationTextContent, view: View) {
        cardEvent.onNext(CardEvent.CardTappedEvent(data))
    }

    private fun applyAccessibility(viewBinder: TextCardBinding) {
        // The text is copied at bind time; later changes to b's text do not update the
        // description.
        viewBinder.root.contentDescription = viewBinder.b.text
        viewBinder.root.setAccessibilityClickable()
    }
}
