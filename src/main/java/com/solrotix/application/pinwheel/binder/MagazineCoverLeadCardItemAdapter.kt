/*
 * Binds a magazine cover lead card by filling its view binding from a MagazineCoverCard, and
 * pushes taps into the shared PublishSubject of card events. bind4 checks the binding type and
 * reads a landscape flag once. It then binds the text, the action button, both images and the hero
 * action area. Each click builds a MagazineTapAction, using the action's own tapType when it is
 * set, and emits its event. The helpers set visibility, listeners, padding and tint in both the
 * present and the absent case.
 */
package com.solrotix.application.pinwheel.binder

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.evtetec.extensions.bindText
import com.evtetec.extensions.collapse
import com.evtetec.extensions.hide
import com.evtetec.extensions.show
import com.evtetec.extensions.showIf
import com.evtetec.mvi.view.helper.app.DatePattern
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.model.core.Image
import com.evtetec.ui.widgets.unison.loadWithAspectRatio
import com.evtetec.ui.widgets.unison.loadWithCallbacks
import com.solrotix.application.pinwheel.model.MagazineTapAction
import com.solrotix.application.pinwheel.model.MagazineTapType
import com.solrotix.model.prinotia.DetailTag
import com.google.android.material.button.MaterialButton

import cardadapter.CardItemAdapter

import pinwheel.CardEvent

import databinding.MagazineCoverLeadCardBinding

import dateformat.DatePatternFormatter

import io.reactivex.subjects.PublishSubject

import androidx.viewbinding.ViewBinding

import magazine.MagazineCardAction
import magazine.MagazineCoverCard

import res.Bools
import res.CornerRadii
import res.Dimens
import res.Layouts

class MagazineCoverLeadCardItemAdapter : CardItemAdapter<MagazineCoverCard>() {

    override fun getLayoutId(): Int = Layouts.magazineCoverLeadCard

    override fun createViewBinder(view: View): ViewBinding = MagazineCoverLeadCardBinding.bind(view)

    override fun bind4(viewBinder: ViewBinding, data: MagazineCoverCard, cardCardEvent: PublishSubject<CardEvent>) {
        // require fails with IllegalArgumentException on any other binding type. Its contract
        // smart-casts viewBinder, so the helpers below receive the concrete binding.
        require(viewBinder is MagazineCoverLeadCardBinding)

        // The flag is read once and shared by both image binders, so the cover and the background
        // agree on orientation.
        val isLcvDevice = viewBinder.heroBackgroundImage.resources.getBoolean(Bools.isLandscape)

        viewBinder.apply {
            bindHeroText(this, data)
            bindActionButton(this, data, cardCardEvent)
            bindCoverImage(this, data, isLcvDevice)
            bindBackgroundImage(this, data, isLcvDevice)
            bindHeroAction(this, data, cardCardEvent)
        }
    }

    private fun bindBackgroundImage(viewBinder: MagazineCoverLeadCardBinding, data: MagazineCoverCard, isLcvDevice: Boolean) {
        viewBinder.heroBackgroundImage.loadImage(data.backgroundImage, CornerRadii.heroBackground, isLcvDevice)
    }

    private fun bindCoverImage(viewBinder: MagazineCoverLeadCardBinding, data: MagazineCoverCard, isLcvDevice: Boolean) {
        viewBinder.heroCoverImage.setImageOrHide(data.coverImage, isLcvDevice)
    }

    private fun bindActionButton(viewBinder: MagazineCoverLeadCardBinding, data: MagazineCoverCard, cardCardEvent: PublishSubject<CardEvent>) {
        viewBinder.heroActionButton.bindActionButton(data, cardCardEvent)
    }

    private fun bindHeroText(viewBinder: MagazineCoverLeadCardBinding, data: MagazineCoverCard) {
        viewBinder.apply {
            heroTitle.bindText(data.title)
            heroBottomMeta.bindMeta(data.detailTags)
        }
    }

    private fun bindHeroAction(viewBinder: MagazineCoverLeadCardBinding, data: MagazineCoverCard, cardCardEvent: PublishSubject<CardEvent>) {
        viewBinder.apply {
            heroAction.bindHeroAction(heroActionText, actionSpinner, actionIcon, data, cardCardEvent)
        }
    }

    private fun AppCompatImageView.loadImage(image: Image?, radius: Int, isLcvDevice: Boolean) {
        // In landscape the image's own ratio is ignored. Otherwise a null image or a null ratio
        // falls back to Default, and a ratio that is not Fractional fails the cast with
        // ClassCastException.
        val displayRatio =
                if (isLcvDevice) AspectRatio.Fractional.Landscape
                else (image?.aspectRatio ?: AspectRatio.Fractional.Default) as AspectRatio.Fractional
        loadWithAspectRatio(image?.url, displayRatio.width, displayRatio.height, radius = radius)

    }

