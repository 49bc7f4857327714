/*
 * Base presenter for magazine lead cards; each subclass supplies the concrete views and the
 * meta-text logic. loadCard runs the bind steps in a fixed order and then merges three streams:
 * card clicks, download actions and bookmark actions. Card clicks flow through a relay that the
 * click listener feeds.
 */
package com.evtetec.prism.ui.torsarex.magazine

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.extensions.setAccessibilityHeading
import com.evtetec.extensions.showOrInvisible
import com.evtetec.extensions.show
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.ui.torsarex.personalization.bindBookmarkAction
import com.evtetec.prism.ui.torsarex.personalization.bindDownloadAction
import com.evtetec.ui.widgets.unison.loadImage
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import databinding.ActionItemLayoutBinding
import resources.R

abstract class TorsaRexAlmeTroLayoutLeadComponentBinder<T : TorsaRexMagazineLeadComponentDetail> :
    CardPresenter<T> {

    /**
     * A PublishRelay replays nothing, so clicks made before the merged stream is subscribed are
     * lost; toSerialized lets accept be called from more than one thread.
     */
    private val cardClicks: Relay<ComponentAction> =
        PublishRelay.create<ComponentAction>().toSerialized()

    protected abstract val downloadActions: ActionItemLayoutBinding

    protected abstract val bookmarkActions: ActionItemLayoutBinding

    protected abstract val heroImage: ImageView
    protected abstract val heroTitle: TextView

    private fun bindTitle(detail: T) {
        heroTitle.updateTextOrGone(detail.primaryText)
        heroTitle.setAccessibilityHeading()
    }

    protected abstract val disclaimerView: TextView
    /**
     * Called by loadCard after the disclaimer is bound; each subclass builds its own meta line
     * from the detail.
     */
    abstract fun bindMetaText(detail: T)

    protected abstract val clickTarget: View

    private fun bindHeroImage(
        detail: T,
    ) {
        with(heroImage) {
            show()
            loadImage(detail.thumbnail.croppedUrl) {
                setBackgroundResource(R.drawable.hero_image_fallback)
            }
        }
    }

    private fun bindDisclaimer(detail: T) {
        disclaimerView.apply {
            // For entitled users the text is left untouched and showOrInvisible gets false.
            if (!detail.isUserEntitled) {
                setText(R.string.subscription_disclaimer)
            }
            showOrInvisible(!detail.isUserEntitled)
        }
    }

    /**
     * Open so that subclasses can prepare the click target before calling super. The URI is
     * computed at click time from the captured cardData.
     */
    protected open fun bindCardClick(cardData: ComponentData<T>) {
        clickTarget.setOnClickListener {
            val uri = cardData.detail.actionUri()
            cardClicks.accept(ComponentAction(uri, cardData))
        }
    }

    /**
     * The merged stream also carries whatever the download and bookmark action bindings emit for
     * this card.
     */
    override fun loadCard(cardData: ComponentData<T>): Observable<ComponentAction> {
        val detail = cardData.detail
        bindHeroImage(detail)
        bindTitle(detail)
        bindDisclaimer(detail)
        bindMetaText(detail)
        bindCardClick(cardData)
        return Observable.merge(
            cardClicks,
            downloadActions.bindDownloadAction(cardData),
            bookmarkActions.bindBookmarkAction(cardData),
        )
    }
}
