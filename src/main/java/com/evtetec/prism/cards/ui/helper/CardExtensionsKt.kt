package com.evtetec.prism.cards.ui.helper

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.showOrInvisible
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.model.core.AvailabilityBadge
import com.evtetec.model.core.AvailabilityBadgeType
import com.evtetec.model.core.Image
import com.evtetec.model.core.InlineAction
import com.evtetec.model.core.MetadataTag
import com.evtetec.model.core.ProgressValue
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import app.card3.MediaBadge
import com.solrotix.application.pinwheel.model.data.MediaBadgeType
import com.evtetec.prism.card.StateBadge
import com.evtetec.prism.card.personalization.Personalization.State as PersonalizationState
import com.evtetec.ui.widgets.unison.loadUnisonImage
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textview.MaterialTextView
import app.card2.ComponentAction
import app.card2.DeviceAspectRatio
import databinding.InlineActionBinding
import databinding.InlineActionItemBinding
import databinding.StateBadgeBinding
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import resources.R
import com.jakewharton.rxbinding3.view.clicks

/**
 * Both 0% and 100% fall outside this default, so unstarted and finished items hide the indicator.
 */
private val defaultRange = 1..99

/**
 * Helper to bind common logic for inline action
 *
 * @param inlineAction Contains InlineAction data object
 */
fun InlineActionBinding.bindInlineAction(inlineAction: InlineAction?) {
    // Both bindings wrap their views in InlineActionView so they share one binding path.
    applyInlineAction(inlineAction, InlineActionView(root, inlineActionView.inlineButton, inlineActionView.inlineProgressIndicator))
}

/**
 * Helper to bind common logic for inline action list item
 *
 * @param inlineAction Contains InlineAction data object
 */
fun InlineActionItemBinding.bindInlineActionItem(inlineAction: InlineAction?) {
    applyInlineAction(inlineAction, InlineActionView(root, inlineActionView.inlineButton, inlineActionView.inlineProgressIndicator))
}

/**
 * Base logic to bind common logic for inline action
 *
 * @param inlineAction Contains InlineAction data object
 */
private fun applyInlineAction(inlineAction: InlineAction?, view: InlineActionView) {
    with(view) {
        if (inlineAction == null) {
            root.setGone()
        } else {
            inlineButton.text = inlineAction.title
            applyInlineActionIcon(inlineButton, inlineAction)
            // Binding always resets to the non-loading state, so a reused view left loading shows
            // its button again.
            applyInlineActionState(false, view)
            root.show()
        }
    }
}

/**
 * Applies common logic for inline action layout state
 *
 * @param isLoading Contains value for inline action loading state
 */
private fun applyInlineActionState(isLoading: Boolean, view: InlineActionView) {
    with(view) {
        // Taps are blocked while loading so one action cannot be sent twice.
        inlineButton.isClickable = !isLoading
        // Invisible rather than gone keeps the button's space, so swapping it with the indicator
        // does not shift the layout.
        inlineButton.showOrInvisible(!isLoading)
        inlineProgressIndicator.showOrInvisible(isLoading)
    }
}

/**
 * Handles applying the correct icon to the center video badge
 *
 * @param mediaBadge MediaBadge
 * @param immersiveBadge MaterialButton badge view reference
 */
fun applyMediaBadge(mediaBadge: MediaBadge, immersiveBadge: MaterialButton) {
    // The badge is shown first so any earlier hidden state is undone, and any other type hides it
    // again.
    immersiveBadge.show()
    with(mediaBadge.type) {
        when (this) {
            MediaBadgeType.VIDEO -> immersiveBadge.setIconResource(R.drawable.ic_video_black)
            MediaBadgeType.IMAGE -> immersiveBadge.setIconResource(R.drawable.ic_image_black)
            MediaBadgeType.PHOTO -> immersiveBadge.setIconResource(R.drawable.ic_photo_black)
            MediaBadgeType.PHOTO_GALLERY -> immersiveBadge.setIconResource(R.drawable.ic_photo_gallery_black)
            else -> immersiveBadge.setGone()
        }
    }
}

/**
 * Applies common logic for a state badge
 *
 * @param stateBadge StateBadge
 */
