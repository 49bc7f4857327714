/*
 * Renders a note card: body text with its own styles plus a bold clickable span for each link, and
 * a title whose absence also hides the separator. Each loadCard call creates a fresh serialized
 * PublishSubject, hands it to every link span's click handler and returns it. Link taps therefore
 * reach only subscribers of that call's Observable, and only after they subscribe.
 */
package com.evtetec.prism.cards.ui

import android.net.Uri
import android.view.View
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.model.core.LinkSpan
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.widget.styleabletext.Styling
import com.evtetec.widget.styleabletext.StylingInfo
import com.evtetec.widget.styleabletext.applyStyling
import databinding.ComponentNoteBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import app.card2.CardPresenter
import app.card2.ComponentAction

class NoteComponentBinder(view: View) : CardPresenter<ComponentDetail.Standard.Note> {

    private val binding = ComponentNoteBinding.bind(view)

    override fun loadCard(cardData: ComponentData<ComponentDetail.Standard.Note>): Observable<ComponentAction> {
        val clicksSubject = PublishSubject.create<ComponentAction>().toSerialized()
        bindLinks(cardData, clicksSubject)
        bindTitle(cardData.detail.title)

        return clicksSubject
    }

    private fun bindLinks(cardData: ComponentData<ComponentDetail.Standard.Note>, clicksSubject: Subject<ComponentAction>) {
        // The styles are copied into a mutable list so that link spans can be appended after them.
        val styling: MutableList<StylingInfo> = cardData.detail.styles.toMutableList()

        val links: List<StylingInfo> = cardData.detail.links.map { style ->
            val clickableStyling = styleToStyling(style, clicksSubject, cardData)
            // Each link span keeps the link's own start and length, so links and styles are laid
            // over the same text.
            StylingInfo(clickableStyling, style.start, style.length)
        }

        styling += links

        // Styled rendering needs both at least one span and non-empty text. Otherwise the raw text
        // goes through updateTextOrGone.
        if (styling.isNotEmpty() && cardData.detail.text.isNotEmpty())
            binding.noteText.applyStyling(cardData.detail.text, styling)
        else
            binding.noteText.updateTextOrGone(text = cardData.detail.text)
    }

    private fun bindTitle(title: String?) {
        // A null or blank title hides both the title and the separator, and the separator is shown
        // only together with a title.
        if (title.isNullOrBlank()) {
            binding.noteTitle.setGone()
            binding.noteSeparator.setGone()
        } else {
            binding.noteTitle.updateTextOrGone(title)
            binding.noteSeparator.show()
        }
    }

    // Bold clickable span that emits the link's URI as a component action.
    fun styleToStyling(link: LinkSpan,
                       clickSubject: Subject<ComponentAction>,
                       data: ComponentData<ComponentDetail.Standard.Note>) =
            Styling.Clickable(
                    bold = true,
                    onClick = {
                        val uri = Uri.parse(link.url)
                        clickSubject.onNext(ComponentAction(uri, data))
                    })

}
