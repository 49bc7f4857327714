/*
 * Room type converters that turn model values into strings for storage and back, with each ToValue
 * method paired with a FromValue method that reads the same format. Enums are stored by name and
 * read back with valueOf. Lists are joined with commas. Sizes are stored as "width,height".
 * Content references are stored as their id alone, so they always come back as id references.
 */
package com.evtetec.persistence

import androidx.room.TypeConverter
import com.evtetec.log.Logger2
import com.evtetec.model.core.Access
import com.evtetec.model.core.AspectRatio2
import com.evtetec.model.core.ContentReference
import com.evtetec.model.core.Contribution
import com.evtetec.model.core.DateSemantic
import com.evtetec.model.core.DateType
import com.evtetec.model.core.Dimensions
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.Photo2
import com.evtetec.model.core.withReferenceOrInstance

class CoreConverters {
    @TypeConverter
    fun accessToValue(value: Access): String = value.name

    @TypeConverter
    fun ratioToValue(ratio: AspectRatio2?): String? {
        // A sized ratio is written as "width,height", so width 16 and height 9 become "16,9". Fit
        // is written as "raw". Any other case, including null, is stored as null.
        return when (ratio) {
            is AspectRatio2.SizedRatio -> {
                "${ratio.width},${ratio.height}"
            }

            AspectRatio2.Fit -> {
                "raw"
            }

            else -> {
                null
            }
        }
    }

    /**
     * Names are joined with commas, and an empty list becomes an empty string.
     */
    @TypeConverter
    fun contributionListToValue(styles: List<Contribution>): String = styles.joinToString(separator = ",") { it.name }

    @TypeConverter
    fun contributionToValue(value: Contribution): String = value.name

    @TypeConverter
    fun dateSemanticToValue(value: DateSemantic): String = value.name

    @TypeConverter
    fun dateTypeToValue(value: DateType): String = value.name

    @TypeConverter
    fun dimensionsToValue(dimensions: Dimensions?): String? {
        // Both sides must be present. Width 640 and height 480 give "640,480", while a missing
        // side stores null.
        return if (dimensions?.width != null && dimensions.height != null) {
            "${dimensions.width},${dimensions.height}"
        } else {
            null
        }
    }

    @TypeConverter
    fun imageGalleryEntityToValue(entity: ContentReference<ImageGallery>): String {
        // Both branches store the id. The second branch also logs a warning, since reading back
        // yields only an IdReference.
        return entity.withReferenceOrInstance(
            { it.id },
            {
                Logger2.warning().log("Saving Entity.Instance instead of Entity.Reference")
                it.id
            },
        )
    }

    @TypeConverter
    fun photoEntityToValue(entity: ContentReference<Photo2>): String {
        return entity.withReferenceOrInstance(
            { it.id },
            {
                Logger2.warning().log("Saving Entity.Instance instead of Entity.Reference")
                it.id
            },
        )
    }

    /**
     * The list reads back unchanged only if no item contains a comma. A list holding a single
     * empty string also reads back as an empty list.
     */
    @TypeConverter
    fun stringListToValue(stringList: List<String>): String = stringList.joinToString(separator = ",")

    /**
     * valueOf throws IllegalArgumentException for a name that is not a constant.
     */
    @TypeConverter
    fun accessFromValue(value: String): Access = Access.valueOf(value)

    @TypeConverter
    fun ratioFromValue(value: String?): AspectRatio2? {
        // Null or empty input means no ratio was stored, matching the null that ratioToValue
        // writes.
        if (value.isNullOrEmpty()) return null
        return if (value == "raw") {
            AspectRatio2.Fit
        } else {
            // Parts that are not integers or a missing second part throw out of this method. Only
            // an UnsupportedOperationException from forSize falls back to Fit.
            try {
                val split = value.split(",")
                // Given "16,9" this calls forSize(16, 9). Parts after the second are ignored.
                val ratio = AspectRatio2.forSize(split[0].toInt(), split[1].toInt())
                ratio
            } catch (e: UnsupportedOperationException) {
                AspectRatio2.Fit
            }
        }
    }

    @TypeConverter
    fun contributionFromValue(value: String): Contribution = Contribution.valueOf(value)

    @TypeConverter
    fun contributionListFromValue(listString: String): List<Contribution> {
        // An empty list is stored as an empty string
        if (listString.isEmpty()) return emptyList()
        // "A,B" yields two entries, and each name must match a constant.
        return listString.split(",").map { Contribution.valueOf(it) }
    }

    @TypeConverter
    fun dateSemanticFromValue(value: String): DateSemantic = DateSemantic.valueOf(value)

    @TypeConverter
    fun dateTypeFromValue(value: String): DateType = DateType.valueOf(value)

    @TypeConverter
    fun dimensionsFromValue(value: String?): Dimensions? {
        val dimensions = value?.split(",")
        // Only exactly two parts make a Dimensions, so "640,480" gives width 640 and height 480.
        // Null or "640" gives null, and non-integer parts throw NumberFormatException.
        return if (dimensions?.size == 2) {
            Dimensions(
                width = dimensions[0].toInt(),
                height = dimensions[1].toInt()
            )
        } else {
            null
        }
    }

    @TypeConverter
    fun imageGalleryEntityFromValue(value: String): ContentReference<ImageGallery> {
        // The stored id is wrapped back into a reference of the given class without loading the
        // gallery.
        return ContentReference.IdReference(ImageGallery::class.java, value)
    }

    @TypeConverter
    fun photoEntityFromValue(value: String): ContentReference<Photo2> {
        return ContentReference.IdReference(Photo2::class.java, value)
    }

    @TypeConverter
    fun stringListFromValue(stringListString: String): List<String> {
        // Without this check, split on an empty string would return a list holding one empty
        // string.
        return if (stringListString.isEmpty()) {
            emptyList()
        } else {
            stringListString.split(",")
        }
    }
}