fun StateBadgeBinding.applyStateBadge(stateBadge: StateBadge) {
    // Only LIVE is shown; every other state hides the badge.
    when (stateBadge) {
        StateBadge.LIVE -> {
            label.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_checked, 0, 0, 0)
            label.text = root.resources.getText(R.string.state_badge_live)
            root.show()
        }
        else -> root.setGone()
    }
}

/**
 * Applies common logic that handles showing, hiding and icon for exclusive indicator
 * @param availabilityBadge AvailabilityBadge?
 * @param subscriberExclusiveBadge ImageView
 * @param centered Boolean
 */
fun applySubscriberExclusiveBadge(
    availabilityBadge: AvailabilityBadge?,
    subscriberExclusiveBadge: ImageView,
    centered: Boolean = false
) {
    // A null badge and a null badge type both hide the view.
    when (availabilityBadge?.availabilityBadgeType) {
        AvailabilityBadgeType.SUBSCRIPTION_REQUIRING -> {
            subscriberExclusiveBadge.setImageResource(getSubscriptionRequiringBadgeIcon(centered))
            subscriberExclusiveBadge.contentDescription = subscriberExclusiveBadge.resources.getText(
                R.string.subscriber_exclusive_content_description,
            )
            subscriberExclusiveBadge.show()
        }
        AvailabilityBadgeType.FAMILY_BUNDLE -> {
            subscriberExclusiveBadge.setImageResource(getFamilyBundleBadgeIcon(centered))
            subscriberExclusiveBadge.contentDescription = subscriberExclusiveBadge.resources.getText(
                R.string.providers_shared_account_content_description,
            )
            subscriberExclusiveBadge.show()
        }
        // TITLE badges are drawn by applyTitleBadge, not by this image view.
        AvailabilityBadgeType.TITLE,
        AvailabilityBadgeType.LOCAL_RESOURCE,
        null -> subscriberExclusiveBadge.setGone()
    }
}

/**
 * Applies common logic that handles the title based availability badge
 * @param availabilityBadge AvailabilityBadge?
 * @param titleBadge MaterialTextView
 */
fun applyTitleBadge(
    availabilityBadge: AvailabilityBadge?,
    titleBadge: MaterialTextView,
) {
    if (availabilityBadge?.availabilityBadgeType == AvailabilityBadgeType.TITLE) {
        titleBadge.updateTextOrGone(availabilityBadge.title)
    } else {
        titleBadge.visibility = View.GONE
    }
}

/**
 * Sets the inline action loading state
 *
 * @param isLoading Boolean
 * @param view InlineActionView
 */
fun setInlineActionLoading(
    isLoading: Boolean,
    view: InlineActionView,
) {
    applyInlineActionState(isLoading, view)
}

/**
 * Applies the icon for inline information action
 */
private fun applyInlineActionIcon(
    button: MaterialButton,
    inlineAction: InlineAction,
) {
    // Only "follow-checked" and "follow-add" get an icon. Any other value maps to 0, which clears
    // the icon and leaves the button unselected.
    val (icon, isSelected) = with(inlineAction.icon) {
        when(this) {
            "follow-checked" -> R.drawable.ic_check to true
            "follow-add" -> R.drawable.ic_plus to false
            else -> 0 to false
        }
    }
    button.setIconResource(icon)
    button.isSelected = isSelected
}

/**
 * Joins the titles of [tags] to a string separated by [delimiter], skipping blank titles
 */
fun generateDelimitedMetadataTags(delimiter: String, tags: List<MetadataTag>): String {
    // Null and blank titles are dropped before joining, so titles "A", " ", null, "B" with " • "
    // give "A • B". An empty list gives "".
    return tags.asSequence()
        .filter { !it.title.isNullOrBlank() }
        .map { it.title }
        .joinToString(delimiter)
}

/**
 * Joins [tags] to a string separated by [delimiter], skipping blank tags
 */
fun generateDelimitedTags(delimiter: String, tags: List<String>): String {
    // Blank entries are dropped, so "A", "", "B" give "A • B".
    return tags.asSequence()
        .filter { it.isNotBlank() }
        .toList()
        .joinToString(delimiter)
}

/**
 * Extension of [generateDelimitedTags] for [ComponentDetail.CardDetail.CondensedCard.detailTags]
 */
