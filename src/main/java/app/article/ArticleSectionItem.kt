/*
 * Wraps one section as a content item: its id defaults to the section id, its identity is the
 * given content type (GenericType otherwise), and sameness is decided by ContentComparator.
 */
package app.article

import app.content5.ContentComparator
import app.content5.ContentItem
import app.content5.Identifiable
import com.evtetec.model.article.ArticleSection

class ArticleSectionItem<T : ArticleSection>(
    val section: T,
    override val id: String = section.id,
    private val contentType: Identifiable = SectionType.GenericType(section.id)
) : ContentItem {

    override val identifiable: Identifiable
        get() = contentType

    override fun isSameAs(other: ContentItem) = ContentComparator.isSame(this, other)
}
