/*
 * Maps an API single-image body part into a model of type image, which is valid only when an image
 * is present.
 */
package com.torsarex.model.article

import com.torsarex.api.model.article.ArticleBodyImageResponse
import com.torsarex.model.ModelMapper
import com.torsarex.model.image.ImageModel

data class ArticleBodyImageModel(
        var image: ImageModel? = null
) : ArticleBodyPartModel(ArticleContentType.image) {

    override fun isValidContent(): Boolean {
       // Only the image's presence is checked here, not its fields.
       return image != null
    }

    companion object : ModelMapper<ArticleBodyImageModel, ArticleBodyImageResponse> {
        override fun map(from: ArticleBodyImageResponse): ArticleBodyImageModel =
                ArticleBodyImageModel(image = from.image?.let { ImageModel.map(it) })
    }
}
