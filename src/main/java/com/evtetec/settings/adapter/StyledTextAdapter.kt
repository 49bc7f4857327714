/*
 * Fills the device text settings card from string resources: a header, three paragraphs with one
 * styled span each, and a button whose tap emits the card's content as a tap event. applyBoldSpan
 * locates a substring in the full text and hands its start and length to the styling extension.
 */
package com.evtetec.settings.adapter

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.android.StringResources
import app.content2.DeviceTextSettingsContent
import cards.BindablePresenter
import com.evtetec.settings.R
import com.evtetec.settings.databinding.DeviceTextSettingsBinding
import com.evtetec.widget.styleabletext.Styling
import com.evtetec.widget.styleabletext.StylingInfo
import com.evtetec.widget.styleabletext.TypefaceStyle
import com.evtetec.widget.styleabletext.applyStyling
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent

class StyledTextAdapter(
    private val stringHelper: StringResources
) : BindablePresenter<DeviceTextSettingsContent>() {

    /**
     * Defaults style the whole string in bold.
     */
    private fun applyBoldSpan(
        view: TextView,
        fullString: String,
        boldSpan: String = fullString,
        boldType: TypefaceStyle = TypefaceStyle.BOLD
    ) {
        // Finds the first occurrence; for fullString "Open Settings" and boldSpan "Settings",
        // start is 5 and length 8.
        val start = fullString.indexOf(boldSpan)

        view.applyStyling(
            text = fullString,
            listOf(
                StylingInfo(
                    styling = Styling.TextStyle(boldType),
                    startIndex = start,
                    length = boldSpan.length
                )
            )
        )
    }

    override fun getLayoutId(): Int =
        R.layout.device_text_settings

    override fun createViewBinder(view: View): DeviceTextSettingsBinding =
        DeviceTextSettingsBinding.bind(view)

    override fun bindContent(
        viewBinder: ViewBinding,
        data: DeviceTextSettingsContent,
        cardCardEvent: PublishSubject<CardEvent>
    ) {
        require(viewBinder is DeviceTextSettingsBinding)

        with (viewBinder) {
            title.text = stringHelper.getString(R.string.device_text_header)

            // The styled substrings are fixed English text, and indexOf is case-sensitive, so they
            // match only when the resource's wording contains them exactly.
            applyBoldSpan(txtDeviceTextContent1, stringHelper.getString(R.string.device_text_content1), "Settings")
            applyBoldSpan(txtDeviceTextContent2, stringHelper.getString(R.string.device_text_content2), "Display > Text Size")
            // No span is given, so the whole note is italicised from index zero.
            applyBoldSpan(txtDeviceTextContentNote, stringHelper.getString(R.string.device_text_note), boldType = TypefaceStyle.ITALIC)

            button.text = stringHelper.getString(R.string.device_text_button)

            button.setOnClickListener {
                cardCardEvent.onNext(CardEvent.CardTappedEvent(data))
            }
        }
    }
}
