/*
 * Converts between bookmark preferences and typed entity references for BookmarkMapper.
 * getTranslator returns a TypeTranslator made of two converters: toReference for Preference to
 * EntityReference, and toPreference for the way back. Both directions cover the same five kinds
 * (issue, article, photo, gallery, video) and throw IllegalArgumentException for anything else.
 */
package com.evtetec.torsarex.prinotia.datamapping

import app.issue.Issue2
import app.media.Video as Video2
import article.model.Article2
import bookmark.BookmarkMapper
import com.evtetec.api.unison.raw.preference.Preference
import com.evtetec.api.unison.raw.preference.PreferenceType
import com.evtetec.core.Converter
import com.evtetec.core.TypeTranslator
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.Photo2

class PreferenceReferenceMapper: BookmarkMapper {
    /**
     * Returns the same translator on every call; it is built once when the mapper is constructed.
     */
    override fun getTranslator(): TypeTranslator<Preference, EntityRef.EntityReference<*>> = preferenceConverter

    private fun toReference(preference: Preference): EntityRef.EntityReference<*> {
        // Only the type picks the target class; the id is copied unchanged.
        val refType: Class<out Identifiable> = when (preference.type) {
            PreferenceType.ISSUE    -> Issue2::class.java
            PreferenceType.ARTICLE  -> Article2::class.java
            PreferenceType.PHOTO    -> Photo2::class.java
            PreferenceType.GALLERY  -> ImageGallery::class.java
            PreferenceType.VIDEO    -> Video2::class.java
            else -> throw IllegalArgumentException("Unsupported type ${preference.type}")
        }

        return EntityRef.EntityReference(refType, preference.id)
    }

    private fun toPreference(reference: EntityRef.EntityReference<*>): Preference {
        // Matching compares Class objects for equality, so a subclass of one of these types is not
        // matched and throws.
        val prefType = when(reference.type) {
            Issue2::class.java -> PreferenceType.ISSUE
            Article2::class.java -> PreferenceType.ARTICLE
            Photo2::class.java -> PreferenceType.PHOTO
            ImageGallery::class.java-> PreferenceType.GALLERY
            Video2::class.java -> PreferenceType.VIDEO
            else -> throw IllegalArgumentException("Unsupported type ${reference.type}")
        }

        return Preference(reference.id, prefType)
    }

    /**
     * The pair's first element is the id and its second a lowercase type name; matching is
     * case-sensitive, so "Issue" throws.
     */
    private fun pairToReference(pair: Pair<String, String>): EntityRef.EntityReference<*> {
        val refType: Class<out Identifiable> = when (pair.second) {
            "issue" -> Issue2::class.java
            "article" -> Article2::class.java
            "photo" -> Photo2::class.java
            "gallery" -> ImageGallery::class.java
            "video" -> Video2::class.java
            else -> throw IllegalArgumentException("Unsupported type ${pair.second}")
        }
        return EntityRef.EntityReference(refType, pair.first)
    }

    private val pairReferenceConverter = Converter<Pair<String, String>, EntityRef.EntityReference<*>> { pair ->
        pairToReference(pair)
    }

    /**
     * The first converter handles the forward direction and the second the reverse.
     */
    private val preferenceConverter: TypeTranslator<Preference, EntityRef.EntityReference<*>> =
        TypeTranslator(Converter { preference -> toReference(preference)},
                       Converter { ref -> toPreference(ref)})
}