fun ComponentDetail.CardDetail.CondensedCard.delimitedDetailTags() = generateDelimitedTags(" • ", detailTags)

/**
 * Extension of [generateDelimitedTags] for [ComponentDetail.CardDetail.EnhancedCard.detailTags]
 */
fun ComponentDetail.CardDetail.EnhancedCard.delimitedDetailTags() = generateDelimitedTags(" • ", detailTags)

/**
 * Extension of [generateDelimitedTags] for [ComponentDetail.CardDetail.RegularCard.detailTags]
 */
fun ComponentDetail.CardDetail.RegularCard.delimitedDetailTags() = generateDelimitedTags(" • ", detailTags)

/**
 * Extension of [generateDelimitedMetadataTags] for [ComponentDetail.CardDetail.EnhancedCard.metadataTags]
 */
fun ComponentDetail.CardDetail.EnhancedCard.delimitedMetaDataTags() = generateDelimitedMetadataTags(" • ", metadataTags)

/**
 * Extension of [generateDelimitedMetadataTags] for [ComponentDetail.CardDetail.RegularCard.metadataTags]
 */
fun ComponentDetail.CardDetail.RegularCard.delimitedMetaDataTags() = generateDelimitedMetadataTags(" • ", metadataTags)

/** Inline Action click events stream that maps to [ComponentAction.Action] with inline action data.
 * Shows the loading view on click and restores the button five seconds later
 *
 * @param inlineActionData Contains InlineAction data object
 * @param cardData ComponentData<*> data object
 * @param mainThreadScheduler Scheduler
 * @return Observable<ComponentAction>
 */
fun InlineActionBinding.inlineActionClickEvents(
    inlineActionData: InlineAction?,
    cardData: ComponentData<*>,
    mainThreadScheduler: Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread(),
    timerScheduler: Scheduler = io.reactivex.schedulers.Schedulers.computation(),
) = inlineActionClickEvents(
    inlineActionData, cardData, InlineActionView(root, inlineActionView.inlineButton, inlineActionView.inlineProgressIndicator), mainThreadScheduler, timerScheduler,
)

/** Inline Action click events stream that maps to [ComponentAction.Action] with inline action data.
 * Shows the loading view on click and restores the button five seconds later
 *
 * @param inlineActionData Contains InlineAction data object
 * @param cardData ComponentData<*> data object
 * @param mainThreadScheduler Scheduler
 * @return Observable<ComponentAction>
 */
fun InlineActionItemBinding.inlineActionClickEventsFromItem(
    inlineActionData: InlineAction?,
    cardData: ComponentData<*>,
    mainThreadScheduler: Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread(),
    timerScheduler: Scheduler = io.reactivex.schedulers.Schedulers.computation(),
) = inlineActionClickEvents(
    inlineActionData, cardData, InlineActionView(root, inlineActionView.inlineButton, inlineActionView.inlineProgressIndicator), mainThreadScheduler, timerScheduler,
)

/** Inline Action click events stream that maps to [ComponentAction.Action] with inline action data.
 * Shows the loading view on click and restores the button five seconds later
 *
 * @param inlineActionData Contains InlineAction data object
 * @param cardData ComponentData<*> data object
 * @param mainThreadScheduler Scheduler
 * @return Observable<ComponentAction>
 */
private fun inlineActionClickEvents(
    inlineActionData: InlineAction?,
    cardData: ComponentData<*>,
    inlineActionView: InlineActionView,
    mainThreadScheduler: Scheduler,
    timerScheduler: Scheduler,
): Observable<ComponentAction> {
    return if (inlineActionData == null) {
        // With no inline action there is no button to wire, so Observable.empty() is returned.
        Observable.empty()
    } else {
        // Each click sets the loading state in c0 and emits one ComponentAction. After a
        // five-second timer on timerScheduler, passed through mainThreadScheduler,
        // setInlineActionLoading(false, ...) restores the button.
        inlineActionView.inlineButton.clicks().switchMap { _ ->
            Observable.just(
                ComponentAction(
                    action = ComponentAction.Action(
                        title = inlineActionData.title,
                        uri = Uri.parse(inlineActionData.action),
                    ),
                    componentData = cardData,
                )
            )
                .mergeWith(
                    io.reactivex.Completable.timer(5, TimeUnit.SECONDS, timerScheduler)
                        .observeOn(mainThreadScheduler)
                        .doOnTerminate { setInlineActionLoading(false, inlineActionView) },
                )
        }.observeOn(mainThreadScheduler)
            .doOnNext { setInlineActionLoading(true, inlineActionView) }
    }
}

