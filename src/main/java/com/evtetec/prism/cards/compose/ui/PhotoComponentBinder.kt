/*
 * Renders a Photo component as a column: a tappable image, then title, caption and contributor
 * lines drawn by the helpers in PhotoComponentBinderKt. Bind hands off to PhotoCardView.
 * PhotoCardView draws something only when the content is a resolved entity instance and composes
 * nothing otherwise. For each rendered photo the resolver produces a URI. A tap on the image
 * passes that URI and the component data through launchDeepLink to the click handler.
 */
package com.evtetec.prism.cards.compose.ui

import app.card2.ComponentAction
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.model.core.EntityRef
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.helper.CuentoImage
import com.evtetec.prism.cards.compose.helper.orDefaultAspectRatio
import com.evtetec.prism.cards.ui.PhotoUriResolver
import com.evtetec.ui.image.compose.ImageOptions
import com.evtetec.ui.image.compose.fromResource
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import resources.Drawables

class PhotoComponentBinder(deepLinkFactory: PhotoUriResolver, onClickHandler: (ComponentAction) -> Unit) :
    ComponentBinder.StandardBinder<ComponentDetail.Standard.Photo> {
    /**
     * Converts the shown photo into the URI that a tap on the image should open.
     */
    private val deepLinkFactory = deepLinkFactory
    /**
     * Receives the ComponentAction that launchDeepLink builds when the image is tapped.
     */
    private val onClickHandler = onClickHandler

    @Composable
    override fun Bind(componentData: ComponentData<ComponentDetail.Standard.Photo>) {
        return PhotoCardView(componentData)
    }

    @Composable
    private fun PhotoCardView(componentData: ComponentData<ComponentDetail.Standard.Photo>) {
        val content = componentData.detail.content
        // Only resolved photo instances are rendered
        if (content is EntityRef.EntityInstance) {
            val photo = content.value
            // This is recomputed whenever this branch recomposes and can be null. In that case
            // launchDeepLink sends nothing, so the image looks tappable but does nothing.
            val photoUri = deepLinkFactory.resolvePhotoUri(photo)
            Column {
                // If orDefaultAspectRatio(null) gives null, the container falls back to 16x9. The
                // content description uses the caption when it is non-null, otherwise
                // metadataText.
                CuentoImage(
                    photo.image,
                    modifier = Modifier.testTag("photo"),
                    aspectRatio = componentData.detail.aspectRatio,
                    defaultContainerAspectRatio = componentData.detail.aspectRatio.orDefaultAspectRatio(null) ?: AspectRatio.SizedRatio.Ratio16x9,
                    imageOptions = ImageOptions(
                        contentDescription = photo.caption ?: photo.metadataText,
                        placeholder = fromResource(Drawables.photoPlaceholder, scale = ContentScale.Fit)
                    ),
                    onClick = { launchDeepLink(photoUri, onClickHandler, componentData) }
                )
                // Adds an 8dp gap between the image and the text rows below it.
                Spacer(Modifier.height(8.dp))
                // The rows appear in a fixed order. Caption and contribution may each compose
                // nothing, which leaves the title directly above whatever row follows.
                TitleText(photo)
                CaptionText(photo)
                ContributionText(photo)
            }
        }
    }

}
