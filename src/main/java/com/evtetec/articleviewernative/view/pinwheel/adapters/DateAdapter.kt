/*
 * Shows a section's date as a single subtitle line. The raw UTC string is converted to a full
 * month-day-year form, or to a relative form when the date's semantics are Relative, and is
 * prefixed by the kind of date. If parsing fails, the line is hidden.
 */
package com.evtetec.articleviewernative.view.pinwheel.adapters

import android.view.View
import androidx.viewbinding.ViewBinding
import app.article.ArticleSectionItem
import cards.BindablePresenter
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show
import com.evtetec.mvi.view.helper.app.DatePattern
import com.evtetec.model.article.ArticleSection
import com.evtetec.model.core.DateSemantic
import com.evtetec.model.core.DateType
import app.databinding.SubtitleBinding
import io.reactivex.subjects.PublishSubject
import java.text.ParseException
import pinwheel.CardEvent
import resources.LayoutIds
import app.android.convertDate

class DateAdapter : BindablePresenter<ArticleSectionItem<ArticleSection.DateSection>>() {

    private fun formatDate(semantic: DateSemantic, date: String): String {
        // A ParseException becomes an empty string, which bindContent treats as meaning there is
        // no date.
        return try {
            convertDate(DatePattern.UTC, DatePattern.FULL_MONTH_DAY_YEAR, date, semantic == DateSemantic.Relative)
        } catch (e: ParseException) {
            ""
        }
    }

    private fun getDatePrefix(dateValue: DateType): String {
        return when (dateValue) {
            // Iso dates share the publication prefix, so the result is, for example, "Published "
            // followed by the formatted date.
            DateType.Publication, DateType.Iso -> "Published "
            DateType.Modified -> "Modified "
        }
    }

    override fun getLayoutId(): Int = LayoutIds.subtitle

    override fun createViewBinder(view: View): ViewBinding {
        return SubtitleBinding.bind(view)
    }

    override fun bindContent(
        viewBinder: ViewBinding,
        data: ArticleSectionItem<ArticleSection.DateSection>,
        cardCardEvent: PublishSubject<CardEvent>
    ) {
        require(viewBinder is SubtitleBinding)

        with(data.section.date) {

            // Inside run, this is the formatted date, so the text becomes the prefix followed by
            // that date. The elvis branch hides the view when formatting produced an empty string.
            formatDate(semantics, date).takeIf { formattedDate ->
                formattedDate.isNotEmpty()
            }?.run {
                viewBinder.textView.show()
                getDatePrefix(value).also { prefix ->
                    viewBinder.textView.text = "$prefix$this"
                }
            } ?: run {
                viewBinder.textView.setGone()
            }
        }
    }
}
