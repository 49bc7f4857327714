/*
 * Binds a ToggleContent to a labelled switch from R.layout.switch_card and reports user toggles as
 * SettingsData.ToggleData carrying the content id and the new state.
 */
package com.evtetec.settings.adapter

import android.view.View
import android.widget.CompoundButton
import androidx.viewbinding.ViewBinding
import app.content2.ToggleContent as ContentItem
import app.content2.SettingsData
import databinding.SwitchCardBinding
import cards.BindablePresenter
import pinwheel.CardEvent
import io.reactivex.subjects.PublishSubject
import resources.R

class SwitchCardAdapter : BindablePresenter<ContentItem>() {

    override fun getLayoutId(): Int {
        return R.layout.switch_card
    }

    override fun createViewBinder(view: View): ViewBinding {
        return SwitchCardBinding.bind(view)
    }

    override fun bindContent(viewBinder: ViewBinding, data: ContentItem, cardEvent: PublishSubject<CardEvent>) {
        require(viewBinder is SwitchCardBinding)

        viewBinder.b.text = data.title
        // labelFor points b at c's id, so accessibility services treat b's text as the label for
        // c.
        viewBinder.b.labelFor = viewBinder.c.id
        // The listener is dropped before isChecked is set from data.isOn, so restoring the saved
        // state emits no event. It is attached again afterwards to catch user changes.
        viewBinder.c.setOnCheckedChangeListener(null)
        viewBinder.c.isChecked = data.isOn
        viewBinder.c.setOnCheckedChangeListener { compoundButton, isChecked ->
            onCheckedChanged(cardEvent, data, compoundButton, isChecked)
        }
    }

    private fun onCheckedChanged(cardEvent: PublishSubject<CardEvent>, data: ContentItem, compoundButton: CompoundButton, isChecked: Boolean) {
        // compoundButton is unused; only the content id and isChecked are sent.
        cardEvent.onNext(CardEvent.CardTappedEvent(SettingsData.ToggleData(data.contentId, isChecked)))
    }
}
