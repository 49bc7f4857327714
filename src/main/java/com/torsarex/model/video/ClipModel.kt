/*
 * Holds a clip's description, rating, guidance, duration and assets on a CommonContentModel base
 * tagged Source.clip. The companion map builds it from a ClipResponse, converting assets through
 * AssetsModel.map.
 */
package com.torsarex.model.video

import com.torsarex.api.model.feed.Source
import com.torsarex.api.model.video.ClipResponse
import com.torsarex.model.CommonContentModel
import com.torsarex.model.ModelMapper
import com.torsarex.model.feed.AssetsModel

data class ClipModel(

        var description: String,
        var tvRating: String?,
        var guidanceDescription: List<String>,
        var duration: Float = 0F,
        var assets: AssetsModel

) : CommonContentModel(modelType = Source.clip) {

    companion object : ModelMapper<ClipModel, ClipResponse> {
        override fun map(from: ClipResponse): ClipModel {
            val model = with(from) {
                ClipModel(description, tvRating, guidanceDescription, duration,
                        AssetsModel.map(assets))
            }
            // Called on the fully constructed clip with the same response, so the inherited base
            // fields are filled before the model is returned.
            model.setFieldsFromResponse(from)
            return model
        }
    }
}
