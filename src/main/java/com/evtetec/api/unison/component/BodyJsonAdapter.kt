/*
 * Converts Body objects to and from JSON objects with the keys plaintext, behaviors, links and
 * styling, each read and written through its own Moshi adapter. None of the four values is
 * null-checked, so an explicit JSON null and an absent key both leave the local variable null. A
 * bit mask records which of links and styling appeared. It decides between the plain constructor
 * and a reflected defaults constructor cached in constructorRef.
 */
package com.evtetec.api.unison.component

import app.feed.ComponentBehaviour as Behavior
import com.evtetec.api.unison.raw.FormattedTextSpanStyle
import com.evtetec.api.unison.raw.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Body>() {
  /**
   * This order fixes the indices 0 to 3 matched in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plaintext",
      "behaviors",
      "links",
      "styling")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "plaintext")

  private val behaviorsAdapter: JsonAdapter<List<Behavior>> =
      moshi.adapter<List<Behavior>>(Types.newParameterizedType(List::class.java,
      Behavior::class.java), emptySet(), "behaviors")

  private val linksAdapter: JsonAdapter<List<Link>?> =
      moshi.adapter<List<Link>?>(Types.newParameterizedType(List::class.java, Link::class.java),
      emptySet(), "links")

  private val stylingAdapter: JsonAdapter<List<FormattedTextSpanStyle>?> =
      moshi.adapter<List<FormattedTextSpanStyle>?>(Types.newParameterizedType(List::class.java,
      FormattedTextSpanStyle::class.java), emptySet(), "styling")

  @Volatile
  private var constructorRef: Constructor<Body>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Body").append(')')
  }

  override fun fromJson(reader: JsonReader): Body {
    var plaintext: String? = null
    var behaviors: List<Behavior>? = null
    var links: List<Link>? = null
    var styling: List<FormattedTextSpanStyle>? = null
    // Bits 2 and 3 stay set for links and styling until those keys appear. plaintext and behaviors
    // never touch the mask, so when one of them is absent it is passed as null rather than
    // defaulted.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // plaintext
          plaintext = stringAdapter.fromJson(reader)
        }
        1 -> {
          // behaviors
          behaviors = behaviorsAdapter.fromJson(reader)
        }
        2 -> {
          // links
          links = linksAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so a links key holding null
          // passes null instead of the default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // styling
          styling = stylingAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is -1 with bits 2 and 3 cleared, which happens only when both links and styling
    // were read. For example, with only links present mask0 is 0xfffffffb, so the defaults
    // constructor fills styling from its default.
    if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Body(
          plaintext = plaintext,
          behaviors = behaviors,
          links = links,
          styling = styling
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Body> = this.constructorRef
          ?: Body::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          plaintext,
          behaviors,
          links,
          styling,
          mask0,
          null
      )
    }
  }

  /**
   * Names all four keys in a fixed order and passes null values on to the nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value_: Body?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plaintext")
    stringAdapter.toJson(writer, value_.plaintext)
    writer.name("behaviors")
    behaviorsAdapter.toJson(writer, value_.behaviors)
    writer.name("links")
    linksAdapter.toJson(writer, value_.links)
    writer.name("styling")
    stylingAdapter.toJson(writer, value_.styling)
    writer.endObject()
  }
}
