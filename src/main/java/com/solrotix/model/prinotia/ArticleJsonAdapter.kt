/*
 * Decodes and encodes Article JSON objects, routing the five string members through one shared
 * String adapter and images, share and sourceLabel through their own nested adapters. fromJson
 * tracks which of the nine members appeared in a bitmask. When all of them did, it calls the
 * ordinary constructor. Otherwise it calls a reflectively found defaults constructor that is
 * looked up once and cached in constructorRef. toJson always writes all nine names in declaration
 * order.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Article>() {

    /**
     * The position of each name here is the index selectName returns, which also fixes the bit
     * cleared for that member below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "description", "headline", "images",
            "linkText", "share", "url", "sourceLabel", "byline")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val imagesAdapter: JsonAdapter<Images?> = moshi.adapter(Images::class.java, emptySet(), "images")
    private val shareAdapter: JsonAdapter<Share?> = moshi.adapter(Share::class.java, emptySet(), "share")
    private val sourceLabelAdapter: JsonAdapter<SourceLabel?> = moshi.adapter(SourceLabel::class.java, emptySet(),
            "sourceLabel")

    @Volatile
    private var constructorRef: Constructor<Article>? = null

    override fun fromJson(reader: JsonReader): Article {
        reader.beginObject()
        var id: String? = null
        var description: String? = null
        var headline: String? = null
        var images: Images? = null
        var linkText: String? = null
        var share: Share? = null
        var url: String? = null
        var sourceLabel: SourceLabel? = null
        var byline: String? = null
        // Starts as all ones, and member index n clears bit 2 to the power n, from 1 for id up to
        // 256 for byline.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null still counts as present and clears the bit, yielding the same
                    // null the default would give.
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    headline = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    images = imagesAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    linkText = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    share = shareAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    sourceLabel = sourceLabelAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    byline = stringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -512 equals -1 with the nine low bits cleared, which happens only when every member was
        // read.
        if (mask == -512) {
            return Article(
                id = id,
                description = description,
                headline = headline,
                images = images,
                linkText = linkText,
                share = share,
                url = url,
                sourceLabel = sourceLabel,
                byline = byline
            )
        } else {
            // The parameter list mirrors Article's nine properties followed by the mask Int and
            // the marker, so changing Article's properties means changing this list and the
            // newInstance arguments together.
            val constructorRef: Constructor<Article> = this.constructorRef 
                ?: Article::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                        Images::class.java, String::class.java, Share::class.java, String::class.java,
                        SourceLabel::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                
                this.constructorRef = it 
            }
            
            // Example: if only id and headline are present, mask becomes -1 and not 1, then and
            // not 4, which is -6. The remaining set bits make the other seven members take their
            // null defaults.
            return constructorRef.newInstance(id, description, headline, images, linkText, share, url, sourceLabel, byline, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Article?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("headline")
        stringAdapter.toJson(writer, value_.headline)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.name("linkText")
        stringAdapter.toJson(writer, value_.linkText)
        writer.name("share")
        shareAdapter.toJson(writer, value_.share)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("sourceLabel")
        sourceLabelAdapter.toJson(writer, value_.sourceLabel)
        writer.name("byline")
        stringAdapter.toJson(writer, value_.byline)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Article)"
}
