/*
 * Holds an article's content with its metadata and sections, and derives a share entity and the id
 * of its issue container from that metadata.
 */
package article.model

import app.search4.EntityResultProvider
import com.evtetec.model.article.ArticleSection
import com.evtetec.model.core.Content2
import com.evtetec.model.core.ImageAsset
import com.evtetec.model.core.Metadata
import share.Share

data class Article2(
    override val id: String,
    val title: String,
    val subtitle: String,
    val metadata: Metadata,
    val thumbnail: ImageAsset?,
    val sections: List<ArticleSection>
) : Content2, EntityResultProvider {

    /**
     * Builds an article with no sections; an empty list is used rather than null.
     */
    constructor(
        id: String,
        title: String,
        subtitle: String,
        metadata: Metadata,
        thumbnail: ImageAsset?,
    ) : this(
        id = id,
        title = title,
        subtitle = subtitle,
        metadata = metadata,
        thumbnail = thumbnail,
        sections = emptyList(),
    )

    /**
     * Maps title and subtitle into the share; when the metadata has no canonical URL, the url is
     * an empty string.
     */
    override fun getEntity() =
        Share(
            title = title,
            description = subtitle,
            url = metadata.canonicalUrl ?: ""
        )

    /**
     * Finds the first container of type "issue" (case-insensitive) and returns its id.
     */
    fun findIssueName() = metadata.container.find {
        it.type.equals("issue", ignoreCase = true)
    }?.id
}
