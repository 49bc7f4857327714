/*
 * Converts Tab objects to and from JSON objects with Moshi, handing each property to a child
 * adapter taken from the Moshi instance once at construction. Reading matches each key against a
 * fixed option list and keeps the decoded values in local variables. A bit mask records which of
 * the properties with defaults appeared. After the object closes, the required properties are
 * checked and the Tab is built either through its ordinary constructor or through a cached
 * reflective defaults constructor. Writing emits all eleven properties in a fixed order.
 */
package com.solrotix.model.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import content.Image
import content.Url
import java.lang.reflect.Constructor

public class TabJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Tab>() {
  /**
   * The position of each name here is the case value matched in fromJson: selectName returns 0 for
   * isDefault through 10 for selectedStateStyleOverrides, or -1 for any other key, so reordering
   * this list means renumbering those cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isDefault", "sortOrder", "name",
      "image", "selectedImage", "key", "analyticsKey", "url", "deviceTypes", "tooltip",
      "selectedStateStyleOverrides")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isDefault")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sortOrder")

  /**
   * One child adapter serves every property of its type: stringAdapter reads name, key and
   * analyticsKey, and imageAdapter below reads both image and selectedImage.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(), "image")

  private val urlAdapter: JsonAdapter<Url> = moshi.adapter(Url::class.java, emptySet(), "url")

  private val deviceTypesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "deviceTypes")

  /**
   * Declared nullable, and fromJson makes no null check for tooltip, so a JSON null here yields a
   * Tab whose tooltip is null rather than its default.
   */
  private val tooltipAdapter: JsonAdapter<ToolTip?> = moshi.adapter(ToolTip::class.java, emptySet(),
      "tooltip")

  private val selectedStateStyleOverridesAdapter: JsonAdapter<SelectedStateStyleOverrides> =
      moshi.adapter(SelectedStateStyleOverrides::class.java, emptySet(), "selectedStateStyleOverrides")

  /**
   * Holds the reflective defaults constructor after its first lookup in fromJson. It is volatile
   * so that a value stored by one thread is seen by others, and two concurrent first calls at
   * worst both repeat the lookup.
   */
  @Volatile
  private var constructor: Constructor<Tab>? = null

