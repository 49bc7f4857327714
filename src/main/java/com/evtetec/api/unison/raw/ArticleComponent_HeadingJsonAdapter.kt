package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Maps ArticleComponent.Heading to and from a JSON object keyed plaintext, level, links, styling,
 * tags and type. fromJson stores each key's value through a shared per-type adapter. It clears
 * bits in mask0 when the defaulted tags or type appear, and builds the result with the plain
 * constructor when both did. Otherwise it uses a defaults constructor cached in constructorRef.
 * toJson writes the six keys back in the same order.
 */
class ArticleComponent_HeadingJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleComponent.Heading>() {
  /**
   * Positions 0 to 5 here match the when branches in fromJson and the bit numbers used for tags
   * and type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "level", "links",
      "styling", "tags", "type")

  /**
   * This one adapter serves plainText, level and type, since all three are read as strings.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "plainText")

  private val listOfLinkAdapter: JsonAdapter<List<Link>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Link::class.java), emptySet(),
      "links")

  private val listOfFormattedTextSpanStyleAdapter: JsonAdapter<List<FormattedTextSpanStyle>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FormattedTextSpanStyle::class.java),
      emptySet(), "styling")

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  /**
   * Looked up lazily and reused across decodes. A concurrent first use may repeat the lookup, and
   * the last write stays.
   */
  @Volatile
  private var constructorRef: Constructor<ArticleComponent.Heading>? = null

  /**
   * The capacity 46 is 21 for the prefix, 24 for the class name and 1 for the bracket.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.Heading").append(')') }

  override fun fromJson(reader: JsonReader): ArticleComponent.Heading {
    var plainText: String? = null
    var level: String? = null
    var links: List<Link>? = null
    var styling: List<FormattedTextSpanStyle>? = null
    var tags: List<String>? = null
    var type: String? = null
    // Each cleared bit marks a defaulted parameter that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            plainText = stringAdapter.fromJson(reader)
        }
        1 -> {
            // level is read as a string, so a numeric JSON level goes through the string adapter's
            // own handling.
            level = stringAdapter.fromJson(reader)
        }
        2 -> {
            links = listOfLinkAdapter.fromJson(reader)
        }
        3 -> {
            styling = listOfFormattedTextSpanStyleAdapter.fromJson(reader)
        }
        4 -> {
            tags = listOfStringAdapter.fromJson(reader)
            // tags at position 4 clears bit 4; type at position 5 clears bit 5.
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            type = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          reader.skipName()
          // Unknown keys are consumed with their values so that later keys are still matched.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffcf is -1 with bits 4 and 5 cleared, so tags and type were both present.
    if (mask0 == 0xffffffcf.toInt()) {
      return ArticleComponent.Heading(
          plainText = plainText,
          level = level,
          links = links,
          styling = styling,
          tags = tags,
          type = type
      )
    } else {
      // Missing defaulted values are filled in by the synthetic defaults constructor
      val localConstructor: Constructor<ArticleComponent.Heading> = this.constructorRef
          ?: ArticleComponent.Heading::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java, List::class.java, List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // With only type present, mask0 is 0xffffffdf; bit 4 stays set, so tags takes its default.
      return localConstructor.newInstance(plainText, level, links, styling, tags, type, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ArticleComponent.Heading?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Output order matches options, so re-reading a written heading hits the same branches.
    writer.name("plaintext")
    stringAdapter.toJson(writer, value.plainText)
    writer.name("level")
    stringAdapter.toJson(writer, value.level)
    writer.name("links")
    listOfLinkAdapter.toJson(writer, value.links)
    writer.name("styling")
    listOfFormattedTextSpanStyleAdapter.toJson(writer, value.styling)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value.tags)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
