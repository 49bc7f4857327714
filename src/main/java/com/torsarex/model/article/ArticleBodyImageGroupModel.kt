/*
 * Turns an API image-group body part into a model of type image_group, which counts as valid
 * content when an image group is present. Mapping runs from the outer companion mapper into the
 * nested group mapper, and then to ImageModel for each image.
 */
package com.torsarex.model.article

import com.torsarex.api.model.article.ArticleBodyImageGroupResponse
import com.torsarex.model.ModelMapper
import com.torsarex.model.image.ImageModel
import com.squareup.moshi.Json

data class ArticleBodyImageGroupModel(
        @field:Json(name = "image_group")
        val imageGroup: ImageGroupModel? = null
) : ArticleBodyPartModel(ArticleContentType.image_group) {

    override fun isValidContent(): Boolean {
        // Only the group object is checked, so a group whose images list is null or empty still
        // counts as valid.
        return imageGroup != null
    }

    companion object : ModelMapper<ArticleBodyImageGroupModel, ArticleBodyImageGroupResponse> {
        override fun map(from: ArticleBodyImageGroupResponse): ArticleBodyImageGroupModel =
                ArticleBodyImageGroupModel(
                        imageGroup = from.imageGroup?.let { ImageGroupModel.map(it) }
                )
    }

    data class ImageGroupModel(val images: List<ImageModel>? = null) {

        companion object : ModelMapper<ImageGroupModel, ArticleBodyImageGroupResponse.ImageGroup> {
            override fun map(from: ArticleBodyImageGroupResponse.ImageGroup): ImageGroupModel =
                    ImageGroupModel(
                            images = from.images?.map { ImageModel.map(it) }
                    )
        }
    }
}
