package app.photo.persistence

import com.evtetec.model.core.CaptionSpan
import com.evtetec.model.core.Contributor2
import com.evtetec.model.core.ContentPackage2
import com.evtetec.model.core.Crop2
import com.evtetec.model.core.PhotoFormattedTextSpan
import com.evtetec.model.core.Taxonomy2

/**
 * Wraps the span as a child row keyed to photoId.
 */
fun CaptionSpan.createStyle(photoId: String): PhotoFormattedTextSpan {
    return PhotoFormattedTextSpan(photoId = photoId, span = this)
}

/**
 * These factories leave the row id at 0 so Room generates it; photoId should name an existing
 * Photo2 id.
 */
fun ContentPackage2.createContentPackage(photoId: String): PhotoContentPackage {
    return PhotoContentPackage(photoId = photoId, contentPackage = this)
}

fun Contributor2.createContributor(photoId: String): PhotoContributor {
    return PhotoContributor(photoId = photoId, contributor = this)
}

fun Crop2.createPhotoCrop(photoId: String): PhotoCrop {
    return PhotoCrop(photoId = photoId, crop = this)
}

fun Taxonomy2.createTaxonomy(photoId: String): PhotoTaxonomy {
    return PhotoTaxonomy(photoId = photoId, taxonomy = this)
}
