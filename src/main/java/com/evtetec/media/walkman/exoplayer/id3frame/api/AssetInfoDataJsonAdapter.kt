/*
 * Converts AssetInfoData to and from JSON, one field per key, using four value adapters shared
 * across fields of the same type. fromJson walks the object once, storing each recognised value in
 * a local and clearing that field's bit in an int mask. At the end it calls the normal constructor
 * only when all thirteen keys were seen. Otherwise it calls Kotlin's synthetic defaults
 * constructor through reflection, and the mask tells that constructor which parameters to replace
 * with their declared defaults. toJson writes all thirteen keys in a fixed order.
 */
package com.evtetec.media.walkman.exoplayer.id3frame.api

import com.evtetec.media.walkman.exoplayer.helpers.IntAsBooleanType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AssetInfoDataJsonAdapter(moshi: Moshi) : JsonAdapter<AssetInfoData>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches 0 to 12 in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("audio_only", "is_ad",
            "error", "tv_rating", "movie_rating", "rating_flags", "max_slice", "slice_dur",
            "duration", "thumb_prefix", "owner", "desc", "asset")

    /**
     * Because of the IntAsBooleanType qualifier, Moshi looks up an adapter registered for that
     * annotation rather than its plain Boolean adapter; the same adapter serves all three flags
     * for both reading and writing.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        setOf(IntAsBooleanType()), "isAudioOnly")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "tvRating")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "sliceDuration")

    /**
     * This is the only adapter typed as nullable, which is why the four string branches below have
     * no null check.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "thumbnailPrefix")

    @Volatile
    private var constructorRef: Constructor<AssetInfoData>? = null

    /**
     * The 35 is only an initial buffer capacity and does not limit the length of the result.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AssetInfoData").append(')')
    }

    /**
     * Duplicate keys are accepted: the later value overwrites the earlier one, and clearing the
     * same bit again changes nothing.
     */
    override fun fromJson(reader: JsonReader): AssetInfoData {
        // These starting values are placeholders that are never used when a key is absent, because
        // the set mask bit makes the defaults constructor substitute the declared default. For
        // example, a missing tv_rating yields -1, not this 0.
        var isAudioOnly: Boolean? = false
        var isAd: Boolean? = false
        var error: Boolean? = false
        var tvRating: Int? = 0
        var movieRating: Int? = 0
        var ratingFlags: Int? = 0
        var maxSlice: Int? = 0
        var sliceDuration: Double? = 0.0
        var duration: Double? = 0.0
        var thumbnailPrefix: String? = null
        var ownerId: String? = null
        var assetDescription: String? = null
        var assetId: String? = null
        // -1 has every bit set. Bit i stays set while the field at options index i has not been
        // read; bits 13 to 31 are never touched.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the matching index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their whole values, including nested objects, are consumed
                    // so that the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isAudioOnly = this.booleanAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property fails here with an error
                    // naming both the property and the JSON key, rather than falling back to the
                    // default.
                    if (isAudioOnly == null) {
                        throw Util.unexpectedNull("isAudioOnly", "audio_only", reader)
                    }
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    isAd = this.booleanAdapter.fromJson(reader)
                    if (isAd == null) {
                        throw Util.unexpectedNull("isAd", "is_ad", reader)
                    }
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    error = this.booleanAdapter.fromJson(reader)
                    if (error == null) {
                        throw Util.unexpectedNull("error", "error", reader)
                    }
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    tvRating = this.intAdapter.fromJson(reader)
                    if (tvRating == null) {
                        throw Util.unexpectedNull("tvRating", "tv_rating", reader)
                    }
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    movieRating = this.intAdapter.fromJson(reader)
                    if (movieRating == null) {
                        throw Util.unexpectedNull("movieRating", "movie_rating", reader)
                    }
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    ratingFlags = this.intAdapter.fromJson(reader)
                    if (ratingFlags == null) {
                        throw Util.unexpectedNull("ratingFlags", "rating_flags", reader)
                    }
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    maxSlice = this.intAdapter.fromJson(reader)
                    if (maxSlice == null) {
                        throw Util.unexpectedNull("maxSlice", "max_slice", reader)
                    }
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    sliceDuration = this.doubleAdapter.fromJson(reader)
                    if (sliceDuration == null) {
                        throw Util.unexpectedNull("sliceDuration", "slice_dur", reader)
                    }
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    duration = this.doubleAdapter.fromJson(reader)
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration", reader)
                    }
                    mask = mask and 0x00000100.inv()
                }
                9 -> {
                    // A JSON null here is stored as null and still clears the bit, so it overrides
                    // the default rather than counting as absent.
                    thumbnailPrefix = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x00000200.inv()
                }
                10 -> {
                    ownerId = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x00000400.inv()
                }
                11 -> {
                    assetDescription = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x00000800.inv()
                }
                12 -> {
                    assetId = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x00001000.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 12 from -1 leaves 0xFFFFE000, meaning every key appeared. With only
        // "asset" present, the mask is 0xFFFFEFFF, bits 0 to 11 remain set, and the reflective
        // path below is taken.
        if (mask == 0xffffe000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AssetInfoData(
                isAudioOnly = isAudioOnly!!,
                isAd = isAd!!,
                error = error!!,
                tvRating = tvRating!!,
                movieRating = movieRating!!,
                ratingFlags = ratingFlags!!,
                maxSlice = maxSlice!!,
                sliceDuration = sliceDuration!!,
                duration = duration!!,
                thumbnailPrefix = thumbnailPrefix,
                ownerId = ownerId,
                assetDescription = assetDescription,
                assetId = assetId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<AssetInfoData> = this.constructorRef ?:
                    AssetInfoData::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Caches the looked-up constructor so later objects with missing keys skip the
                // reflection lookup.
                this.constructorRef = it
            }
            // The mask goes in the int slot after the thirteen values; the final null fills the
            // DefaultConstructorMarker parameter, which only exists to give this constructor a
            // distinct signature.
            return localConstructor.newInstance(isAudioOnly, isAd, error, tvRating, movieRating,
                    ratingFlags, maxSlice, sliceDuration, duration, thumbnailPrefix, ownerId,
                    assetDescription, assetId, mask, null)
        }
    }

    /**
     * A null value is rejected outright; callers that need null must wrap this adapter with
     * nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: AssetInfoData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("audio_only")
        // The flags go through the same qualified adapter used for reading, so their written form
        // matches what fromJson accepts.
        this.booleanAdapter.toJson(writer, value_.isAudioOnly)
        writer.name("is_ad")
        this.booleanAdapter.toJson(writer, value_.isAd)
        writer.name("error")
        this.booleanAdapter.toJson(writer, value_.error)
        writer.name("tv_rating")
        this.intAdapter.toJson(writer, value_.tvRating)
        writer.name("movie_rating")
        this.intAdapter.toJson(writer, value_.movieRating)
        writer.name("rating_flags")
        this.intAdapter.toJson(writer, value_.ratingFlags)
        writer.name("max_slice")
        this.intAdapter.toJson(writer, value_.maxSlice)
        writer.name("slice_dur")
        this.doubleAdapter.toJson(writer, value_.sliceDuration)
        writer.name("duration")
        this.doubleAdapter.toJson(writer, value_.duration)
        writer.name("thumb_prefix")
        // Null strings are passed to stringAdapter like any other value; whether the key then
        // appears in the output depends on the writer's null handling.
        this.stringAdapter.toJson(writer, value_.thumbnailPrefix)
        writer.name("owner")
        this.stringAdapter.toJson(writer, value_.ownerId)
        writer.name("desc")
        this.stringAdapter.toJson(writer, value_.assetDescription)
        writer.name("asset")
        this.stringAdapter.toJson(writer, value_.assetId)
        writer.endObject()
    }
}
