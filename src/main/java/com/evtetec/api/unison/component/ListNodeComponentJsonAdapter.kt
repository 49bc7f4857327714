/*
 * Converts a ListNodeComponent to and from a JSON object with the keys type, data and tags,
 * handing each value to an adapter that the Moshi instance supplies at construction. Reading
 * collects the fields in any order and then builds the object. If tags was present it calls the
 * constructor directly. If tags was absent it uses Kotlin's default-argument constructor, found by
 * reflection and cached in constructorRef. Writing always emits all three keys in the same fixed
 * order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST")
class ListNodeComponentJsonAdapter(moshi: Moshi) : JsonAdapter<ListNodeComponent>() {
  /**
   * selectName returns the index of the matched key in this order, so the when branches 0, 1 and 2
   * depend on it; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "tags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "type")

  private val dataAdapter: JsonAdapter<ListNode> = moshi.adapter(ListNode::class.java, emptySet(), "data")

  private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

  /**
   * Filled on the first read that lacks tags and reused afterwards; volatile so other threads see
   * the cached lookup, and two racing threads merely both perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ListNodeComponent>? = null

  override fun fromJson(reader: JsonReader): ListNodeComponent {
    var type: String? = null
    var data_: ListNode? = null
    // Starts with all bits set, and each set bit asks Kotlin to default that constructor
    // parameter; only bit 2 (0x4), for tags as the third parameter, is ever cleared.
    var mask0 = -1
    var tags: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws because type is non-null; a repeated key simply
          // overwrites the earlier value.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        2 -> {
          tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
          // Clearing bit 2 records that tags came from the JSON, so the default must not replace
          // it.
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFB is -1 with only bit 2 cleared, meaning tags was read. Example: an object with
    // only type and data leaves mask0 at -1, so the reflective branch runs and the set bit 2 makes
    // Kotlin substitute emptyList() for the null tags.
    if (mask0 == 0xFFFFFFFB.toInt()) {
      return ListNodeComponent(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          data = data_ ?: throw Util.missingProperty("data_", "data", reader),
          tags = tags!!
      )
    } else {
      val localConstructor: Constructor<ListNodeComponent> = this.constructorRef ?:
          ListNodeComponent::class.java.getDeclaredConstructor(String::class.java, ListNode::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask and a null marker; a missing
      // type or data throws before the constructor is invoked.
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          data_ ?: throw Util.missingProperty("data_", "data", reader),
          tags,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ListNodeComponent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.name("tags")
    tagsAdapter.toJson(writer, value.tags)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length of the result: 21 + 17 + 1 characters.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ListNodeComponent").append(')')
  }
}
