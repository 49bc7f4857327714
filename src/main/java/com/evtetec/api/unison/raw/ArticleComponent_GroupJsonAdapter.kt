/*
 * Maps ArticleComponent.Group to and from a JSON object keyed grouping, title, tags, components
 * and type. Its components list holds further ArticleComponent values, so decoding recurses
 * through whatever adapter Moshi supplies for ArticleComponent, and groups can nest. fromJson
 * records in mask0 whether tags and type were present, to choose between the plain constructor and
 * the cached defaults constructor. toJson emits the keys in option order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ArticleComponent_GroupJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleComponent.Group>() {
  /**
   * The JSON key title maps to the property groupTitle, and index 1 in the when in fromJson relies
   * on this position.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("grouping", "title", "tags",
      "components", "type")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "grouping")

  /**
   * Resolved through Moshi, which would hand back an adapter such as
   * ArticleComponent_Group_GroupTitleJsonAdapter for the nested title object.
   */
  private val groupTitleAdapter: JsonAdapter<ArticleComponent.Group.GroupTitle?> =
      moshi.adapter(ArticleComponent.Group.GroupTitle::class.java, emptySet(), "groupTitle")

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  /**
   * Each element is decoded by Moshi's adapter for ArticleComponent, so one group can contain
   * headings, deks or other groups.
   */
  private val listOfArticleComponentAdapter: JsonAdapter<List<ArticleComponent>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArticleComponent::class.java),
      emptySet(), "components")

  @Volatile
  private var constructorRef: Constructor<ArticleComponent.Group>? = null

  /**
   * The capacity 44 is 21 for the prefix, 22 for the class name and 1 for the bracket.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.Group").append(')') }

  override fun fromJson(reader: JsonReader): ArticleComponent.Group {
    var grouping: String? = null
    var groupTitle: ArticleComponent.Group.GroupTitle? = null
    var tags: List<String>? = null
    var components: List<ArticleComponent>? = null
    var type: String? = null
    // Each cleared bit marks a defaulted parameter that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            grouping = stringAdapter.fromJson(reader)
        }
        1 -> {
            groupTitle = groupTitleAdapter.fromJson(reader)
        }
        2 -> {
            tags = listOfStringAdapter.fromJson(reader)
            // tags at position 2 clears bit 2; type at position 4 clears bit 4.
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            components = listOfArticleComponentAdapter.fromJson(reader)
        }
        4 -> {
            type = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Skipped names take their values with them, so unknown nested objects do not break the
          // loop.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffeb is -1 with bits 2 and 4 cleared, that is, both tags and type were read.
    if (mask0 == 0xffffffeb.toInt()) {
      return ArticleComponent.Group(
          grouping = grouping,
          groupTitle = groupTitle,
          tags = tags,
          components = components,
          type = type
      )
    } else {
      // Missing defaulted values are filled in by the synthetic defaults constructor
      val localConstructor: Constructor<ArticleComponent.Group> = this.constructorRef
          ?: ArticleComponent.Group::class.java.getDeclaredConstructor(String::class.java,
          ArticleComponent.Group.GroupTitle::class.java, List::class.java, List::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // If only tags came in, mask0 is 0xfffffffb, and the set bit 4 makes the constructor supply
      // the default type.
      return localConstructor.newInstance(grouping, groupTitle, tags, components, type, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ArticleComponent.Group?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("grouping")
    stringAdapter.toJson(writer, value.grouping)
    // The key written is title, not groupTitle, so output reads back through the same options
    // list.
    writer.name("title")
    groupTitleAdapter.toJson(writer, value.groupTitle)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value.tags)
    writer.name("components")
    listOfArticleComponentAdapter.toJson(writer, value.components)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
