/*
 * Reads and writes a ListNode as a JSON object with six keys. One shared String adapter handles
 * id, title and style, and list adapters handle icons, components and tags. Only components and
 * tags carry Kotlin defaults, so fromJson tracks them in a bit mask. It then picks between the
 * plain constructor and the reflective default-argument constructor cached in constructorRef.
 * Unknown keys are skipped and keys may come in any order, while toJson writes every key in the
 * order of options.
 */
package com.evtetec.api.unison.component

import app.feed.Component
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST")
class ListNodeJsonAdapter(moshi: Moshi) : JsonAdapter<ListNode>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "style", "icons",
      "components", "tags")

  /**
   * id, title and style accept JSON null and stay null when absent, because those parameters are
   * nullable and have no default.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")

  private val iconsAdapter: JsonAdapter<List<Icon>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Icon::class.java), emptySet(),
      "icons")

  /**
   * The element type is Component with a wildcard argument, so each element is read by whatever
   * adapter this Moshi instance supplies for Component; if Moshi cannot supply one, the lookup
   * throws when this adapter is built.
   */
  private val componentsAdapter: JsonAdapter<List<Component<*>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Component::class.java, Types.subtypeOf(Any::class.java))), emptySet(),
      "components")

  private val tagsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  @Volatile
  private var constructorRef: Constructor<ListNode>? = null

  override fun fromJson(reader: JsonReader): ListNode {
    var id: String? = null
    var title: String? = null
    var style: String? = null
    var icons: List<Icon>? = null
    var components: List<Component<*>>? = null
    // Bits 4 (0x10) and 5 (0x20) match the positions of components and tags among the constructor
    // parameters; a bit still set after reading tells Kotlin to use that parameter's default.
    var mask0 = -1
    var tags: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
        }
        2 -> {
          style = stringAdapter.fromJson(reader)
        }
        3 -> {
          icons = iconsAdapter.fromJson(reader)
        }
        4 -> {
          // An explicit null is rejected although an absent key is allowed, since absence falls
          // back to emptyList() while null cannot fill the non-null type.
          components = componentsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("components", "components", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags",
              reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFCF is -1 with bits 4 and 5 cleared, so both lists were read. Example: JSON with
    // components but no tags gives 0xFFFFFFEF, so the reflective path runs and tags becomes
    // emptyList().
    if (mask0 == 0xFFFFFFCF.toInt()) {
      return ListNode(
          id = id,
          title = title,
          style = style,
          icons = icons,
          components = components!!,
          tags = tags!!
      )
    } else {
      // The parameter list is the six declared types, then the Int mask and the marker type; it
      // must match ListNode's constructor exactly, or getDeclaredConstructor throws
      // NoSuchMethodException.
      val localConstructor: Constructor<ListNode> = this.constructorRef ?:
          ListNode::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, List::class.java, List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          title,
          style,
          icons,
          components,
          tags,
          mask0,
          null
      )
    }
  }

  /**
   * Only the whole value must be non-null; nullable fields such as id or icons are handed to their
   * adapters as they are.
   */
  override fun toJson(writer: JsonWriter, `value`: ListNode?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("style")
    stringAdapter.toJson(writer, value.style)
    writer.name("icons")
    iconsAdapter.toJson(writer, value.icons)
    writer.name("components")
    componentsAdapter.toJson(writer, value.components)
    writer.name("tags")
    tagsAdapter.toJson(writer, value.tags)
    writer.endObject()
  }

  /**
   * Capacity 30 equals the result length: 21 + 8 + 1 characters.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ListNode").append(')')
  }
}
