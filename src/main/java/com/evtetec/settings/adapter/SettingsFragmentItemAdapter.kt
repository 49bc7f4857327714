/*
 * Binds a settings row linking to a page: title from the content, subtitle from the label of the
 * first option across the page's sections whose id equals the content's subTitle, and a tap emits
 * the page as a tap event. The accessibility description is rebuilt from both texts after each
 * change.
 */
package com.evtetec.settings.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.viewbinding.ViewBinding
import app.content2.PageContent
import cards.BindablePresenter
import com.evtetec.extensions.setAccessibilityButtonRole
import com.evtetec.extensions.toContentDescription
import com.evtetec.extensions.updateTextOrGoneWithTwoLines
import com.evtetec.settings.R
import com.evtetec.settings.databinding.SettingsFragmentItemBinding
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent

class SettingsFragmentItemAdapter : BindablePresenter<PageContent>() {
    override fun getLayoutId(): Int =
        R.layout.settings_fragment_item

    @SuppressLint("SetTextI18n")
    override fun bindContent(
        viewBinder: ViewBinding,
        data: PageContent,
        cardCardEvent: PublishSubject<CardEvent>
    ) {
        require(viewBinder is SettingsFragmentItemBinding)

        viewBinder.title.text = data.title

        var label: String? = null
        // Disposing right after subscribing means only sections emitted during the subscribe call
        // can set the label.
        data.page?.sections?.forEach { maybe ->
            val disposable = maybe.subscribe { section ->
                label = label ?: section.content.mapNotNull { content ->
                    content.options?.firstOrNull { option ->
                        option.getOptionId() == data.subTitle
                    }?.getLabel()
                }.firstOrNull()
                viewBinder.subTitle.updateTextOrGoneWithTwoLines(
                    label,
                    "\n"
                )
                applyBarrier(viewBinder)
            }
            disposable.dispose()
        }

        // Sets the description even when the page or its sections are null.
        applyBarrier(viewBinder)

        viewBinder.root.setOnClickListener {
            cardCardEvent.onNext(CardEvent.CardTappedEvent(data.page))
        }
    }

    private fun applyBarrier(binding: SettingsFragmentItemBinding) {
        with (binding) {
            root.setAccessibilityButtonRole(
                listOf(
                    title,
                    subTitle
                ).toContentDescription()
            )
        }
    }

    override fun createViewBinder(view: View): SettingsFragmentItemBinding =
        SettingsFragmentItemBinding.bind(view)
}