    private fun AppCompatImageView.setImageOrHide(image: Image?, isLandscape: Boolean) {
        // A null image still goes through the loader, with a null url. The view is shown only
        // after a successful load. On error it is hidden in landscape and collapsed otherwise.
        loadWithCallbacks(
            image?.url,
            onSuccess = { show() },
            onError = {
                if (isLandscape) {
                    hide()
                } else {
                    collapse()
                }
            }
        )
    }

    //Hero Action
    private fun View.bindHeroAction(
        heroActionText: TextView,
        actionSpinner: View,
        imageActionIcon: AppCompatImageView,
        data: MagazineCoverCard,
        cardCardEvent: PublishSubject<CardEvent>
    ) {
        val action = data.heroAction
        // Only an action with non-null text makes the area clickable and shows the text. A null
        // action or null text clears the listener and hides the text, but the spinner and icon
        // below still use any non-null action.
        action?.text
            ?.also { text ->
                this.setOnClickListener { view ->
                    emitActionEvent(cardCardEvent, data, action, view)
                }
                heroActionText.text = text
                heroActionText.visibility = View.VISIBLE
            } ?: kotlin.run {
            this.setOnClickListener(null)
            heroActionText.visibility = View.GONE
        }

        //Spinner
        action?.let {
            // When the spinner shows, the icon gets the actionIconPadding dimension on all four
            // sides, truncated to whole pixels. Without a spinner or without an action, the
            // padding resets to 0.
            actionSpinner.showIf(it.showSpinner)
            val padding =
                if (it.showSpinner) imageActionIcon.resources.getDimension(Dimens.actionIconPadding).toInt() else 0
            imageActionIcon.setPadding(padding, padding, padding, padding)
        } ?: run {
            actionSpinner.showIf(false)
            imageActionIcon.setPadding(0, 0, 0, 0)
        }
        bindActionIcon(imageActionIcon, action)
    }

    private fun MaterialButton.bindActionButton(data: MagazineCoverCard, subject: PublishSubject<CardEvent>) {

        // Without a buttonAction the button is gone. With one, null text becomes an empty label
        // and a null tapType falls back to HERO_ACTION_BUTTON.
        data.buttonAction?.also { action ->
            val tapType = action.tapType ?: MagazineTapType.HERO_ACTION_BUTTON
            this.setOnClickListener { view ->
                emitButtonEvent(subject, data, tapType, view)
            }
            text = action.text ?: ""
            visibility = View.VISIBLE
        } ?: run { visibility = View.GONE }
    }

    private fun emitButtonEvent(
        subject: PublishSubject<CardEvent>,
        data: MagazineCoverCard,
        tapType: MagazineTapType,
        view: View?
    ) {
        val actionEvent = MagazineTapAction(data, tapType)
        subject.onNext(actionEvent.toEvent())
    }

    private fun emitActionEvent(
        subject: PublishSubject<CardEvent>,
        data: MagazineCoverCard,
        action: MagazineCardAction?,
        view: View
    ) {
        // This falls back to HERO_ACTION_TEXT, so taps on the hero area and on the button stay
        // distinguishable.
        val tapType = action?.tapType ?: MagazineTapType.HERO_ACTION_TEXT
        val actionEvent = MagazineTapAction(data, tapType)
        subject.onNext(actionEvent.toEvent())
    }

    private fun bindActionIcon(imageView: AppCompatImageView, action: MagazineCardAction?) {
        val resId = action?.iconRes
        // An action without iconRes hides the icon just as a missing action does, and the tint
        // step is skipped.
        if (action == null || resId == null) {
            imageView.visibility = View.GONE
            return
        }
        imageView.setImageResource(resId)
        imageView.visibility = View.VISIBLE

        // A null tint clears any filter set by an earlier bind instead of keeping its color.
        action.iconTint?.also { color ->
            imageView.setColorFilter(color)
        } ?: imageView.clearColorFilter()

    }

    // Tag bindings
    private fun TextView.bindMeta(tags: List<DetailTag>?) {
        val builder = SpannableStringBuilder()

        // Tags are joined with bullet separators, and a null list leaves the builder empty, so an
        // empty string is bound. For example, a count tag with count 3 and value "articles",
        // followed by a plain tag "News", gives "3 articles • News".
        tags?.forEachIndexed { index, tag ->

            builder.append(
                when (tag.type) {
                    "date" -> {
                        // Date tags go through DatePatternFormatter with the UTC and
                        // FULL_MONTH_YEAR patterns, and a null value is passed as an empty string.
                        DatePatternFormatter.format(
                            DatePattern.UTC,
                            DatePattern.FULL_MONTH_YEAR,
                            tag.value ?: "",
                            false
                        )
                    }
                    "count" -> {
                        "${tag.count} ${tag.value ?: ""}"
                    }
                    else -> {
                        tag.value ?: ""
                    }
                }
            )

            // No separator follows the last tag, so the text never ends with a bullet.
            if (index != tags.size - 1) {
                builder.append(" • ")
            }
        }
        this.bindText(builder.toString())
    }
}
