/*
 * Builds a radio group from an OptionContent's options and reports the user's choice. bindContent
 * first rebuilds the buttons with the change listener removed, then installs the listener, so only
 * user selections reach cardEvent. Each selection is sent as SettingsData.OptionsData holding the
 * content id and the chosen option's value.
 */
package com.evtetec.settings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.viewbinding.ViewBinding
import app.content2.OptionContent
import app.content2.SettingsData
import databinding.RadioButtonBinding
import databinding.RadioGroupBinding
import cards.BindablePresenter
import pinwheel.CardEvent
import io.reactivex.subjects.PublishSubject
import resources.R

class RadioGroupAdapter : BindablePresenter<OptionContent>() {

    override fun getLayoutId(): Int {
        return R.layout.radio_group
    }

    override fun createViewBinder(view: View): ViewBinding {
        return RadioGroupBinding.bind(view)
    }

    override fun bindContent(
        viewBinder: ViewBinding,
        data: OptionContent,
        cardEvent: PublishSubject<CardEvent>
    ) {
        require(viewBinder is RadioGroupBinding)

        //populate radio group with content
        populateOptions(data, viewBinder)

        // Installed after populateOptions so that checking the default button during population
        // emits nothing.
        viewBinder.b.setOnCheckedChangeListener { radioGroup, i ->
            onCheckedChanged(cardEvent, data, radioGroup, i)
        }
    }

    private fun onCheckedChanged(cardEvent: PublishSubject<CardEvent>, data: OptionContent, radioGroup: RadioGroup, i: Int) {
        // Passes back option data in the context of the radio group content
        val optionData = SettingsData.OptionsData(
            contentId = data.id,
            value = data.getSettingsOptions()?.let { options ->
                options.find { it.getOptionId() == i.toString() }?.getValue()
            }.toString()
        )

        cardEvent.onNext(CardEvent.CardTappedEvent(optionData))
    }

    private fun populateOptions(data : OptionContent, viewBinder : RadioGroupBinding) {
        // Removing the listener and the old buttons first means a repeated bind neither stacks
        // extra buttons nor fires selection events.
        viewBinder.b.setOnCheckedChangeListener(null)
        viewBinder.b.removeAllViews()
        data.getSettingsOptions()?.forEach { option ->
            val buttonBinding = RadioButtonBinding.inflate(LayoutInflater.from(viewBinder.b.context))
            buttonBinding.b.text = option.getLabel()
            // getOptionId must be a decimal integer string; otherwise toInt throws
            // NumberFormatException.
            buttonBinding.b.id = option.getOptionId().toInt()

            val params = RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            buttonBinding.b.layoutParams = params
            // The button whose value equals getDefaultKey starts checked.
            buttonBinding.b.isChecked = data.getDefaultKey() == option.getValue()
            viewBinder.b.addView(buttonBinding.b)
        }
    }
}
