/*
 * Converts GroupCardSection objects to and from a JSON object of six names, handing each nested
 * value to an adapter looked up from Moshi when the adapter is built. fromJson reads names in any
 * order into local variables, skipping unknown ones, and constructs the section after endObject.
 * toJson emits the six names in a fixed order and delegates each value to the same adapters, so
 * nested types round-trip through whatever adapters Moshi has for them.
 */
package com.evtetec.api.unison.raw.prinotia

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GroupCardSectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GroupCardSection>() {
  /**
   * The when in fromJson depends on this order: "actions" is 0 and "icon" is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actions", "primaryText",
      "secondaryText", "thumbnail", "images", "icon")

  /**
   * All five adapters are fetched once here, so any failure to find an adapter for a nested type
   * surfaces when this class is constructed rather than on first read.
   */
  private val nullableActionsAdapter: JsonAdapter<Actions?>
      = moshi.adapter(Actions::class.java, emptySet(), "actions")

  /**
   * Shared by "primaryText" and "secondaryText".
   */
  private val nullableStringAdapter: JsonAdapter<String?>
      = moshi.adapter(String::class.java, emptySet(), "primaryText")

  private val nullableThumbnailAdapter: JsonAdapter<Thumbnail?>
      = moshi.adapter(Thumbnail::class.java, emptySet(), "thumbnail")

  private val nullableImageGroupAdapter: JsonAdapter<ImageGroup?>
      = moshi.adapter(ImageGroup::class.java, emptySet(), "images")

  /**
   * Here "icon" holds an AvailabilityBadge object, not a string as in the badge classes.
   */
  private val nullableAvailabilityBadgeAdapter: JsonAdapter<AvailabilityBadge?>
      = moshi.adapter(AvailabilityBadge::class.java, emptySet(), "icon")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GroupCardSection").append(')') }

  override fun fromJson(reader: JsonReader): GroupCardSection {
    var actions: Actions? = null
    var primaryText: String? = null
    var secondaryText: String? = null
    var thumbnail: Thumbnail? = null
    var images: ImageGroup? = null
    var icon: AvailabilityBadge? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"primaryText":"A","extra":1,"icon":null}, index 1 stores "A", the -1 branch skips
      // "extra", index 5 stores null, and the other four stay null.
      when (reader.selectName(options)) {
        0 -> actions = nullableActionsAdapter.fromJson(reader)
        1 -> primaryText = nullableStringAdapter.fromJson(reader)
        2 -> secondaryText = nullableStringAdapter.fromJson(reader)
        3 -> thumbnail = nullableThumbnailAdapter.fromJson(reader)
        4 -> images = nullableImageGroupAdapter.fromJson(reader)
        5 -> icon = nullableAvailabilityBadgeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GroupCardSection(
        actions = actions,
        primaryText = primaryText,
        secondaryText = secondaryText,
        thumbnail = thumbnail,
        images = images,
        icon = icon
    )
  }

  override fun toJson(writer: JsonWriter, value: GroupCardSection?) {
    // Callers that may pass a null section must use nullSafe(), which writes a JSON null instead
    // of reaching this check.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actions")
    nullableActionsAdapter.toJson(writer, value.actions)
    writer.name("primaryText")
    nullableStringAdapter.toJson(writer, value.primaryText)
    writer.name("secondaryText")
    nullableStringAdapter.toJson(writer, value.secondaryText)
    writer.name("thumbnail")
    nullableThumbnailAdapter.toJson(writer, value.thumbnail)
    writer.name("images")
    nullableImageGroupAdapter.toJson(writer, value.images)
    writer.name("icon")
    nullableAvailabilityBadgeAdapter.toJson(writer, value.icon)
    writer.endObject()
  }
}
