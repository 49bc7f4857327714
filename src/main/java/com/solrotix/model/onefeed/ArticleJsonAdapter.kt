/*
 * Converts Article objects to and from JSON objects with Moshi, using sub-adapters obtained once
 * from the Moshi instance passed to the constructor. toJson writes all nine fields in a fixed
 * order, nulls included. fromJson accepts the fields in any order and skips unknown names. It
 * records which fields were present in a bit mask and passes the values and the mask to Article's
 * Kotlin default-arguments constructor, which it finds by reflection and caches. Fields missing
 * from the JSON therefore get the defaults declared in Article.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleJsonAdapter(moshi: Moshi) : JsonAdapter<Article>() {
  /**
   * The order of these names fixes the index selectName returns, and index i is also the mask bit
   * cleared for that field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "description", "headline",
      "images", "linkText", "share", "url", "sourceLabel", "byline")

  /**
   * Uses the boxed Int type, so a JSON null or a missing id reads as null rather than failing.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  /**
   * One adapter is shared by every String field: description, headline, linkText, url and byline.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val imagesAdapter: JsonAdapter<Images?> = moshi.adapter(Images::class.java, emptySet(),
      "images")

  private val shareAdapter: JsonAdapter<Share?> = moshi.adapter(Share::class.java, emptySet(),
      "share")

  private val sourceLabelAdapter: JsonAdapter<SourceLabel?> = moshi.adapter(SourceLabel::class.java,
      emptySet(), "sourceLabel")

  /**
   * Starts null and is filled on the first fromJson call. Concurrent first calls may each look up
   * the constructor, but they store the same one.
   */
  @Volatile
  private var cachedConstructor: Constructor<Article>? = null

  override fun toJson(writer: JsonWriter, value: Article?) {
    if (value == null) {
      // Throws on a null Article; the message points to nullSafe() for writing a null value.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("headline")
    stringAdapter.toJson(writer, value.headline)
    writer.name("images")
    imagesAdapter.toJson(writer, value.images)
    writer.name("linkText")
    stringAdapter.toJson(writer, value.linkText)
    writer.name("share")
    shareAdapter.toJson(writer, value.share)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("sourceLabel")
    sourceLabelAdapter.toJson(writer, value.sourceLabel)
    writer.name("byline")
    stringAdapter.toJson(writer, value.byline)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Article {
    reader.beginObject()
    // All bits start set, meaning "use the default" for every parameter; reading a field clears
    // its bit.
    var mask = -1
    var id: Int? = null
    var description: String? = null
    var headline: String? = null
    var images: Images? = null
    var linkText: String? = null
    var share: Share? = null
    var url: String? = null
    var sourceLabel: SourceLabel? = null
    var byline: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          // Clears bit 0 for id: -1 and 0xfffffffe gives -2, so id is taken as read, even if it is
          // null.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          description = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          headline = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          images = imagesAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          linkText = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          share = shareAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          url = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          sourceLabel = sourceLabelAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          byline = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameter list is the nine fields in declaration order, then the Int mask and the marker
    // type that identify the default-arguments constructor.
    val localConstructor: Constructor<Article> = this.cachedConstructor ?:
        Article::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
            String::class.java, Images::class.java, String::class.java, Share::class.java,
            String::class.java, SourceLabel::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.cachedConstructor = it }
    // The trailing null fills the marker parameter, which only distinguishes this constructor's
    // signature.
    return localConstructor.newInstance(
        id,
        description,
        headline,
        images,
        linkText,
        share,
        url,
        sourceLabel,
        byline,
        mask,
        null
    )
  }

  /**
   * The capacity of 29 is the exact length of "GeneratedJsonAdapter(Article)".
   */
  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("Article").append(')')
  }
}
