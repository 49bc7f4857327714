/*
 * Wraps a photo reference as a gallery content item, deriving a string id from either form of the
 * reference and a PhotoGalleryContent key from that id. Equality and hashing depend on the wrapped
 * entity alone, while isSameAs defers to ContentComparator.
 */
package com.evtetec.gallery.data

import com.evtetec.model.core.ContentReference
import com.evtetec.model.core.Photo2
import com.evtetec.model.core.withReferenceOrInstance
import app.content5.ContentItem
import app.content5.Identifiable
import app.content5.PhotoGalleryContent
import app.content5.ContentComparator

class GalleryPhotoCardData(
    val entity: ContentReference<Photo2>
) : ContentItem {
    /**
     * Both lambdas read id, so the id is the same whichever branch withReferenceOrInstance
     * applies.
     */
    private val entityId: String = entity.withReferenceOrInstance({ it.id }, { it.id })
    /**
     * This reads the id getter, which returns entityId, so entityId must stay declared above this
     * line or the key would be built from an unset value.
     */
    private val itemKey = PhotoGalleryContent(id)

    override val identifiable: Identifiable
        get() = itemKey
    override val id: String
        get() = entityId

    override fun isSameAs(other: ContentItem): Boolean = ContentComparator.isSame(this, other)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalleryPhotoCardData) return false

        if (entity != other.entity) return false

        return true
    }

    override fun hashCode(): Int {
        return entity.hashCode()
    }

    override fun toString(): String {
        return "GalleryPhotoCardData(entity=$entity)"
    }

}
