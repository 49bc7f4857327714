/*
 * Binds the digital lead layout by pointing the base binder's abstract views at views from the
 * generated binding. Before the base click wiring runs, it sets up the subscription banner. Its
 * meta line is built from the title and the article count.
 */
package com.evtetec.prism.ui.torsarex.magazine

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.extensions.showOrInvisible
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.prism.card.ComponentData
import natgeobinding.TorsaRexMagazineDigitalLeadBinding
import resources.R

class TorsaRexMagazineDigitalLeadBinder(private val view: View) :
    TorsaRexAlmeTroLayoutLeadComponentBinder<TorsaRexAlmeTroLayoutDigitalLeadComponentDetail>() {

    protected val binding = TorsaRexMagazineDigitalLeadBinding.bind(view)

    override val heroImage = binding.heroImage

    override val heroTitle = binding.heroTitle

    private val heroBottomMeta = binding.heroBottomMeta

    override val disclaimerView = binding.subscriptionDisclaimer

    /**
     * Card clicks are attached to the subscription banner's root, not to the whole card.
     */
    override val clickTarget: ConstraintLayout = binding.subscriptionBanner.root

    override val downloadActions = binding.heroActionText1

    override val bookmarkActions = binding.heroActionText2

    override fun bindCardClick(cardData: ComponentData<TorsaRexAlmeTroLayoutDigitalLeadComponentDetail>) {
        with(binding.subscriptionBanner) {
            text.setText(R.string.subscription_banner_text)
            icon.setImageResource(R.drawable.subscription_banner_icon)
            // Shown only for entitled users, the opposite condition from the base class's
            // disclaimer.
            root.showOrInvisible(cardData.detail.isUserEntitled)
        }
        super.bindCardClick(cardData)
    }


    /**
     * Four cases, taking title "Oceans" as an example. With count 12, hero_meta_format is given
     * "Oceans • 12". With count 0, the result is just "Oceans". A blank title with count 12 gives
     * the format "12". A blank title with count 0 gives "".
     */
    override fun bindMetaText(detail: TorsaRexAlmeTroLayoutDigitalLeadComponentDetail) {
        val context = view.context
        val articles = context.getString(R.string.hero_meta_format)

        val metaText = when {
            detail.primaryText.isNotBlank() && detail.articleCount != 0 -> {
                String.format(articles, "${detail.primaryText} • ${detail.articleCount}")
            }
            detail.primaryText.isNotBlank() && detail.articleCount == 0 -> {
                detail.primaryText
            }
            detail.primaryText.isBlank() && detail.articleCount != 0 -> {
                String.format(articles, "${detail.articleCount}")
            }
            else -> {
                ""
            }
        }
        heroBottomMeta.updateTextOrGone(metaText)
    }

}
