/*
 * Converts ContentSiftingInfo to and from a JSON object whose three keys each map to a constructor
 * parameter with a default. fromJson records which keys were present in an inverted bit mask. When
 * all three keys appear, it calls the plain constructor. Otherwise it reflectively calls Kotlin's
 * defaults constructor, so absent keys take their declared defaults.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ContentSiftingInfoJsonAdapter(moshi: Moshi) :
  JsonAdapter<ContentSiftingInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("selectedSort", "selectedFilters",
      "selectedViewOptions")

  private val selectedSortAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "selectedSort")

  private val selectedFiltersAdapter: JsonAdapter<List<SelectedFilter>> =
      moshi.adapter<List<SelectedFilter>>(Types.newParameterizedType(List::class.java,
      SelectedFilter::class.java), emptySet(), "selectedFilters")

  private val selectedViewOptionsAdapter: JsonAdapter<List<SelectedViewOption>> =
      moshi.adapter<List<SelectedViewOption>>(Types.newParameterizedType(List::class.java,
      SelectedViewOption::class.java), emptySet(), "selectedViewOptions")

  /**
   * Stays null until a decode first needs the defaults constructor, then holds it for later
   * decodes.
   */
  @Volatile
  private var constructorRef: Constructor<ContentSiftingInfo>? = null

  @Suppress("UNCHECKED_CAST")
  override public fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ContentSiftingInfo").append(')')
    }

  override public fun fromJson(reader: JsonReader): ContentSiftingInfo {
    var selectedSort: String? = null
    var selectedFilters: List<SelectedFilter>? = null
    var selectedViewOptions: List<SelectedViewOption>? = null
    // Starts with all bits set. The bit for parameter i is cleared when its key is read, so a bit
    // still set tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // There is no null check because selectedSort is nullable. An explicit JSON null is kept
          // and still clears the bit.
          selectedSort = selectedSortAdapter.fromJson(reader)
          // $mask is inverted:
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // An explicit null for a list fails, even though omitting the key would give an empty
          // list.
          selectedFilters = selectedFiltersAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("selectedFilters", "selectedFilters", reader)
          // $mask is inverted:
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          selectedViewOptions = selectedViewOptionsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("selectedViewOptions", "selectedViewOptions", reader)
          // $mask is inverted:
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared, which means all three keys were read. For
    // example, with only selectedSort present, mask0 is 0xfffffffe, so the else branch runs and
    // both lists become empty.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ContentSiftingInfo(
          selectedSort = selectedSort,
          selectedFilters = selectedFilters!!,
          selectedViewOptions = selectedViewOptions!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ContentSiftingInfo> = this.constructorRef ?:
          ContentSiftingInfo::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the parameter order, then the mask, then null for the trailing marker
      // parameter. Lists left null here are replaced by defaults because their bits are still set.
      localConstructor.newInstance(
          selectedSort,
          selectedFilters,
          selectedViewOptions,
          mask0,
          null
      )
    }
  }

  /**
   * Writes the three keys in a fixed order. Whether a null selectedSort shows up in the output
   * depends on the writer's serializeNulls setting.
   */
  override public fun toJson(writer: JsonWriter, value: ContentSiftingInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("selectedSort")
    selectedSortAdapter.toJson(writer, value.selectedSort)
    writer.name("selectedFilters")
    selectedFiltersAdapter.toJson(writer, value.selectedFilters)
    writer.name("selectedViewOptions")
    selectedViewOptionsAdapter.toJson(writer, value.selectedViewOptions)
    writer.endObject()
  }
}
