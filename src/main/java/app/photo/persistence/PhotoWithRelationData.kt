/*
 * Room query result holding one Photo2 together with its linked rows. For each relation, Room
 * loads every row of that entity type whose photoId equals the photo's id. This fills the
 * contributors, crops, taxonomies, content packages and formatted text spans. A photo with no
 * linked rows gets an empty list.
 */
package app.photo.persistence

import androidx.room.Embedded
import androidx.room.Relation
import com.evtetec.model.core.Photo2
import com.evtetec.model.core.PhotoFormattedTextSpan

data class PhotoWithRelationData(
        @Embedded
        val photo: Photo2,
        @Relation(parentColumn = "id", entityColumn = "photoId")
        val contributors: MutableList<PhotoContributor>,
        @Relation(parentColumn = "id", entityColumn = "photoId")
        val crops: MutableList<PhotoCrop>,
        @Relation(parentColumn = "id", entityColumn = "photoId")
        val taxonomies: MutableList<PhotoTaxonomy>,
        @Relation(parentColumn = "id", entityColumn = "photoId")
        val contentPackages: MutableList<PhotoContentPackage>,
        @Relation(parentColumn = "id", entityColumn = "photoId")
        val styles: MutableList<PhotoFormattedTextSpan>)
