/*
 * Binds a LeadCard to the digital lead card layout: a headline, a metadata line built from the
 * detail tags, three action rows, a disclaimer taken from the subheadline, and a hero image.
 * bindContent does all binding through the generated DigitalLeadComponentLayoutBinding, and
 * bindActionText binds each action row's text, spinner, icon and click handling. A tap is reported
 * by pushing a MagazineTapEvent, converted with toAdapterItem, onto the CardEvent subject given at
 * bind time.
 */
package com.solrotix.application.pinwheel.binder

import android.view.View
import android.widget.TextView
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import carddata.MagazineTapEvent
import app.card3.LeadCard
import app.card3.LeadCardAction
import databinding.ActionItemLayoutBinding
import databinding.DigitalLeadComponentLayoutBinding
import cards.BindablePresenter
import com.evtetec.extensions.loadImageOrHide
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.ui.widgets.unison.UnisonGlideLoader
import resources.R
import com.solrotix.model.prinotia.DetailTag
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent

class MagazineEntityDigitalLeadCardItemAdapter : BindablePresenter<LeadCard>() {
    override fun getLayoutId() = R.layout.magazine_digital_lead_card

    override fun createViewBinder(view: View): ViewBinding =
        DigitalLeadComponentLayoutBinding.bind(view)

    override fun bindContent(
        viewBinder: ViewBinding,
        data: LeadCard,
        cardCardEvent: PublishSubject<CardEvent>
    ) {
        // Only the binding made by createViewBinder is expected here; any other ViewBinding
        // reaches require(false), which throws IllegalArgumentException.
        if (viewBinder is DigitalLeadComponentLayoutBinding) {
            with(viewBinder) {
                heroTitle.updateTextOrGone(data.headline)
                heroBottomMeta.apply { setDetailTags(this, data.detailTags) }
                // The rows are not in action order: the first row shows the tertiary action, the
                // second the primary and the third the secondary.
                heroActionText1.apply {
                    bindActionText(
                        this,
                        data.tertiaryAction,
                        data,
                        cardCardEvent
                    )
                }
                heroActionText2.apply {
                    bindActionText(
                        this,
                        data.primaryAction,
                        data,
                        cardCardEvent
                    )
                }
                heroActionText3.apply {
                    bindActionText(
                        this,
                        data.secondaryAction,
                        data,
                        cardCardEvent
                    )
                }
                subscriptionDisclaimer.updateTextOrGone(data.subheadline)
                // The card's summary field is passed as the image url.
                heroImage.apply { setImage(this, data.summary) }
            }
        } else {
            require(false)
        }
    }

    private fun setImage(view: ImageView, url: String?) {
        view.loadImageOrHide(url) { UnisonGlideLoader.loadImage(url, view) }
    }

    /**
     * Every tag writes to the same TextView, so with several tags only the last one's text
     * remains, and a null list leaves the view untouched. For example, title May with quantity 12
     * gives "May issue • 12 articles", the title alone gives "May issue", the quantity alone gives
     * "12 articles", and neither gives an empty string.
     */
    private fun setDetailTags(view: TextView, list: List<DetailTag>?) {
        list?.let {
            for (i in it) {
                val title = i.title
                val articles = i.quantity
                val issueString =
                    if (title != null && articles != null) {
                        "$title issue \u2022 $articles articles"
                    } else if (title != null && articles == null) {
                        "$title issue"
                    } else if (title == null && articles != null) {
                        "$articles articles"
                    } else {
                        ""
                    }
                    view.updateTextOrGone(issueString)
            }
        }
    }

    private fun bindActionText(
        binding: ActionItemLayoutBinding,
        cardAction: LeadCardAction?,
        data: LeadCard,
        subject: PublishSubject<CardEvent>
    ) {
        binding.actionText.text = cardAction?.text
        // The row containing actionText is its parent view. It is shown only for a non-null action
        // with non-blank text, whether or not an icon is shown.
        val actionText = binding.actionText.parent as? View
        actionText?.showOrGone(cardAction != null && !cardAction.text.isNullOrBlank())
        cardAction?.let { action ->
            binding.actionSpinner.showOrGone(action.showProgressBar)
            // Padding is set to 0 on purpose when there is no spinner, so padding from an earlier
            // bind of the same view does not persist. With the spinner showing, the icon gets
            // action_icon_padding on all four sides.
            val padding = if (action.showProgressBar) {
                binding.actionIcon.resources.getDimension(R.dimen.action_icon_padding).toInt()
            } else 0
            binding.actionIcon.setPadding(padding, padding, padding, padding)
        }
        val drawable = cardAction?.icon
        // Clicks are wired only when an icon exists. Otherwise the icon is hidden and the row's
        // click listener is cleared, so an action with text but no icon is visible but does
        // nothing when tapped.
        if (cardAction != null && drawable != null) {
            cardAction.color?.let { binding.actionIcon.setColorFilter(it) }
            binding.actionIcon.show()
            binding.actionIcon.setImageResource(drawable)
            (binding.actionText.parent as? View)?.let { view ->
                view.setOnClickListener { onActionClick(cardAction, subject, data, view) }
            }
        } else {
            binding.actionIcon.setGone()
            (binding.actionText.parent as? View)?.setOnClickListener(null)
        }
    }

    private fun onActionClick(
        action: LeadCardAction,
        cardCardEvent: PublishSubject<CardEvent>,
        data: LeadCard,
        view: View
    ) {
        // An action with a null tapType emits nothing when tapped.
        action.tapType?.let {
            cardCardEvent.onNext(MagazineTapEvent(data, it).toAdapterItem())
        }
    }
}
