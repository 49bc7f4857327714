/*
 * Binds a photo card only when its content is a resolved Photo2 instance. Otherwise nothing is
 * bound and the returned Observable completes without emitting. For a photo it loads an image crop
 * matching the requested aspect ratio, then fills the title, the caption, a one-line credit from
 * the first contributor and the accessibility text. Taps on the image become a ComponentAction
 * carrying the URI from PhotoUriResolver, and taps are dropped when that resolver returns null.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import com.evtetec.extensions.setAccessibilityActionLabel
import com.evtetec.extensions.setAccessibilityRole
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.model.core.AspectRatio2
import com.evtetec.model.core.Contributor2
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.Image2
import com.evtetec.model.core.Photo2
import com.evtetec.model.core.contributionLabel
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.extensions.setTextOrHide
import com.evtetec.ui.widgets.unison.loadImageWithRatio
import databinding.ComponentPhotoBinding
import io.reactivex.Maybe
import io.reactivex.Observable
import app.card2.CardPresenter
import app.card2.ComponentAction
import resources.CardStrings

class PhotoComponentBinder(view: View,
                           private val deepLinkFactory: PhotoUriResolver) : CardPresenter<ComponentDetail.Standard.Photo> {

    private val binding = ComponentPhotoBinding.bind(view)

    private fun contributorsText(contributors: List<Contributor2>): String {
        // Only the first contributor is credited, and an empty list yields an empty string.
        // Example: label L, name N and affiliation A give "L N, A"; with contribution.other set
        // the result is "N, A".
        val contributor = contributors.firstOrNull()
                ?: return ""
        val contribution = contributor.contribution
        val stringBuilder = StringBuilder()
        if (!contribution.other) {
            stringBuilder.append(contribution.contributionLabel + " ")
        }
        stringBuilder.append(contributor.name)
        if (!contributor.affiliation.isNullOrBlank()) {
            stringBuilder.append(", " + contributor.affiliation)
        }
        return stringBuilder.toString()
    }

    // Uses the crop for the requested ratio, then the fallback ratio, else the full image URL.
    private fun pickImage(image: Image2,
                          requestedAspectRatio: AspectRatio2,
                          fallbackAspectRatio: AspectRatio2
    ): Pair<String, AspectRatio2> =
            (image.findCrop(requestedAspectRatio) ?: image.findCrop(fallbackAspectRatio))?.let {
                it.url to it.aspectRatio
            }
                    ?: (image.url ?: "") to AspectRatio2.Fit

    private fun loadImage(photo: Photo2, aspectRatio: AspectRatio2) {
        val (url, ratio) = pickImage(photo.image, aspectRatio, AspectRatio2.Fit)
        // Width and height stay null for any ratio that is not SizedRatio, such as the Fit
        // fallback.
        val width = (ratio as? AspectRatio2.SizedRatio)?.width
        val height = (ratio as? AspectRatio2.SizedRatio)?.height
        binding.photo.loadImageWithRatio(url, width, height)
    }

    override fun loadCard(cardData: ComponentData<ComponentDetail.Standard.Photo>): Observable<ComponentAction> {
        val detail = cardData.detail
        return if (detail.content is EntityRef.EntityInstance<Photo2>) {
            val photo = detail.content.value
            loadImage(photo = photo, aspectRatio = detail.aspectRatio)
            binding.title.updateTextOrGone(photo.title)
            // The caption falls back to the accessibility caption, and that same value becomes the
            // image's content description below.
            binding.caption.setTextOrHide(photo.caption ?: photo.metadata.accessibilityCaption)
            binding.credit.updateTextOrGone(contributorsText(photo.metadata.contributors))
            binding.photo.apply {
                contentDescription = photo.caption ?: photo.metadata.accessibilityCaption
                setAccessibilityRole(context.getString(CardStrings.photoRoleDescription))
                setAccessibilityActionLabel(context.getString(CardStrings.photoActionLabel))
            }

            // The URI is resolved once per bind, before anyone subscribes, so every click on this
            // binding uses the same URI.
            val photoUri = deepLinkFactory.resolvePhotoUri(photo)
            return binding.photo.clicks()
                    .flatMapMaybe {
                        if (photoUri != null)
                            Maybe.just(ComponentAction(ComponentAction.Action(uri = photoUri), cardData))
                        else
                            Maybe.empty<ComponentAction>()
                    }
        } else {
            Observable.empty()
        }
    }
}
