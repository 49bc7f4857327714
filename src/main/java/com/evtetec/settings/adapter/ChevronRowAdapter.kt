/*
 * Presents a settings item as a row from R.layout.chevron_row with a title, an optional subtitle
 * and a click handler that emits CardTappedEvent on cardEvent. bindContent sets the texts first
 * and builds the accessibility description only afterwards, because that description is read from
 * the views' current text.
 */
package com.evtetec.settings.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import app.content2.BaseSettingsItem
import com.evtetec.extensions.setAccessibilityClickable
import com.evtetec.extensions.showOrInvisible
import com.evtetec.extensions.toContentDescription
import databinding.ChevronRowBinding
import cards.BindablePresenter
import pinwheel.CardEvent
import io.reactivex.subjects.PublishSubject
import resources.R

class ChevronRowAdapter : BindablePresenter<BaseSettingsItem>() {

    override fun getLayoutId(): Int {
        return R.layout.chevron_row
    }

    override fun createViewBinder(view: View): ViewBinding {
        return ChevronRowBinding.bind(view)
    }

    override fun bindContent(
        viewBinder: ViewBinding,
        data: BaseSettingsItem,
        cardEvent: PublishSubject<CardEvent>
    ) {
        // Throws IllegalArgumentException unless given the ChevronRowBinding created by
        // createViewBinder.
        require(viewBinder is ChevronRowBinding)

        viewBinder.d.text = data.title
        viewBinder.b.showOrInvisible(data.isVisible)
        // A non-null subTitle is shown. A null one collapses c with GONE so it takes no space,
        // unlike the INVISIBLE state used for b. The let block yields Unit rather than null, so
        // run executes only when subTitle is null.
        data.subTitle?.let { text ->
            viewBinder.c.text = text
            viewBinder.c.visibility = View.VISIBLE
        } ?: run {
            viewBinder.c.visibility = View.GONE
        }

        // Must follow the text updates; if called earlier, it would describe the text from the
        // previous bind.
        applyAccessibility(viewBinder)

        viewBinder.root.setOnClickListener { view ->
            onItemClicked(cardEvent, data, view)
        }
    }

    private fun onItemClicked(cardEvent: PublishSubject<CardEvent>, data: BaseSettingsItem, view: View) {
        cardEvent.onNext(CardEvent.CardTappedEvent(data))
    }

    private fun applyAccessibility(viewBinder: ChevronRowBinding) {
        // Combines d and then c through toContentDescription into a single description on the
        // whole row.
        viewBinder.root.contentDescription = listOf(viewBinder.d, viewBinder.c).toContentDescription()
        viewBinder.root.setAccessibilityClickable()
    }
}
