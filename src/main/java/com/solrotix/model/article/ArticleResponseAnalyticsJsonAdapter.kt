/*
 * Converts ArticleResponseAnalytics to and from a JSON object of eleven optional keys. fromJson
 * maps each key's options index to a local variable, skips unmatched keys, and calls the primary
 * constructor once the object ends. No field has a default, so there is no mask or reflective
 * constructor, and absent keys stay null. One Int adapter serves placement and one String adapter
 * serves all ten string fields.
 */
package com.solrotix.model.article

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArticleResponseAnalyticsJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleResponseAnalytics>() {

    /**
     * selectName matches these names exactly, case included, so a key spelled CurrentSectionInApp
     * would be skipped as unknown; index order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Placement",
        "CurrentSectioninApp",
        "LeagueManager",
        "FantasySport",
        "NavMethod",
        "PreviousPage",
        "PlaysFantasy",
        "Sport",
        "SportVersion",
        "Subsection",
        "UserHasFavorites"
    )

    /**
     * Boxed Int type, so a JSON null becomes a Kotlin null instead of an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "placement"
    )

    /**
     * One instance reused for every String field below.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "currentSectionInApp")

    override fun fromJson(reader: JsonReader): ArticleResponseAnalytics {
        var currentSectionInApp: String? = null
        var fantasySport: String? = null
        var leagueManager: String? = null
        var navMethod: String? = null
        var placement: Int? = null
        var playsFantasy: String? = null
        var previousPage: String? = null
        var sport: String? = null
        var sportVersion: String? = null
        var subsection: String? = null
        var userHasFavorites: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
                // Every field accepts null; a repeated key keeps its last value.
                0 -> placement = nullableIntAdapter.fromJson(reader)
                1 -> currentSectionInApp = nullableStringAdapter.fromJson(reader)
                2 -> leagueManager = nullableStringAdapter.fromJson(reader)
                3 -> fantasySport = nullableStringAdapter.fromJson(reader)
                4 -> navMethod = nullableStringAdapter.fromJson(reader)
                5 -> previousPage = nullableStringAdapter.fromJson(reader)
                6 -> playsFantasy = nullableStringAdapter.fromJson(reader)
                7 -> sport = nullableStringAdapter.fromJson(reader)
                8 -> sportVersion = nullableStringAdapter.fromJson(reader)
                9 -> subsection = nullableStringAdapter.fromJson(reader)
                10 -> userHasFavorites = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // Absent keys reach the constructor as null, so an empty JSON object yields an instance
        // with all eleven fields null.
        return ArticleResponseAnalytics(
            placement,
            currentSectionInApp,
            leagueManager,
            fantasySport,
            navMethod,
            previousPage,
            playsFantasy,
            sport,
            sportVersion,
            subsection,
            userHasFavorites
        )
    }

    override fun toJson(writer: JsonWriter, value: ArticleResponseAnalytics?) {
        // A null value throws rather than writing JSON null; wrap with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every key in options order on each call, with null fields passed to the adapters
        // as null.
        writer.beginObject()
        writer.name("Placement")
        nullableIntAdapter.toJson(writer, value.placement)
        writer.name("CurrentSectioninApp")
        nullableStringAdapter.toJson(writer, value.currentSectionInApp)
        writer.name("LeagueManager")
        nullableStringAdapter.toJson(writer, value.leagueManager)
        writer.name("FantasySport")
        nullableStringAdapter.toJson(writer, value.fantasySport)
        writer.name("NavMethod")
        nullableStringAdapter.toJson(writer, value.navMethod)
        writer.name("PreviousPage")
        nullableStringAdapter.toJson(writer, value.previousPage)
        writer.name("PlaysFantasy")
        nullableStringAdapter.toJson(writer, value.playsFantasy)
        writer.name("Sport")
        nullableStringAdapter.toJson(writer, value.sport)
        writer.name("SportVersion")
        nullableStringAdapter.toJson(writer, value.sportVersion)
        writer.name("Subsection")
        nullableStringAdapter.toJson(writer, value.subsection)
        writer.name("UserHasFavorites")
        nullableStringAdapter.toJson(writer, value.userHasFavorites)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 46 equals the label length: 21 for the prefix, 24 for ArticleResponseAnalytics,
        // 1 for the parenthesis.
        val sb = StringBuilder(46)
        sb.append("GeneratedJsonAdapter(").append("ArticleResponseAnalytics").append(')')
        return sb.toString()
    }
}
