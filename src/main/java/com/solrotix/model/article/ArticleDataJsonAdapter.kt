/*
 * Reads and writes ArticleData as a JSON object through Moshi. fromJson matches keys against
 * options by index and hands each value to a per-field adapter. It records in mask0 whether adTag
 * appeared, and that decides between the plain constructor and a cached reflective one that
 * applies the adTag default. toJson writes the five keys in a fixed order, and the adapters are
 * built once per instance and reused on every call.
 */
package com.solrotix.model.article

import com.solrotix.model.prinotia.Article
import com.solrotix.model.prinotia.Tracking
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleDataJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleData>() {

    /**
     * Key order here fixes the indexes selectName returns, so the when branches in fromJson must
     * be renumbered if a key is added or moved.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "isPremium", "article", "tracking", "adTag")

    /**
     * Nullable even though id is required, so fromJson can turn a JSON null into its own
     * unexpectedNull error naming the field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "premium"
    )

    private val nullableArticleAdapter: JsonAdapter<Article?> =
        moshi.adapter(Article::class.java, emptySet(), "article")

    private val nullableTrackingAdapter: JsonAdapter<Tracking?> =
        moshi.adapter(Tracking::class.java, emptySet(), "tracking")

    private val nullableStringAdapter2: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "adTag")

    @Volatile
    private var constructorRef: Constructor<ArticleData>? = null

    override fun fromJson(reader: JsonReader): ArticleData {
        var adTag: String? = null
        var article: Article? = null
        var id: String? = null
        // All bits start set, meaning every parameter takes its default; only bit 4 (0x10, the
        // fifth parameter adTag) is ever cleared.
        var mask0 = -1
        var premium: Boolean? = null
        var tracking: Tracking? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for id fails here; an absent id fails later with missingProperty. A
                // repeated key overwrites the earlier value.
                0 -> id = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                // premium, article and tracking accept null, and an absent key leaves them null as
                // well.
                1 -> premium = nullableBooleanAdapter.fromJson(reader)
                2 -> article = nullableArticleAdapter.fromJson(reader)
                3 -> tracking = nullableTrackingAdapter.fromJson(reader)
                4 -> {
                    adTag = nullableStringAdapter2.fromJson(reader)
                    // Clearing bit 4 records that adTag was present, even with a null value, so
                    // the explicit value wins over the default.
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }

        reader.endObject()
        // -17 is -1 with 0x10 cleared. Example: {"id":"a","adTag":null} gives -17 and the direct
        // constructor with adTag null; {"id":"a"} keeps -1 and takes the else branch.
        if (mask0 == -17) {
            return ArticleData(
                id ?: throw Util.missingProperty("id", "id", reader),
                premium,
                article,
                tracking,
                adTag
            )
        } else {
            val localConstructor: Constructor<ArticleData>? = constructorRef
            // The Kotlin defaults constructor takes the five fields plus an Int mask and a marker,
            // which is why seven parameter types are listed.
            val constructor: Constructor<ArticleData> =
                localConstructor ?: ArticleData::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Article::class.java,
                    Tracking::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Passing mask0 with bit 4 set makes the constructor use adTag's declared default of
            // null; the trailing null fills the marker slot.
            val result: ArticleData =
                constructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    premium,
                    article,
                    tracking,
                    adTag,
                    mask0,
                    null
                )
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value: ArticleData?) {
        // A null ArticleData is rejected instead of written as JSON null; wrapping this adapter
        // with nullSafe() allows it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("isPremium")
        nullableBooleanAdapter.toJson(writer, value.premium)
        writer.name("article")
        nullableArticleAdapter.toJson(writer, value.article)
        writer.name("tracking")
        nullableTrackingAdapter.toJson(writer, value.tracking)
        writer.name("adTag")
        nullableStringAdapter2.toJson(writer, value.adTag)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 33 is the label length: 21 characters of prefix, 11 for ArticleData, 1 for the
        // parenthesis.
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(").append("ArticleData").append(')')
        return sb.toString()
    }
}
