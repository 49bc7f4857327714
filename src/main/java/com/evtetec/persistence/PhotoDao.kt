/*
 * Stores a Photo2 as a main row plus separate child rows for contributors, crops, taxonomy,
 * content packages and styles. insert writes the main row and then each child list, with every
 * child row keyed by entity.id. find loads the record with its relations and copies the child
 * lists back into metadata, image and styles. contains counts rows for an id. The abstract methods
 * supply the row-level queries these helpers call.
 */
package com.evtetec.persistence

import app.photo.persistence.EntityDao
import app.photo.persistence.PhotoContentPackage
import app.photo.persistence.PhotoContributor
import app.photo.persistence.PhotoCrop
import app.photo.persistence.PhotoTaxonomy
import app.photo.persistence.PhotoWithRelationData
import app.photo.persistence.createContentPackage
import app.photo.persistence.createContributor
import app.photo.persistence.createPhotoCrop
import app.photo.persistence.createStyle
import app.photo.persistence.createTaxonomy
import com.evtetec.model.core.Photo2
import com.evtetec.model.core.PhotoFormattedTextSpan
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

abstract class PhotoDao : EntityDao<Photo2> {
    /**
     * Any exception from any write step is delivered through onError. The success value is the id
     * returned by insertAndGetId, whereas child rows are linked through entity.id.
     */
    fun insert(entity: Photo2): Single<Long> = Single.create { emitter ->
        try {
            val id = insertAndGetId(entity)

            val contributors = entity.metadata.contributors.map {
                it.createContributor(entity.id)
            }
            insertTags(contributors)

            // The crops set becomes a list of rows, one per crop.
            val assets = entity.image.crops.map { asset ->
                asset.createPhotoCrop(entity.id)
            }
            insertAssets(assets)

            val taxonomy = entity.metadata.taxonomy.map { it.createTaxonomy(entity.id) }
            insertLinks(taxonomy)

            val contentPackages = entity.metadata.contentPackages.map { it.createContentPackage(entity.id) }
            insertRatings(contentPackages)

            val styles = entity.styles.map { it.createStyle(entity.id) }
            insertVariants(styles)

            // Signals are sent only while the subscriber is still attached.
            if (!emitter.isDisposed) {
                emitter.onSuccess(id)
            }
        } catch (e: Exception) {
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }

    fun find(photoId: String): Maybe<Photo2> {
        // The mapping runs only when a record exists, so a missing id leaves the Maybe empty.
        return findRecordById(photoId)
            .map { record ->
                val metadata = record.photo.metadata.copy(
                    contributors = record.contributors.map { it.contributor },
                    taxonomy = record.taxonomies.map { it.taxonomy },
                    contentPackages = record.contentPackages.map { it.contentPackage },
                )
                // Crops come back as a Set, so equal crops collapse into one.
                val image = record.photo.image.copy(
                    crops = record.crops.map { it.crop }.toSet(),
                )
                record.photo.copy(
                    image = image,
                    metadata = metadata,
                    styles = record.styles.map { it.span },
                )
            }
    }

    fun contains(photoId: String): Single<Boolean> {
        // Any count above zero means the photo is stored.
        return countById(photoId)
            .map { it > 0 }
    }

    abstract fun insertTags(contributors: List<PhotoContributor>): List<Long>

    abstract fun insertAssets(crops: List<PhotoCrop>): List<Long>

    abstract fun insertVariants(spans: List<PhotoFormattedTextSpan>): List<Long>

    abstract fun insertLinks(taxonomies: List<PhotoTaxonomy>): List<Long>

    abstract fun insertRatings(contentPackages: List<PhotoContentPackage>): List<Long>

    abstract fun findRecordById(id: String): Maybe<PhotoWithRelationData>

    abstract fun deleteById(photoId: String): Completable

    abstract fun countById(photoId: String): Single<Long>
}
