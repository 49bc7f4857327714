/*
 * Binds a LeadCard to the print replica lead card layout: a headline, an issue line built from the
 * detail tags, two action rows, a button for the secondary action, a disclaimer taken from the
 * subheadline, and a cover image. bindContent works through the generated
 * PrintReplicaLeadComponentLayoutBinding; the rows are bound by bindActionText and the button by
 * bindButton. Both report a tap by pushing a MagazineTapEvent, converted with toAdapterItem, onto
 * the CardEvent subject supplied at bind time.
 */
package com.solrotix.application.pinwheel.binder

import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import carddata.MagazineTapEvent
import app.card3.LeadCard
import app.card3.LeadCardAction
import databinding.ActionItemLayoutBinding
import databinding.PrintReplicaLeadComponentLayoutBinding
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

class MagazineEntityPrintReplicaLeadCardItemAdapter : BindablePresenter<LeadCard>() {
    override fun getLayoutId() = R.layout.magazine_print_replica_lead_card

    override fun createViewBinder(view: View): ViewBinding =
        PrintReplicaLeadComponentLayoutBinding.bind(view)

    override fun bindContent(
        viewBinder: ViewBinding,
        data: LeadCard,
        cardCardEvent: PublishSubject<CardEvent>
    ) {
        // Only the binding made by createViewBinder is expected here; any other ViewBinding
        // reaches require(false), which throws IllegalArgumentException.
        if (viewBinder is PrintReplicaLeadComponentLayoutBinding) {
            with(viewBinder) {
                heroTitle.updateTextOrGone(data.headline)
                heroBottomMeta.apply { setDetailTags(this, data.detailTags) }
                // The first row shows the tertiary action and the second row the primary; the
                // secondary action goes to the button instead.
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
                heroAction3Button.apply {
                    bindButton(
                        this,
                        data.secondaryAction,
                        data,
                        cardCardEvent
                    )
                }
                subscriptionDisclaimer.updateTextOrGone(data.subheadline)
                // The card's summary field is passed as the cover image url.
                coverImage.apply { setImage(this, data.summary) }
            }
        } else {
            require(false)
        }
    }

    private fun setImage(view: ImageView, url: String?) {
        view.loadImageOrHide(url) { UnisonGlideLoader.loadImage(url, view) }
    }

    /**
     * Only each tag's title is read. Every tag overwrites the same view, so the last tag wins:
     * titles May then June leave "June issue". A tag with a null title passes null instead of
     * text, and a null list leaves the view untouched.
     */
    private fun setDetailTags(view: TextView, list: List<DetailTag>?) {
        list?.let {
            for (i in it) {
                val title = i.title
                val issueString = title?.let { "$it issue" }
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
        val actionText = binding.actionText.parent as? View
        // The parent row is shown only for a non-null action with non-blank text, whether or not
        // an icon is shown.
        actionText?.showOrGone(cardAction != null && !cardAction.text.isNullOrBlank())
        cardAction?.let { action ->
            binding.actionSpinner.showOrGone(action.showProgressBar)
            // Padding is set to 0 when there is no spinner, so padding from an earlier bind of the
            // same view does not persist. With the spinner showing, the icon gets
            // action_icon_padding on all four sides.
            val padding = if (action.showProgressBar) {
                binding.actionIcon.resources.getDimension(R.dimen.action_icon_padding).toInt()
            } else 0
            binding.actionIcon.setPadding(padding, padding, padding, padding)
        }
        val drawable = cardAction?.icon
        // The row's click listener is set only when the action has an icon. In the else branch the
        // icon is hidden, but the parent's click listener is not touched.
        if (cardAction != null && drawable != null) {
            cardAction.color?.let { binding.actionIcon.setColorFilter(it) }
            binding.actionIcon.show()
            binding.actionIcon.setImageResource(drawable)
            (binding.actionText.parent as? View)?.let { view ->
                view.setOnClickListener { onActionClick(cardAction, subject, data, view) }
            }
        } else {
            binding.actionIcon.setGone()
        }
    }

    private fun onActionClick(
        action: LeadCardAction,
        cardCardEvent: PublishSubject<CardEvent>,
        data: LeadCard,
        view: View
    ) {
        action.tapType?.let {
            cardCardEvent.onNext(MagazineTapEvent(data, it).toAdapterItem())
        }
    }

    private fun bindButton(
        button: Button,
        cardAction: LeadCardAction?,
        data: LeadCard,
        subject: PublishSubject<CardEvent>
    ) {
        // The text is always assigned, and it is null when there is no action. A listener is
        // attached only when the action has a tapType, and no listener is removed otherwise.
        button.text = cardAction?.text
        cardAction?.let { action ->
            action.tapType?.let {
                button.setOnClickListener { view -> onButtonClick(subject, data, action, view) }
            }
        }
    }

    private fun onButtonClick(
        cardCardEvent: PublishSubject<CardEvent>,
        data: LeadCard,
        action: LeadCardAction,
        view: View
    ) {
        // The !! relies on bindButton attaching this listener only after it has seen a non-null
        // tapType.
        cardCardEvent.onNext(MagazineTapEvent(data, action.tapType!!).toAdapterItem())
    }
}
