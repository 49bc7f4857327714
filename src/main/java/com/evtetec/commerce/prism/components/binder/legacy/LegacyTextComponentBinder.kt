/*
 * Binds a legacy HTML text card whose look comes from its data: loadCard parses the text, picks a
 * font resource, and sets the size in sp, the alignment and the vertical margins in dp. It then
 * returns taps on the text mapped through textAction. applyFont fetches the font asynchronously,
 * so it may land after loadCard returns.
 */
package com.evtetec.commerce.prism.components.binder.legacy

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.commerce.screen.view.TextAlign
import com.evtetec.commerce.prism.components.data.legacy.LegacyTextData
import com.evtetec.log.Logger2
import com.evtetec.prism.card.ComponentData
import databinding.TextLayoutBinding
import io.reactivex.Observable
import resources.FontResources
import com.jakewharton.rxbinding3.view.clicks
class LegacyTextComponentBinder(view: View) : CardPresenter<LegacyTextData> {

    private val binding = TextLayoutBinding.bind(view)

    private fun applyFont(view: TextView, context: Context, fontId: Int) {
        // With a null handler, ResourcesCompat delivers the callback on the main thread, so
        // setting the typeface there is allowed; on failure the view keeps its current typeface
        // and the reason is logged.
        ResourcesCompat.getFont(
            context, fontId, object : ResourcesCompat.FontCallback() {
                override fun onFontRetrievalFailed(reason: Int) {
                    Logger2.error().log("Failed to retrieve font: {$reason}")
                }

                override fun onFontRetrieved(typeface: Typeface) {
                    view.typeface = typeface
                }
            }, null
        )
    }

    private fun applyMargins(data: LegacyTextData, view: TextView) {
        // Margins arrive in dp and are converted with the display density: at density 2.0 a
        // marginTop of 8 becomes 16 px, and toInt truncates, so 8.5 dp at density 1.5 gives 12 px.
        val marginTopPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            data.marginTop,
            binding.root.resources.displayMetrics
        )
        val marginBottomPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            data.marginBottom,
            binding.root.resources.displayMetrics
        )

        // The cast requires the text view to sit in a ConstraintLayout and throws
        // ClassCastException otherwise; the start and end margins are reset to 0.
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, marginTopPx.toInt(), 0, marginBottomPx.toInt())
        // Assigning the params back is what makes the view request a new layout with the changed
        // margins.
        view.layoutParams = layoutParams
    }

    override fun loadCard(cardData: ComponentData<LegacyTextData>): Observable<ComponentAction> {
        binding.text.text = HtmlCompat.fromHtml(
            cardData.detail.text,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        val fontId = when (cardData.detail.fontType) {
            LegacyTextData.CommerceFontType.ROBOTO_MEDIUM -> {
                FontResources.robotoMedium
            }
            LegacyTextData.CommerceFontType.ROBOTO_REGULAR -> {
                FontResources.robotoRegular
            }
            LegacyTextData.CommerceFontType.ROBOTO_BLACK -> {
                FontResources.robotoBlack
            }
            LegacyTextData.CommerceFontType.ROBOTO_BOLD -> {
                FontResources.robotoBold
            }
            LegacyTextData.CommerceFontType.ROBOTO -> {
                FontResources.roboto
            }
        }

        applyFont(binding.text, binding.root.context, fontId)
        binding.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, cardData.detail.textSize.toFloat())
        // LEFT and RIGHT map to start and end, so they follow the text direction; any value not
        // listed falls to the empty else and keeps the alignment already on the view.
        when (cardData.detail.textAlign) {
            TextAlign.LEFT -> {
                binding.text.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            }
            TextAlign.CENTER -> {
                binding.text.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
            TextAlign.RIGHT -> {
                binding.text.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            }
            else -> {
            }
        }

        applyMargins(cardData.detail, binding.text)

        return binding.text.clicks().flatMap {
            cardData.detail.textAction(cardData)
        }
    }
}
