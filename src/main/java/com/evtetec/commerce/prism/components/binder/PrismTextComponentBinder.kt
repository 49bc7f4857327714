/*
 * Binds PrismTextData to a single TextView. loadCard chooses between HTML text and a prebuilt
 * spannable with clickable links, maps the alignment and applies the text appearance. It then sets
 * the margins and the accessibility heading flag. applyMargins converts dp values to pixels and
 * takes the side spacing from computeHorizontalMargin. The returned stream maps each click on the
 * text through the detail's toComponent.
 */
package com.evtetec.commerce.prism.components.binder

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.commerce.screen.view.TextAlign
import com.evtetec.extensions.setAccessibilityHeading
import com.evtetec.prism.card.ComponentData
import databinding.TextLayoutBinding
import io.reactivex.Observable
import app.prism.data.PrismTextData
import commerce.DimenRes
import ui.text.applyTextAppearance
import com.jakewharton.rxbinding3.view.clicks
class PrismTextComponentBinder constructor(view: View) : CardPresenter<PrismTextData> {

    private val binding = TextLayoutBinding.bind(view)
    private val resources: Resources
        get() = binding.root.resources

    private fun applyMargins(textData: PrismTextData, view: TextView) {
        val topMargin =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                textData.topMargin,
                resources.displayMetrics
            )
        val bottomMargin =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                textData.bottomMargin,
                resources.displayMetrics
            )

        val horizontalMargin = computeHorizontalMargin(textData)

        view.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            // Both branches give each side the same value; grouped text sets left and right, while
            // other text sets start and end.
            if (textData.partOfGroup) {
                params.setMargins(
                    horizontalMargin,
                    topMargin.toInt(),
                    horizontalMargin,
                    bottomMargin.toInt()
                )
            } else {
                params.marginStart = horizontalMargin
                params.topMargin = topMargin.toInt()
                params.marginEnd = horizontalMargin
                params.bottomMargin = bottomMargin.toInt()
            }
            layoutParams = params
        }
    }

    /**
     * Marks the view as a heading when bool is true; a false value clears the heading flag.
     */
    private fun showIfTrue(view: TextView, bool: Boolean) {
        // The else branch matters if loadCard runs again on this view: without it, a heading flag
        // set for an earlier first item would stay.
        if (bool) {
            view.setAccessibilityHeading()
        } else {
            ViewCompat.setAccessibilityHeading(view, false)
        }
    }

    /**
     * An explicit sideMargin wins; for example, 12dp at density 3 gives 36px. When sideMargin is
     * exactly 0, grouped text gets no side margin and other text uses the textHorizontalMargin
     * resource.
     */
    private fun computeHorizontalMargin(textData: PrismTextData): Int {
        return if (textData.sideMargin != 0f) {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                textData.sideMargin,
                resources.displayMetrics
            ).toInt()
        } else {
            when (textData.partOfGroup) {
                true -> 0
                else -> resources.getDimension(DimenRes.textHorizontalMargin).toInt()
            }
        }
    }

    override fun loadCard(cardData: ComponentData<PrismTextData>): Observable<ComponentAction> {
        binding.text.apply {
            // Reset on every bind, before the text appearance is applied.
            isAllCaps = (false)

            // A null or empty spannable falls back to parsing text as HTML in legacy mode, which
            // separates block elements with blank lines.
            if (cardData.detail.spannableStringBuilder.isNullOrEmpty()) {
                text = (HtmlCompat.fromHtml(cardData.detail.text, HtmlCompat.FROM_HTML_MODE_LEGACY))
            } else {
                text = (SpannableStringBuilder(cardData.detail.spannableStringBuilder))
                // makes links in the text clickable
                movementMethod = LinkMovementMethod.getInstance()
                styleLinks(this)
            }

            // Used as an expression, this when must cover every TextAlign value, so a new value
            // fails to compile until it is mapped.
            textAlignment = when (cardData.detail.textAlign) {
                TextAlign.LEFT -> View.TEXT_ALIGNMENT_TEXT_START
                TextAlign.CENTER -> View.TEXT_ALIGNMENT_CENTER
                TextAlign.RIGHT -> View.TEXT_ALIGNMENT_TEXT_END
            }

            applyTextAppearance(cardData.detail.textAppearance)
            applyMargins(cardData.detail, this)
            showIfTrue(this, cardData.detail.firstItem)
        }

        return binding.text.clicks().flatMap {
            cardData.detail.toComponent(cardData)
        }
    }
}
