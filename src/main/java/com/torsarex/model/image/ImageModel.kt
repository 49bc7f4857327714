/*
 * Maps an ImageResponse onto a mutable ImageModel field by field, converting only the credit
 * through ContributorModel.map and passing the overlays list through as it is.
 */
package com.torsarex.model.image

import com.torsarex.api.model.image.ImageResponse
import com.torsarex.api.model.image.OverlayModel
import com.torsarex.model.ModelMapper
import com.torsarex.model.feed.ContributorModel

/**
 * Height and width default to 0 only when built directly; map passes the response values through,
 * so they can still be null.
 */
data class ImageModel(
    var height: Int? = 0,
    var width: Int? = 0,
    var uri: String? = null,
    var gradient: String? = null,
    var title: String? = null,
    var credit: ContributorModel? = null,
    var caption: String? = null,
    var overlays: List<OverlayModel>? = null,
    var isShowGradient: Boolean = true,
    var role: String? = null
) {

    companion object : ModelMapper<ImageModel, ImageResponse> {
        override fun map(from: ImageResponse) =
            ImageModel(
                height = from.height,
                width = from.width,
                uri = from.uri,
                gradient = from.gradient,
                title = from.title,
                credit = from.credit?.let { ContributorModel.map(it) },
                caption = from.caption,
                overlays = from.overlays,
                isShowGradient = from.isShowGradient,
                role = from.role
            )
    }
}
