/*
 * Reads and writes EntityLayout as a JSON object with the names type, id, reflection, header and
 * sections. fromJson gathers each member into a local and records in a bit mask whether type, the
 * one parameter with a default, was seen. It then builds the object through the ordinary
 * constructor or, when type is absent, through Kotlin's synthetic defaults constructor, which is
 * found by reflection and cached. Header and section values go to adapters taken from the Moshi
 * instance when this adapter is constructed.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.feed.Component
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class EntityLayoutJsonAdapter(moshi: Moshi) : JsonAdapter<EntityLayout>() {
  /**
   * The order here fixes the indices that selectName returns in fromJson, so 0 is type and 4 is
   * sections; adding a name means adding a branch at the matching index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "reflection", "header", "sections")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "type")

  /**
   * Header is the only nullable field, and its adapter accepts a Component with any type argument.
   */
  private val componentNullableTAnyNullableAdapter: JsonAdapter<Component<*>?> =
      moshi.adapter(Types.newParameterizedType(Component::class.java, Types.subtypeOf(Any::class.java)),
      emptySet(), "header")

  private val listOfSectionAdapter: JsonAdapter<List<EntityLayout.Section>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EntityLayout.Section::class.java),
      emptySet(), "sections")

  /**
   * Filled on the first use of the defaults path; Volatile makes the cached value visible to other
   * threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EntityLayout>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"EntityLayout"})"

  override fun fromJson(reader: JsonReader): EntityLayout {
    var type: String? = null
    var id: String? = null
    var reflection: String? = null
    var header: Component<*>? = null
    var sections: List<EntityLayout.Section>? = null
    // A set bit marks a defaulted parameter not yet seen; only bit 0, for type, is used, so -1
    // means type is still missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          // Clearing bit 0 gives 0xfffffffe, the value tested after the loop.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // id has no default, so it takes no mask bit, and its absence is caught only after the
        // loop.
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> reflection = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reflection",
            "reflection", reader)
        // There is no null check, so a null result is kept and header stays null.
        3 -> header = componentNullableTAnyNullableAdapter.fromJson(reader)
        4 -> sections = listOfSectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "sections", "sections", reader)
      }
    }
    reader.endObject()
    // Example: with type present mask0 is 0xfffffffe and the plain constructor runs; without it
    // mask0 stays -1, so type is passed as null and the defaults constructor supplies it. A
    // missing id, reflection or sections fails with missingProperty on either path.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EntityLayout(
          type = type as String,
          id = id ?: throw Util.missingProperty("id", "id", reader),
          reflection = reflection ?: throw Util.missingProperty("reflection", "reflection", reader),
          header = header,
          sections = sections ?: throw Util.missingProperty("sections", "sections", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EntityLayout> = this.constructorRef ?:
          EntityLayout::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Component::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing mask tells the synthetic constructor which arguments to replace with their
      // defaults, and the marker argument is always null.
      return localConstructor.newInstance(
          type,
          id ?: throw Util.missingProperty("id", "id", reader),
          reflection ?: throw Util.missingProperty("reflection", "reflection", reader),
          header,
          sections ?: throw Util.missingProperty("sections", "sections", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes all five names in a fixed order, and header is passed to its adapter even when it is
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: EntityLayout?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("reflection")
    stringAdapter.toJson(writer, value_.reflection)
    writer.name("header")
    componentNullableTAnyNullableAdapter.toJson(writer, value_.header)
    writer.name("sections")
    listOfSectionAdapter.toJson(writer, value_.sections)
    writer.endObject()
  }
}
