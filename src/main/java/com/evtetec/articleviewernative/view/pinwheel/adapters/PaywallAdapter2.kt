/*
 * Binds a paywall card whose content depends on the section's metering state. Metered sections
 * show a message with the remaining count in bold and a colored action, hide the icon and divider,
 * and report metering events. Unlimited sections show a fixed message and action, show the icon
 * and divider, and report upsell events, and the icon acts as a close button. In both states a
 * card click publishes a content event built from the item's identifier and the article id.
 */
package com.evtetec.articleviewernative.view.pinwheel.adapters

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import article.ArticleMeteringEvent
import article.ArticleUpsellEvent
import app.article.ArticleContentPayload
import app.article.ArticleSectionItem
import app.article.SectionType
import cards.BindablePresenter
import com.evtetec.courier.SendingCourier
import com.evtetec.extensions.setGone
import com.evtetec.model.article.ArticleSection
import app.databinding.CardTextBinding
import app.android.ColorResolver
import app.android.StringResources
import app.android.appendColored
import app.android.appendSpace
import io.reactivex.subjects.PublishSubject
import article.model.ContentMetering2
import pinwheel.CardEvent
import res.ColorIds
import res.FormatStringIds
import res.LayoutIds
import res.StringIds

class PaywallAdapter2(private val stringHelper: StringResources,
                      private val colorHelper: ColorResolver,
                      private val courier: SendingCourier
) : BindablePresenter<ArticleSectionItem<ArticleSection.PaywallSection>>() {

    override fun getLayoutId(): Int = LayoutIds.paywallSection

    override fun createViewBinder(view: View): ViewBinding = CardTextBinding.bind(view)

    override fun bindContent(viewBinder: ViewBinding, data: ArticleSectionItem<ArticleSection.PaywallSection>, cardCardEvent: PublishSubject<CardEvent>) {
        require(viewBinder is CardTextBinding)
        when(val messageData = data.section.messageData) {
            is ContentMetering2.Metered -> {
                viewBinder.textView.setMessageText(messageData)
                // Sent in bindContent, so every bind of the view reports an impression again.
                courier.send(ArticleMeteringEvent.ArticleMeteringPaywallImpression)
                // Setting the listener on each bind replaces any listener left by an earlier item
                // in the same view.
                viewBinder.root.setOnClickListener {
                    courier.send(ArticleMeteringEvent.ArticleMeteringPaywallInteraction)
                    publishCardEvent(data, cardCardEvent)
                }
                viewBinder.imageView.setGone()
                viewBinder.divider.setGone()
            }
            is ContentMetering2.Unlimited -> {
                viewBinder.textView.setDefaultMessage()
                // Set explicitly because a view last bound to a metered section has these gone.
                viewBinder.imageView.visibility = View.VISIBLE
                viewBinder.divider.visibility = View.VISIBLE
                courier.send(ArticleUpsellEvent.ArticleUpsellPaywallImpression)
                viewBinder.root.setOnClickListener {
                    courier.send(ArticleUpsellEvent.ArticleUpsellPaywallInteraction)
                    publishCardEvent(data, cardCardEvent)
                }
                // Close publishes an EmptyType payload with an empty URL, unlike card clicks,
                // which carry the section identifier and article id.
                viewBinder.imageView.setOnClickListener {
                    courier.send(ArticleUpsellEvent.ArticleUpsellBannerClose)
                    cardCardEvent.onNext(ArticleContentPayload(SectionType.EmptyType, "").toCardEvent())
                }
            }
        }
    }

    /**
     * Shared by both click paths in bindContent; the payload pairs data.identifiable with
     * data.section.articleId.
     */
    private fun publishCardEvent(data: ArticleSectionItem<ArticleSection.PaywallSection>, cardCardEvent: PublishSubject<CardEvent>) {
         cardCardEvent.onNext(ArticleContentPayload(data.identifiable, data.section.articleId)
            .toCardEvent())
    }

    private fun TextView.setMessageText(metered: ContentMetering2.Metered) {
        // Text is assembled as start, space, bold count, space, end, space, colored action.
        val builder = SpannableStringBuilder(stringHelper.getString(StringIds.meteredMessageStart)).appendSpace()
        val boldSpan = StyleSpan(Typeface.BOLD)

        // The remaining count is shown in bold.
        val start = builder.length
        // remaining is passed twice: once to choose the plural form and once as the format
        // argument, so counts 1 and 3 can use different wording.
        builder.append(stringHelper.getPluralString(
            FormatStringIds.meteredRemaining,
            metered.remaining,
            metered.remaining))
        // The exclusive end keeps text appended later from picking up the bold style.
        builder.setSpan(boldSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        val message = builder.appendSpace().append(stringHelper.getString(StringIds.meteredMessageEnd))
        text = message.appendSpace().appendColored(
            colorHelper.getColor(ColorIds.messageAction),
            stringHelper.getString(StringIds.meteredMessageAction))
    }

    private fun TextView.setDefaultMessage() {

        // Two spaces separate message and action here, where the metered text uses one.
        text = SpannableStringBuilder(stringHelper.getString(StringIds.unlimitedMessage))
            .appendSpace()
            .appendSpace()
            .appendColored(
                colorHelper.getColor(ColorIds.messageAction),
                stringHelper.getString(StringIds.unlimitedMessageAction)
            )
    }

}
