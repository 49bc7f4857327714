/*
 * Presents a TextOnlyContent as a text card from R.layout.spacing_card. It passes the spacing flag
 * to setSpacerVisibility, sets the title, maps the content's text position to a gravity and
 * applies an optional text appearance override.
 */
package com.evtetec.settings.adapter

import android.view.Gravity
import android.view.View
import androidx.viewbinding.ViewBinding
import app.content2.TextOnlyContent
import com.evtetec.extensions.setSpacerVisibility
import com.evtetec.settings.data.DisplayTextPosition
import databinding.SpacingCardBinding
import cards.BindablePresenter
import pinwheel.CardEvent
import io.reactivex.subjects.PublishSubject
import resources.R

class SpacingCardAdapter : BindablePresenter<TextOnlyContent>() {

    override fun getLayoutId(): Int {
        return R.layout.spacing_card
    }

    override fun createViewBinder(view: View): ViewBinding {
        return SpacingCardBinding.bind(view)
    }

    override fun bindContent(
        viewBinder: ViewBinding,
        data: TextOnlyContent,
        cardEvent: PublishSubject<CardEvent>
    ) {
        require(viewBinder is SpacingCardBinding)

        viewBinder.b.setSpacerVisibility(data.isShowAdditionalSpacing)
        viewBinder.c.text = data.title
        // The when is used as an expression with no else branch, so it must cover every
        // DisplayTextPosition; adding a new position fails to compile until it gets a branch here.
        viewBinder.c.gravity = data.textPosition.let { position ->
            when (position) {
                DisplayTextPosition.LEFT -> Gravity.START
                DisplayTextPosition.RIGHT -> Gravity.END
                DisplayTextPosition.CENTER -> Gravity.CENTER
            }
        }

        // A null override leaves the current text appearance unchanged.
        data.textThemeOverride?.let { viewBinder.c.setTextAppearance(it) }
    }
}
