/*
 * Presents a settings item as a tappable row from R.layout.chevron_link: createViewBinder wraps
 * the view in ChevronLinkBinding, and bindContent fills it from a BaseSettingsItem and routes taps
 * into the shared cardEvent subject.
 */
package com.evtetec.settings.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import app.content2.BaseSettingsItem
import com.evtetec.extensions.showOrInvisible
import databinding.ChevronLinkBinding
import cards.BindablePresenter
import pinwheel.CardEvent
import io.reactivex.subjects.PublishSubject
import resources.R

class ChevronLinkAdapter : BindablePresenter<BaseSettingsItem>() {

    override fun getLayoutId(): Int {
        return R.layout.chevron_link
    }

    override fun createViewBinder(view: View): ViewBinding {
        return ChevronLinkBinding.bind(view)
    }

    override fun bindContent(
        viewBinder: ViewBinding,
        data: BaseSettingsItem,
        cardEvent: PublishSubject<CardEvent>
    ) {
        // bindContent works only with the binding type made by createViewBinder; any other
        // ViewBinding makes require throw IllegalArgumentException.
        require(viewBinder is ChevronLinkBinding)

        viewBinder.c.text = data.title
        viewBinder.b.showOrInvisible(data.isVisible)
        // setOnClickListener replaces any earlier listener, so a tap always reports the item from
        // the latest bind.
        viewBinder.root.setOnClickListener { view ->
            onItemClicked(cardEvent, data, view)
        }
    }

    private fun onItemClicked(cardEvent: PublishSubject<CardEvent>, data: BaseSettingsItem, view: View) {
        // The whole item is sent inside CardTappedEvent; the view argument is not used.
        cardEvent.onNext(CardEvent.CardTappedEvent(data))
    }
}
