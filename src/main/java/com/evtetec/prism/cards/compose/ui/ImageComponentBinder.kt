/*
 * Renders an image component as a column holding the image, then an optional caption, then an
 * optional credit line. Bind reads the image detail and stretches the image edge to edge when the
 * component carries a decoration tag. It routes taps through handleImageClick, which sends a
 * ComponentAction to the injected handler only when the detail has a tap action.
 */
package com.evtetec.prism.cards.compose.ui

import app.card2.ComponentAction
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.helper.CuentoImage
import com.evtetec.prism.cards.compose.helper.applyEdgeToEdgeWidth
import com.evtetec.ui.image.compose.ImageOptions

class ImageComponentBinder(private val actionHandler: (ComponentAction) -> Unit) :
    ComponentBinder.StandardBinder<ComponentDetail.Standard.Image> {
    @Composable
    override fun Bind(
        componentData: ComponentData<ComponentDetail.Standard.Image>
    ) =
        Column {
            componentData.apply {
                val image = detail.image
                // The tag must match this exact string; any other decoration tag leaves the image
                // at its normal width.
                val isEdgeToEdge = detail.tags.contains("decoration:edgeToEdge")
                val modifier = Modifier
                    .applyEdgeToEdgeWidth(
                        isEdgeToEdge = isEdgeToEdge,
                    )
                    .testTag("image")
                CuentoImage(
                    image = image,
                    modifier = modifier,
                    aspectRatio = image.ratio ?: AspectRatio.Fit,
                    imageOptions =
                        ImageOptions(
                            contentDescription =
                                image.credit,
                        ),
                    onClick = {
                        handleImageClick(
                            render = componentData,
                        )
                    },
                )
                val caption = detail.caption
                // A null, empty or whitespace-only caption draws nothing, and the column then
                // holds just the image and perhaps a credit.
                if (!caption.isNullOrBlank()) {
                    CaptionText(caption)
                }
                val credit = image.credit
                if (!credit.isNullOrBlank()) {
                    CreditText(credit)
                }
            }
        }

    /**
     * Wraps the tap URI together with the whole component data so the handler can tell which
     * component was tapped; with no tapAction the click does nothing.
     */
    private fun handleImageClick(render: ComponentData<ComponentDetail.Standard.Image>) {
        val tapDeeplink = render.detail.tapAction
        if (tapDeeplink != null) {
            actionHandler(
                ComponentAction(
                    action = ComponentAction.Action(
                        uri = tapDeeplink
                    ),
                    componentData = render,
                )
            )
        }
    }
}
