/*
 * Maps a NodeBanner to and from a JSON object whose six keys are all optional and nullable. No
 * constructor parameter has a default, so reading needs no mask or reflection. Each value found is
 * stored in a local, missing or null values stay null, and the constructor is called once at the
 * end. primaryText and secondaryText share one String adapter, while each other field uses the
 * adapter Moshi supplies for its type.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.prinotia.AvailabilityBadge
import com.evtetec.api.unison.raw.prinotia.ImageGroup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NodeBannerJsonAdapter(moshi: Moshi) : JsonAdapter<NodeBanner>() {
  /**
   * The index order here drives the when branches in fromJson, from primaryText at 0 to icon at 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("primaryText", "secondaryText",
      "actions", "tags", "images", "icon")

  /**
   * Looked up once for String and used for both text fields.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "primaryText")

  private val actionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java, emptySet(),
      "actions")

  /**
   * tags is read as a JSON array of strings or null; unlike ListNode, there is no emptyList()
   * fallback here.
   */
  private val tagsAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  private val imagesAdapter: JsonAdapter<ImageGroup?> =
      moshi.adapter(ImageGroup::class.java, emptySet(), "images")

  private val iconAdapter: JsonAdapter<AvailabilityBadge?> =
      moshi.adapter(AvailabilityBadge::class.java, emptySet(), "icon")

  override fun fromJson(reader: JsonReader): NodeBanner {
    var primaryText: String? = null
    var secondaryText: String? = null
    var actions: Actions? = null
    var tags: List<String>? = null
    var images: ImageGroup? = null
    var icon: AvailabilityBadge? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // No branch checks for null, so an explicit JSON null and an absent key produce the same
      // banner; a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          primaryText = stringAdapter.fromJson(reader)
        }
        1 -> {
          secondaryText = stringAdapter.fromJson(reader)
        }
        2 -> {
          actions = actionsAdapter.fromJson(reader)
        }
        3 -> {
          tags = tagsAdapter.fromJson(reader)
        }
        4 -> {
          images = imagesAdapter.fromJson(reader)
        }
        5 -> {
          icon = iconAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field is passed by name, so reordering the constructor's parameters would not affect
    // this call.
    return NodeBanner(
        primaryText = primaryText,
        secondaryText = secondaryText,
        actions = actions,
        tags = tags,
        images = images,
        icon = icon
    )
  }

  /**
   * Keys are written in the same order as options, so output order is fixed whatever order the
   * input had.
   */
  override fun toJson(writer: JsonWriter, `value`: NodeBanner?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primaryText")
    stringAdapter.toJson(writer, value.primaryText)
    writer.name("secondaryText")
    stringAdapter.toJson(writer, value.secondaryText)
    writer.name("actions")
    actionsAdapter.toJson(writer, value.actions)
    writer.name("tags")
    tagsAdapter.toJson(writer, value.tags)
    writer.name("images")
    imagesAdapter.toJson(writer, value.images)
    writer.name("icon")
    iconAdapter.toJson(writer, value.icon)
    writer.endObject()
  }

  /**
   * Capacity 32 is exactly 21 + 10 + 1 characters.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("NodeBanner").append(')')
  }
}
