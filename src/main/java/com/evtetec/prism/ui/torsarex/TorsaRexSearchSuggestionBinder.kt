/*
 * Renders a condensed card as search suggestion text. The leading prefix and the trailing
 * suggested part get different appearances, the first letter and the suggested part are
 * uppercased, and only the suggested part is clickable. Each click is pushed into a serialized
 * subject that loadCard returns, carrying the optional text, the tap action and this card's data.
 */
package com.evtetec.prism.ui.torsarex

import android.graphics.Color
import android.view.View
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail.CardDetail.CondensedCard
import com.evtetec.widget.styleabletext.Case
import com.evtetec.widget.styleabletext.StylingInfo
import com.evtetec.widget.styleabletext.Styling
import com.evtetec.widget.styleabletext.applyStyling
import app.card2.CardPresenter
import app.card2.ComponentAction
import resources.TextAppearances
import databinding.ContentPackage2
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Binds [CondensedCard] details that are shown as clickable search suggestion text.
 */
class TorsaRexSearchSuggestionBinder(view: View) : CardPresenter<CondensedCard> {

    private val binding = ContentPackage2.bind(view)

    override fun loadCard(cardData: ComponentData<CondensedCard>): Observable<ComponentAction> {
        return binding.bindCondensedText(cardData)
    }

    private fun ContentPackage2.bindCondensedText(data: ComponentData<CondensedCard>): Observable<ComponentAction> {
        // toSerialized makes concurrent onNext calls reach subscribers one at a time. A new
        // subject per bind ties clicks to the observable returned for this bind only, and a
        // PublishSubject drops clicks made before anyone subscribes.
        val clickSubject = PublishSubject.create<ComponentAction>().toSerialized()
        browseCondensedText.applyStyling(
            data.detail.primaryText,
            data.buildSuggestedCardStyling(clickSubject))
        return clickSubject
    }

    /**
     * Sets case, text appearance and clicks on the text based on the data.
     */
    private fun ComponentData<CondensedCard>.buildSuggestedCardStyling(
        actionSubject: Subject<ComponentAction>
    ): List<StylingInfo> {
        // This shadows the receiver's detail property for the click lambda. Inside that lambda,
        // `this` is still the ComponentData, which is sent with the action.
        val detail = detail
        // Example: primary "show me news" (12) and optional "news" (4) give offset 8. The prefix
        // is styled over 0 to 8, and the suggestion is uppercased, linked and clickable over 8 to
        // 12.
        val optionalOffset = detail.primaryText.length - detail.cardStyle.optionalText.length
        // The clickable span uses a white link colour and no underline. When the prefix is empty,
        // the offset is 0 and the first-letter uppercase range overlaps the suggestion range.
        return listOf(
                // First letter of suggestion card is always capital
                StylingInfo(Styling.TextCase(Case.UPPERCASE), 0, 1),
                // Suggested part of the text is upper case
                StylingInfo(Styling.TextCase(Case.UPPERCASE), optionalOffset, detail.cardStyle.optionalText.length),

                StylingInfo(Styling.TextAppearance(TextAppearances.suggestionPrefix), 0, optionalOffset),
                StylingInfo(Styling.TextAppearance(TextAppearances.suggestionLink), optionalOffset, detail.cardStyle.optionalText.length),
                StylingInfo(Styling.Clickable(
                    linkColor = Color.WHITE,
                    enableUnderline = false,
                    onClick = {
                        actionSubject.onNext(ComponentAction(
                                ComponentAction.Action(detail.cardStyle.optionalText, detail.tapAction),
                                this))
                    }
                ),
                        optionalOffset, detail.cardStyle.optionalText.length)
        )
    }
}
