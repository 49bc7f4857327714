/*
 * Converts ArticleContent to and from a JSON object with lead and components keys, ignoring any
 * other key. Reading records in a bit mask whether components was given. It then builds the object
 * either directly or through a reflectively found constructor that applies the empty-list default.
 * Writing always emits both keys.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATED_SINCE_KOTLIN", "UNUSED_PARAMETER")
class ArticleContentJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lead", "components")

  private val leadAdapter: JsonAdapter<Lead?> = moshi.adapter(Lead::class.java,
      emptySet(), "lead")

  private val componentsAdapter: JsonAdapter<List<ArticleComponent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArticleComponent::class.java),
      emptySet(), "components")

  /**
   * Holds the result of the first reflective lookup, so reflection runs once per adapter unless
   * two threads race on it.
   */
  @Volatile
  private var constructorRef: Constructor<ArticleContent>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ArticleContent").append(')')
   }

  override fun fromJson(reader: JsonReader): ArticleContent {
    var lead: Lead? = null
    var components: List<ArticleComponent>? = null
    // Bit 1 stands for components and is cleared only after a non-null list is read; lead never
    // touches the mask.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lead = leadAdapter.fromJson(reader)
        1 -> {
          components = componentsAdapter.fromJson(reader)
          // An explicit JSON null for components fails here instead of falling back to the
          // empty-list default.
          if (components == null) {
            throw Util.unexpectedNull("components", "components", reader)
          }
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFD means components was read, so the cast cannot meet null. Example: input
    // {"lead":null} leaves the mask at -1, the else branch runs, and components becomes an empty
    // list.
    if (mask0 == 0xFFFFFFFD.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ArticleContent(
          lead = lead,
          components = components as List<ArticleComponent>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ArticleContent> = this.constructorRef ?:
              ArticleContent::class.java.getDeclaredConstructor(Lead::class.java,
          List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          lead,
          components,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ArticleContent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lead")
    leadAdapter.toJson(writer, value.lead)
    writer.name("components")
    componentsAdapter.toJson(writer, value.components)
    writer.endObject()
  }
}
