/*
 * Reads and writes CommonCardModel JSON field by field, using Int, Boolean and nullable String
 * adapters fetched once from the Moshi passed in. fromJson matches each key to an index in
 * options, parses the value into a nullable local, then copies only the values it saw onto a fresh
 * CommonCardModel, so absent keys keep the class defaults. toJson writes all ten keys in the same
 * order as options.
 */
package com.torsarex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommonCardModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CommonCardModel>() {

    /**
     * selectName returns a position in this list, so the cases 0 to 9 in fromJson must follow
     * exactly this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action",
            "actionIcon",
            "background",
            "categoryColor",
            "contentDescription",
            "fromMagazine",
            "imageUrl",
            "isPlayButtonShown",
            "title",
            "titleColor")

    /**
     * One Int adapter serves all five int fields.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.java, emptySet(), "action")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "fromMagazine")

    /**
     * This adapter accepts JSON null, which is why imageUrl and title need no null check when
     * read.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "imageUrl")

    override fun toString(): String = "GeneratedJsonAdapter(CommonCardModel)"

    override fun fromJson(reader: JsonReader): CommonCardModel {
        // Null in these locals means the key was absent; for Int and Boolean fields an explicit
        // JSON null throws JsonDataException instead.
        var action: Int? = null
        var actionIcon: Int? = null
        var background: Int? = null
        var categoryColor: Int? = null
        var contentDescription: Int? = null
        var fromMagazine: Boolean? = null
        var imageUrl: String? = null
        // A null imageUrl is a legal value, so a separate flag tells an explicit null from a
        // missing key.
        var imageUrl_isSet = false
        var isPlayButtonShown: Boolean? = null
        var title: String? = null
        var title_isSet = false
        var titleColor: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of an unknown key must also be skipped, or the reader would treat
                    // it as the next name.
                    reader.skipValue()
                }
                // An explicit null is rejected with the reader's path, for example at $.action.
                0 -> action = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'action' was null at ${reader.path}")
                1 -> actionIcon = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'actionIcon' was null at ${reader.path}")
                2 -> background = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'background' was null at ${reader.path}")
                3 -> categoryColor = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'categoryColor' was null at ${reader.path}")
                4 -> contentDescription = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'contentDescription' was null at ${reader.path}")
                5 -> fromMagazine = booleanAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'fromMagazine' was null at ${reader.path}")
                6 -> {
                    // An explicit null is stored and flagged as set, so it will override the
                    // default.
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    imageUrl_isSet = true
                }
                7 -> isPlayButtonShown = booleanAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'isPlayButtonShown' was null at ${reader.path}")
                8 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    title_isSet = true
                }
                9 -> titleColor = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'titleColor' was null at ${reader.path}")
            }
        }
        // Consumes the closing brace so an enclosing reader can continue after this object.
        reader.endObject()
        // Each field is overwritten only if its key was read; for {"action":3} the result has
        // action 3 while background stays R.drawable.card_background.
        return CommonCardModel().apply {
            this.action = action ?: this.action
            this.actionIcon = actionIcon ?: this.actionIcon
            this.background = background ?: this.background
            this.categoryColor = categoryColor ?: this.categoryColor
            this.contentDescription = contentDescription ?: this.contentDescription
            this.fromMagazine = fromMagazine ?: this.fromMagazine
            // The set flag is used rather than an elvis, so {"imageUrl":null} yields null even if
            // the default were non-null.
            this.imageUrl = (if (imageUrl_isSet) imageUrl else this.imageUrl)
            this.isPlayButtonShown = isPlayButtonShown ?: this.isPlayButtonShown
            this.title = (if (title_isSet) title else this.title)
            this.titleColor = titleColor ?: this.titleColor
        }
    }

    override fun toJson(writer: JsonWriter,
            value: CommonCardModel?) {
        // A null model is not written here; the message points to the nullSafe wrapper for
        // nullable values.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, even when a value equals its default.
        writer.beginObject()
        writer.name("action")
        intAdapter.toJson(writer, value.action)
        writer.name("actionIcon")
        intAdapter.toJson(writer, value.actionIcon)
        writer.name("background")
        intAdapter.toJson(writer, value.background)
        writer.name("categoryColor")
        intAdapter.toJson(writer, value.categoryColor)
        writer.name("contentDescription")
        intAdapter.toJson(writer, value.contentDescription)
        writer.name("fromMagazine")
        booleanAdapter.toJson(writer, value.fromMagazine)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("isPlayButtonShown")
        booleanAdapter.toJson(writer, value.isPlayButtonShown)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("titleColor")
        intAdapter.toJson(writer, value.titleColor)
        writer.endObject()
    }
}
