/*
 * Defines the base type for article body parts. It holds a mutable content type and two
 * overridable hooks: anchor lookup, which returns false by default, and content validity, which
 * returns true by default. Its companion mapper turns a generic response into the matching subtype
 * model. It does this by converting the response's content type to this enum and then calling that
 * subtype's mapper on a cast response.
 */
package com.torsarex.model.article

import com.torsarex.api.model.article.ArticleBodyBlockQuoteResponse
import com.torsarex.api.model.article.ArticleBodyCompositionResponse
import com.torsarex.api.model.article.ArticleBodyContributorsResponse
import com.torsarex.api.model.article.ArticleBodyExcerptResponse
import com.torsarex.api.model.article.ArticleBodyImageGroupResponse
import com.torsarex.api.model.article.ArticleBodyImageResponse
import com.torsarex.api.model.article.ArticleBodyImmersiveLeadResponse
import com.torsarex.api.model.article.ArticleBodyPartResponse
import com.torsarex.api.model.article.ArticleBodyQuoteResponse
import com.torsarex.api.model.article.ArticleBodyRelatedContentResponse
import com.torsarex.api.model.article.ArticleBodyTextResponse
import com.torsarex.api.model.article.ArticleBodyVideoResponse
import com.torsarex.model.ModelMapper
import com.torsarex.model.article.ArticleBodyPartModel.ArticleContentType.*

open class ArticleBodyPartModel(var contentType: ArticleContentType) {

    // Subclasses that can hold anchors override this, and the base answer is that no anchor
    // matches.
    open fun containsAnchorId(id: String): Boolean = false

    // Parts that do not override this, such as any text part that does not, are treated as always
    // valid. The image and immersive-lead models narrow this check.
    open fun isValidContent(): Boolean = true

    // The constants are looked up by name through valueOf in map, so each name must match a
    // constant of the response's content-type enum exactly, case included.
    enum class ArticleContentType {
        text,
        title,
        author,
        summary,
        immersive_lead,
        image,
        image_group,
        composition,
        video,
        quote,
        excerpt,
        blockquote,
        related,
        published,
        list
    }

    companion object : ModelMapper<ArticleBodyPartModel, ArticleBodyPartResponse> {
        override fun map(from: ArticleBodyPartResponse): ArticleBodyPartModel =
            when (ArticleContentType.valueOf(from.contentType.name)) {
                // Each cast assumes the response's runtime class fits its content type. A mismatch
                // throws ClassCastException.
                composition -> ArticleBodyCompositionModel.map(from as ArticleBodyCompositionResponse)
                author -> ArticleBodyContributorsModel.map(from as ArticleBodyContributorsResponse)
                // Five content types share the text model, so ArticleBodyTextModel must handle all
                // of them.
                text, title, published, summary, list -> ArticleBodyTextModel.map(from as ArticleBodyTextResponse)
                immersive_lead -> ArticleBodyImmersiveLeadModel.map(from as ArticleBodyImmersiveLeadResponse)
                image -> ArticleBodyImageModel.map(from as ArticleBodyImageResponse)
                image_group -> ArticleBodyImageGroupModel.map(from as ArticleBodyImageGroupResponse)
                video -> ArticleBodyVideoModel.map(from as ArticleBodyVideoResponse)
                quote -> ArticleBodyQuoteModel.map(from as ArticleBodyQuoteResponse)
                excerpt -> ArticleBodyExcerptModel.map(from as ArticleBodyExcerptResponse)
                blockquote -> ArticleBodyBlockQuoteModel.map(from as ArticleBodyBlockQuoteResponse)
                related -> ArticleBodyRelatedContentModel.map(from as ArticleBodyRelatedContentResponse)
            }
    }
}
