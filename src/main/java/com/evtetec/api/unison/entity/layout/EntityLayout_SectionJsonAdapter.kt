/*
 * Reads and writes EntityLayout.Section, mapping the JSON name refresh to the updates property,
 * while id, title, source, defaultAttributes and actionBar keep their own names. fromJson gathers
 * members into locals and records in mask0 which of the three defaulted parameters (updates,
 * defaultAttributes, actionBar) arrived. When all three are present the ordinary constructor runs;
 * otherwise the synthetic defaults constructor, looked up once by reflection and cached, fills in
 * the missing ones. toJson writes the same six names, so a value that is read and then written
 * keeps the refresh spelling.
 */
package com.evtetec.api.unison.entity.layout

import com.evtetec.api.unison.raw.prinotia.Attributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class EntityLayout_SectionJsonAdapter(moshi: Moshi) : JsonAdapter<EntityLayout.Section>() {
  /**
   * The index order drives the when in fromJson: 3 is refresh and 4 is defaultAttributes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "source", "refresh",
      "defaultAttributes", "actionBar")

  /**
   * One adapter serves both id and title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val dataSourceAdapter: JsonAdapter<EntityLayout.Section.DataSource> =
      moshi.adapter(EntityLayout.Section.DataSource::class.java, emptySet(), "source")

  /**
   * Backs the refresh member, a list of Updates.
   */
  private val listOfUpdatesAdapter: JsonAdapter<List<EntityLayout.Section.Updates>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      EntityLayout.Section.Updates::class.java), emptySet(), "updates")

  private val attributesNullableAdapter: JsonAdapter<Attributes?> =
      moshi.adapter(Attributes::class.java, emptySet(), "defaultAttributes")

  private val actionBarNullableAdapter: JsonAdapter<EntityLayout.Section.ActionBar?> =
      moshi.adapter(EntityLayout.Section.ActionBar::class.java, emptySet(), "actionBar")

  /**
   * Shared across calls and threads once set; a race only repeats the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EntityLayout.Section>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"EntityLayout.Section"})"

  override fun fromJson(reader: JsonReader): EntityLayout.Section {
    var id: String? = null
    var title: String? = null
    var source: EntityLayout.Section.DataSource? = null
    var updates: List<EntityLayout.Section.Updates>? = null
    var defaultAttributes: Attributes? = null
    var actionBar: EntityLayout.Section.ActionBar? = null
    // Bits 3, 4 and 5 stand for updates, defaultAttributes and actionBar, the fourth to sixth
    // constructor parameters; a set bit means that value was not seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> source = dataSourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
            "source", reader)
        3 -> {
          // The error names the property updates together with the JSON name refresh.
          updates = listOfUpdatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updates",
              "refresh", reader)
          // Clears bit 3, which has the value 8.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // A null result is accepted but the bit is still cleared, so an explicit null replaces
          // the default, while an absent name keeps the default.
          defaultAttributes = attributesNullableAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          actionBar = actionBarNullableAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc7 is -1 with bits 3, 4 and 5 cleared (8 + 16 + 32 = 56), and the cast of updates
    // below holds because bit 3 is cleared only once updates is assigned. Example: a section with
    // refresh and actionBar but no defaultAttributes leaves bit 4 set, so mask0 is 0xffffffd7 and
    // the reflective path runs.
    if (mask0 == 0xffffffc7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EntityLayout.Section(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          source = source ?: throw Util.missingProperty("source", "source", reader),
          updates = updates as List<EntityLayout.Section.Updates>,
          defaultAttributes = defaultAttributes,
          actionBar = actionBar
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EntityLayout.Section> = this.constructorRef ?:
          EntityLayout.Section::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, EntityLayout.Section.DataSource::class.java, List::class.java,
          Attributes::class.java, EntityLayout.Section.ActionBar::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // id, title and source have no defaults, so they are checked before the call; updates can be
      // null only when its bit is still set, and the constructor then uses its default.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          source ?: throw Util.missingProperty("source", "source", reader),
          updates,
          defaultAttributes,
          actionBar,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Always writes updates under refresh, the name fromJson reads.
   */
  override fun toJson(writer: JsonWriter, value_: EntityLayout.Section?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("source")
    dataSourceAdapter.toJson(writer, value_.source)
    writer.name("refresh")
    listOfUpdatesAdapter.toJson(writer, value_.updates)
    writer.name("defaultAttributes")
    attributesNullableAdapter.toJson(writer, value_.defaultAttributes)
    writer.name("actionBar")
    actionBarNullableAdapter.toJson(writer, value_.actionBar)
    writer.endObject()
  }
}
