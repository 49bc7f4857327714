/*
 * Binds an EntityLead card into a lead layout: a hero image, a title and a meta line built from
 * the title and article count, plus a subtitle and an empty-state panel that the lead's
 * isEmptyState flag shows one or the other of. bind fills these views and wires the empty-state
 * click into a relay. It returns that relay merged with the two personalization action streams, so
 * a caller must subscribe to the result to receive clicks.
 */
package com.evtetec.prism.ui.torsarex.magazine

import android.net.Uri
import android.view.View
import com.evtetec.extensions.hide
import com.evtetec.extensions.setTextOrGone
import com.evtetec.extensions.setVisible
import com.evtetec.extensions.show
import com.evtetec.ui.image.ImageUrlResolver
import com.evtetec.pinwheel.espn.databinding.LeadComponentBinding
import com.evtetec.prism.card.CardComponentBinder
import com.evtetec.prism.card.CardData
import app.card2.ComponentAction
import com.evtetec.prism.cards.torsarex.R
import com.evtetec.prism.ui.torsarex.personalization.PersonalizationBinder
import com.evtetec.prism.ui.torsarex.personalization.PersonalizationHelper
import com.evtetec.ui.widgets.unison.loadImage
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable

class TorsaRexAlmeTroEntityLeadComponentBinder(private val view: View) :
    CardComponentBinder<EntityLead> {

    private val binding = LeadComponentBinding.bind(view)
    /**
     * A PublishRelay only delivers clicks that happen after a subscription, and toSerialized()
     * serializes concurrent accept calls.
     */
    private val clickRelay: Relay<ComponentAction> = PublishRelay.create<ComponentAction>().toSerialized()

    override fun bind(cardData: CardData<EntityLead>): Observable<ComponentAction> {
        val lead = cardData.data
        bindHero(lead)
        bindSubtitle(lead.isEmptyState)
        // Only the first inline action is used; when there is none, the click still emits an
        // action, built from orEmpty().
        val action = lead.inlineActions?.actions?.firstOrNull()
        // Each bind replaces the previous listener, so clicks always carry the most recently bound
        // cardData.
        binding.emptyState.root.setOnClickListener {
            val uri = Uri.parse(action?.action.orEmpty())
            clickRelay.accept(ComponentAction(uri, cardData))
        }
        bindEmptyState(lead.isEmptyState)
        // The merged stream emits from all three sources as they fire.
        return Observable.merge(
            clickRelay,
            PersonalizationHelper.bindAction(binding.heroActionText1, cardData),
            PersonalizationBinder.bindAction(binding.heroActionText2, cardData),
        )
    }

    private fun bindHero(data: EntityLead) {
        val title = data.title
        val articleCount = data.articleCount
        val heroImageData = ImageUrlResolver.resolve(data.heroImage)
        binding.heroImage.show()
        binding.heroImage.loadImage(
            image = heroImageData,
            transformHardwareBitmap = true
        ) {
            // Handle Failure
            binding.heroImage.setBackgroundResource(R.drawable.hero_image_error_background)
        }
        binding.heroTitle.setTextOrGone(data.title)
        binding.heroTitle.show()

        val bottomMetaContent = view.context.getString(R.string.magazine_details_entity_articles)
        // A non-blank title with no articles is shown as is
        val bottomMeta = when {
            // For example, title "Sports" with 12 articles passes "Sports • 12" into the string
            // resource's format.
            title.isNotBlank() && articleCount != 0 -> {
                val content = "$title \u2022 $articleCount"
                String.format(bottomMetaContent, content)
            }

            // A blank title with 5 articles passes just "5".
            title.isBlank() && articleCount != 0 -> {
                String.format(bottomMetaContent, articleCount.toString())
            }

            title.isNotBlank() && articleCount == 0 -> {
                title
            }

            else -> ""
        }
        binding.heroBottomMeta.setTextOrGone(bottomMeta)
    }

    private fun bindEmptyState(isEmptyState: Boolean) {
        binding.emptyState.apply {
            emptyTitle.setText(R.string.magazine_details_empty_title)
            emptyIcon.setImageResource(R.drawable.magazine_details_empty_icon)
            // Title and icon are set on every bind; only visibility depends on the flag.
            root.setVisible(isEmptyState)
        }
    }

    private fun bindSubtitle(isEmptyState: Boolean) {
        binding.subtitle.apply {
            // Text is set only when the subtitle is shown, since it is hidden otherwise.
            if (!isEmptyState) {
                setText(R.string.magazine_details_subtitle)
            }
            setVisible(!isEmptyState)
        }
    }
}
