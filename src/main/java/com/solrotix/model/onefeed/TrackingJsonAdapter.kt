/*
 * Converts Tracking objects to and from JSON objects with Moshi, using one shared adapter per
 * value type (String, Int, Boolean) and a name table whose positions match the branches in
 * fromJson. toJson writes all nineteen keys in a fixed order. fromJson reads keys in any order
 * into locals and records in a bitmask which keys appeared. It then builds Tracking through its
 * default-arguments constructor, found by reflection, so absent keys fall back to the class's
 * defaults. That reflected constructor is cached in a field after the first read.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackingJsonAdapter(moshi: Moshi) : JsonAdapter<Tracking>() {
    /**
     * A name's position in this list is what selectName returns and what both the when branch and
     * the mask bit in fromJson key on, so reordering or inserting a name means renumbering both;
     * for example "index" is position 2 and clears bit 2 (0xfffffffb).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("byline", "contentScore", "index",
            "isCurated", "isPersonalized", "personalizedType", "ruleName", "ruleNumber", "teamName",
            "contentRuleName", "coverageType", "leagueName", "sportName", "trackingId", "trackingName",
            "categories", "contentId", "contentType", "presentationType")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "byline")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null can become a null Int
     * instead of failing as a primitive int would.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "contentScore")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "isCurated")

    @Volatile
    private var constructorRef: Constructor<Tracking>? = null

    override fun toJson(writer: JsonWriter, value: Tracking?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written on every call, in options order, even when the property is null;
        // whether a null is actually emitted follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("byline")
        stringAdapter.toJson(writer, value.byline)
        writer.name("contentScore")
        integerAdapter.toJson(writer, value.contentScore)
        writer.name("index")
        integerAdapter.toJson(writer, value.index)
        writer.name("isCurated")
        booleanAdapter.toJson(writer, value.isCurated)
        writer.name("isPersonalized")
        booleanAdapter.toJson(writer, value.isPersonalized)
        writer.name("personalizedType")
        stringAdapter.toJson(writer, value.personalizedType)
        writer.name("ruleName")
        stringAdapter.toJson(writer, value.ruleName)
        writer.name("ruleNumber")
        stringAdapter.toJson(writer, value.ruleNumber)
        writer.name("teamName")
        stringAdapter.toJson(writer, value.teamName)
        writer.name("contentRuleName")
        stringAdapter.toJson(writer, value.contentRuleName)
        writer.name("coverageType")
        stringAdapter.toJson(writer, value.coverageType)
        writer.name("leagueName")
        stringAdapter.toJson(writer, value.leagueName)
        writer.name("sportName")
        stringAdapter.toJson(writer, value.sportName)
        writer.name("trackingId")
        stringAdapter.toJson(writer, value.trackingId)
        writer.name("trackingName")
        stringAdapter.toJson(writer, value.trackingName)
        writer.name("categories")
        stringAdapter.toJson(writer, value.categories)
        writer.name("contentId")
        stringAdapter.toJson(writer, value.contentId)
        writer.name("contentType")
        stringAdapter.toJson(writer, value.contentType)
        writer.name("presentationType")
        stringAdapter.toJson(writer, value.presentationType)
        writer.endObject()
    }

    /**
     * Keys may arrive in any order, and a key seen twice keeps its last value because each branch
     * simply overwrites its local.
     */
    override fun fromJson(reader: JsonReader): Tracking? {
        var byline: String? = null
        var contentScore: Int? = null
        var index: Int? = null
        var isCurated: Boolean? = null
        var isPersonalized: Boolean? = null
        var personalizedType: String? = null
        var ruleName: String? = null
        var ruleNumber: String? = null
        var teamName: String? = null
        var contentRuleName: String? = null
        var coverageType: String? = null
        var leagueName: String? = null
        var sportName: String? = null
        var trackingId: String? = null
        var trackingName: String? = null
        var categories: String? = null
        var contentId: String? = null
        var contentType: String? = null
        var presentationType: String? = null
        // All 32 bits start set, and reading the key at options position i clears bit i, so a bit
        // still set means the key was absent. Only the low 19 bits matter. Example: an object with
        // just byline and index gives -1 and ~1 and ~4 = 0xfffffffa.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    byline = stringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // instead of taking its declared default.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    contentScore = integerAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    index = integerAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    isCurated = booleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    isPersonalized = booleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    personalizedType = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    ruleName = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    ruleNumber = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    teamName = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    contentRuleName = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    coverageType = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    leagueName = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    sportName = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    trackingId = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    trackingName = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    categories = stringAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }
                16 -> {
                    contentId = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffeffff.toInt()
                }
                17 -> {
                    contentType = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffdffff.toInt()
                }
                18 -> {
                    presentationType = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffbffff.toInt()
                }
                -1 -> {
                    // selectName returns -1 for keys not in options; both the name and its whole
                    // value are skipped, so extra fields in the input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Kotlin's default-arguments constructor takes the 19 declared parameters, then the int
        // mask, then a DefaultConstructorMarker; these types and their order must match Tracking's
        // primary constructor exactly, or getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<Tracking> = constructorRef ?: Tracking::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }
        // The trailing null fills the marker slot; every parameter whose mask bit is set receives
        // the default from Tracking's declaration instead of the null passed here.
        return localConstructor.newInstance(byline, contentScore, index, isCurated, isPersonalized,
                personalizedType, ruleName, ruleNumber, teamName, contentRuleName, coverageType, leagueName,
                sportName, trackingId, trackingName, categories, contentId,
                contentType, presentationType, mask, null)
    }

    /**
     * Capacity 30 is exactly the length of "GeneratedJsonAdapter(Tracking)".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Tracking").append(')')
    }
}
