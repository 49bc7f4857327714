/*
 * Models one issue, with its cover, cover date, page count, metadata and optional digital content.
 * Whether it is digital or physical is settled once, at construction, from that content. It can be
 * shared as an entity built from its title, description and canonical URL.
 */
package app.issue

import app.image.ImageAttribution
import app.search4.EntityResultProvider
import share.Share
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.ImageAsset
import com.evtetec.model.core.Metadata

data class Issue2(
    override val id: String,
    val title: String,
    val publicationNumber: String?,
    val seriesId: String?,
    val description: String,
    val coverDate: CoverDate2,
    val cover: ImageAttribution?,
    val coverThumbnail: ImageAsset?,
    val pageCount: Int,
    val thumbnail: ImageAsset?,
    val metadata: Metadata,
    val digitalIssue: DigitalIssue?
) : Identifiable, EntityResultProvider {
    /**
     * Builds an issue with no digital content, so isDigital() is false and isPhysical() is true.
     */
    constructor(
        id: String,
        title: String,
        publicationNumber: String?,
        seriesId: String?,
        description: String,
        coverDate: CoverDate2,
        cover: ImageAttribution?,
        coverThumbnail: ImageAsset?,
        pageCount: Int,
        thumbnail: ImageAsset?,
        metadata: Metadata
    ) : this(
        id,
        title,
        publicationNumber,
        seriesId,
        description,
        coverDate,
        cover,
        coverThumbnail,
        pageCount,
        thumbnail,
        metadata,
        null
    )

    /**
     * True only when digitalIssue is non-null and holds at least one feature or entity. For
     * example, DigitalIssue() with both lists empty gives false.
     */
    private val digital: Boolean = digitalIssue.let { it != null && !it.isEmpty() }
    /**
     * A null canonical URL becomes an empty URL, so a Share is always built.
     */
    override fun getEntity(): Share =
        Share(title, description, url = metadata.canonicalUrl.orEmpty())
    fun isDigital() = digital
    /**
     * Always the exact opposite of isDigital().
     */
    fun isPhysical() = digital.not()
}
