/*
 * Builds a CompositionModel tagged Source.composition from a CompositionResponse: description,
 * count and cover flag are copied, each image goes through ImageModel.map, and
 * setFieldsFromResponse then fills the inherited content fields.
 */
package com.torsarex.model.image

import com.torsarex.api.model.feed.Source
import com.torsarex.api.model.image.CompositionResponse
import com.torsarex.model.CommonContentModel
import com.torsarex.model.ModelMapper

data class CompositionModel(
    var description: String? = null,
    var count: Int = 0,
    var images: List<ImageModel> = emptyList(),
    var isMagazineCover: Boolean = false
) : CommonContentModel(Source.composition) {

    companion object : ModelMapper<CompositionModel, CompositionResponse> {
        override fun map(from: CompositionResponse) =
            CompositionModel(
                description = from.description,
                count = from.count,
                images = from.images.map { ImageModel.map(it) },
                isMagazineCover = from.isMagazineCover
            ).apply { setFieldsFromResponse(from) }
    }
}