/**
 * Updates [TextView] maxLines property based on expanded/collapsed state
 *
 * @param isExpanded Boolean
 * @param expandedLines Int
 * @param collapsedLines Int
 */
fun TextView.setMaxLinesForState(
    isExpanded: Boolean,
    expandedLines: Int,
    collapsedLines: Int
) {
    // Collapsed lines apply whenever the view is not expanded.
    maxLines = if (!isExpanded) collapsedLines else expandedLines
}

/**
 * The centered badge uses the 24 variant; otherwise the light variant is used.
 */
private fun getFamilyBundleBadgeIcon(centered: Boolean): Int {
    return if (centered) R.drawable.group_24 else R.drawable.group_light
}

private fun getSubscriptionRequiringBadgeIcon(centered: Boolean): Int {
    return if (centered) R.drawable.lock_24 else R.drawable.lock_outline_light
}

/**
 * Applies aspect ratio to [View] layout param [ConstraintLayout.LayoutParams.dimensionRatio]
 *
 * @param aspectRatio AspectRatio
 */
fun View.applyAspectRatio(aspectRatio: AspectRatio) {
    // Fit leaves any earlier ratio on the view untouched.
    when (aspectRatio) {
        is AspectRatio.Fit -> Unit
        is AspectRatio.SizedRatio -> {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                // The "H," prefix makes the height follow the width, so 16:9 on a 320px-wide view
                // gives 180px. The view must sit in a ConstraintLayout, or the cast throws.
                dimensionRatio = "H,${aspectRatio.width}:${aspectRatio.height}"
                // Reassigning the params is what triggers a new layout with the ratio.
                layoutParams = this
            }
        }
    }
}

/**
 * Loads image icon with supplied url and applies aspect ratio
 *
 * @param url String?
 * @param aspectRatio AspectRatio
 * @param placeHolder Int
 */
fun ImageView.loadImageWithAspectRatio(
    url: String?,
    aspectRatio: AspectRatio,
    placeHolder: Int = R.drawable.ic_placeholder_24dp
) {
    // The ratio is set before loading so the image is sized into the final bounds.
    applyAspectRatio(aspectRatio)
    loadUnisonImage(url, errorResourceId = placeHolder)
}

/**
 * Extension to load image using device aspect ratio
 *
 * @param image Image
 * @param deviceAspectRatio DeviceAspectRatio
 */
fun ImageView.applyDeviceAspectRatioImage(image: Image?, deviceAspectRatio: DeviceAspectRatio) {
    // Tablets use the wide-screen ratio. The same ratio picks the image URL and sizes the view, so
    // the two match.
    val ratio = if (resources.getBoolean(R.bool.isTablet)) {
        deviceAspectRatio.wideScreen
    } else {
        deviceAspectRatio.aspectRatio
    }

    // A null image passes a null URL, leaving the placeholder.
    loadImageWithAspectRatio(image?.getUrlForRatio(ratio), ratio)
}

/**
 * Shows the progress as a percentage, hiding the indicator when it falls outside [range]
 */
fun LinearProgressIndicator.updateIndicatorValue(
    state: PersonalizationState<ProgressValue>?,
    range: IntRange = defaultRange,
    onMaxProgressReached: () -> Unit = {},
) {
    when (state) {
        is PersonalizationState.Value -> {
            // Values up to 1 are read as a fraction and truncated, so 0.375 gives 37 and 0.999
            // gives 99. Anything above 1 becomes 0, and a negative fraction stays negative, so the
            // default range hides both.
            val percentage = if (state.data.progress <= 1) {
                (state.data.progress * 100).toInt()
            } else 0
            showOrGone(percentage in range)
            // Max is set before progress so the percentage is never clamped against a different
            // max.
            max = 100
            progress = percentage
            contentDescription = "$percentage% Progress"
            // This still fires at 100 even when the default range has just hidden the indicator.
            if (percentage >= 100) {
                onMaxProgressReached()
            }
        }
        else -> {
            setGone()
        }
    }
}