  /**
   * Capacity 25 equals the length of the result: 21 for the prefix, 3 for the type name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Tab").append(')')
  }

  override fun fromJson(reader: JsonReader): Tab {
    // Each set bit marks a constructor parameter whose default should be used. Starting from -1
    // all bits are set, and reading isDefault, deviceTypes, tooltip or selectedStateStyleOverrides
    // clears bit 0, 8, 9 or 10, which are those parameters' positions.
    var mask0 = -1
    // Starts as false rather than null; when the key is absent, bit 0 stays set, so the defaults
    // constructor ignores this placeholder.
    var isDefault: Boolean? = false
    var sortOrder: Int? = null
    var name: String? = null
    var image: Image? = null
    var selectedImage: Image? = null
    var key: String? = null
    var analyticsKey: String? = null
    var url: Url? = null
    var deviceTypes: List<String>? = null
    var tooltip: ToolTip? = null
    var selectedStateStyleOverrides: SelectedStateStyleOverrides? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is decoded twice, and the later value replaces the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the
          // reader lands on the next key.
          reader.skipValue()
        }
        0 -> {
          isDefault = booleanAdapter.fromJson(reader)
          // An explicit JSON null fails here at once, whereas an absent key is only detected after
          // endObject.
          if (isDefault == null) throw unexpectedNull("isDefault", "isDefault", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // sortOrder and the other properties that clear no mask bit are required: if one is
          // absent, missingProperty reports it below.
          sortOrder = intAdapter.fromJson(reader)
          if (sortOrder == null) throw unexpectedNull("sortOrder", "sortOrder", reader)
        }
        2 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) throw unexpectedNull("name", "name", reader)
        }
        3 -> {
          image = imageAdapter.fromJson(reader)
          if (image == null) throw unexpectedNull("image", "image", reader)
        }
        4 -> {
          selectedImage = imageAdapter.fromJson(reader)
          if (selectedImage == null) throw unexpectedNull("selectedImage", "selectedImage", reader)
        }
        5 -> {
          key = stringAdapter.fromJson(reader)
          if (key == null) throw unexpectedNull("key", "key", reader)
        }
        6 -> {
          analyticsKey = stringAdapter.fromJson(reader)
          if (analyticsKey == null) throw unexpectedNull("analyticsKey", "analyticsKey", reader)
        }
        7 -> {
          url = urlAdapter.fromJson(reader)
          if (url == null) throw unexpectedNull("url", "url", reader)
        }
        8 -> {
          deviceTypes = deviceTypesAdapter.fromJson(reader)
          if (deviceTypes == null) throw unexpectedNull("deviceTypes", "deviceTypes", reader)

          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          tooltip = tooltipAdapter.fromJson(reader)

          // Bit 9 is cleared even when the value read is null, so an explicit null replaces the
          // default instead of leaving it in effect.
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          selectedStateStyleOverrides = selectedStateStyleOverridesAdapter.fromJson(reader)
          if (selectedStateStyleOverrides == null) throw unexpectedNull("selectedStateStyleOverrides",
              "selectedStateStyleOverrides", reader)

          mask0 = mask0 and 0x400.inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 0xFFFFF8FE is the inverse of 0x701, that is 1 + 0x100 + 0x200 + 0x400, so this branch runs
    // only when all four defaulted properties were present. For example, an object lacking only
    // tooltip leaves mask0 at 0xFFFFFAFE, and the else branch is taken.
    if (mask0 == 0xFFFFF8FE.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      val isDefault1 = isDefault!!
      // Required properties are checked in declaration order, so when several are absent the
      // exception names the first of them, sortOrder before name and so on.
      val sortOrder1 = sortOrder?.toInt() ?: throw missingProperty("sortOrder", "sortOrder", reader)
      val name1 = name ?: throw missingProperty("name", "name", reader)
      val image1 = image ?: throw missingProperty("image", "image", reader)
      val selectedImage1 = selectedImage ?: throw missingProperty("selectedImage", "selectedImage", reader)
      val key1 = key ?: throw missingProperty("key", "key", reader)
      val analyticsKey1 = analyticsKey ?: throw missingProperty("analyticsKey", "analyticsKey", reader)
      val url1 = url ?: throw missingProperty("url", "url", reader)
      // The casts on deviceTypes and selectedStateStyleOverrides hold because their mask bits were
      // cleared only after a non-null value was read.
      return Tab(
          isDefault = isDefault1,
          sortOrder = sortOrder1,
          name = name1,
          image = image1,
          selectedImage = selectedImage1,
          key = key1,
          analyticsKey = analyticsKey1,
          url = url1,
          deviceTypes = deviceTypes as List<String>,
          tooltip = tooltip,
          selectedStateStyleOverrides = selectedStateStyleOverrides as SelectedStateStyleOverrides
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (for default parameter values)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructor ?: run {
        // The parameters are the eleven declared ones followed by the Int mask and the marker
        // type. This signature must match Tab's constructor exactly, or getDeclaredConstructor
        // throws NoSuchMethodException.
        val constructor = Tab::class.java.getDeclaredConstructor(Boolean::class.java,
            Int::class.java, String::class.java, Image::class.java, Image::class.java,
            String::class.java, String::class.java, Url::class.java, List::class.java,
            ToolTip::class.java, SelectedStateStyleOverrides::class.java, Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructor = constructor
        constructor
      }
      // Absent defaulted properties are passed as their placeholders, false or null, with their
      // mask bits still set, and the final null fills the marker parameter. For example, if only
      // deviceTypes is absent, mask0 keeps bit 8 set and Tab applies its own default for
      // deviceTypes.
      return localConstructor.newInstance(
          isDefault,
          sortOrder ?: throw missingProperty("sortOrder", "sortOrder", reader),
          name ?: throw missingProperty("name", "name", reader),
          image ?: throw missingProperty("image", "image", reader),
          selectedImage ?: throw missingProperty("selectedImage", "selectedImage", reader),
          key ?: throw missingProperty("key", "key", reader),
          analyticsKey ?: throw missingProperty("analyticsKey", "analyticsKey", reader),
          url ?: throw missingProperty("url", "url", reader),
          deviceTypes,
          tooltip,
          selectedStateStyleOverrides,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Tab?) {
    if (value_ == null) {
      // A null Tab is rejected outright; the nullSafe() wrapper deals with null before this method
      // is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, including the four that fromJson can default, so this output read
    // back by fromJson presents all four keys and takes the direct-constructor branch.
    writer.beginObject()
    writer.name("isDefault")
    booleanAdapter.toJson(writer, value_.isDefault)
    writer.name("sortOrder")
    intAdapter.toJson(writer, value_.sortOrder)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("selectedImage")
    imageAdapter.toJson(writer, value_.selectedImage)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("analyticsKey")
    stringAdapter.toJson(writer, value_.analyticsKey)
    writer.name("url")
    urlAdapter.toJson(writer, value_.url)
    writer.name("deviceTypes")
    deviceTypesAdapter.toJson(writer, value_.deviceTypes)
    writer.name("tooltip")
    tooltipAdapter.toJson(writer, value_.tooltip)
    writer.name("selectedStateStyleOverrides")
    selectedStateStyleOverridesAdapter.toJson(writer, value_.selectedStateStyleOverrides)
    writer.endObject()
  }
}
