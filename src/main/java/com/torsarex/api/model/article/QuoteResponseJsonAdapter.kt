/*
 * Converts QuoteResponse objects to and from JSON objects with Moshi. Each property is handed to
 * an adapter for its type, and those adapters are obtained once from the Moshi instance when this
 * adapter is built. Reading matches each key against a fixed name table by its position and keeps
 * the decoded values. For nullable properties it also records whether the key appeared at all. It
 * then builds a default QuoteResponse and overwrites only what the JSON supplied, while writing
 * emits all seventeen keys in one fixed order.
 */
package com.torsarex.api.model.article

import com.torsarex.api.model.feed.Action
import com.torsarex.api.model.feed.CalloutModel
import com.torsarex.api.model.feed.ContributorResponse
import com.torsarex.api.model.feed.Display
import com.torsarex.api.model.feed.Source
import com.torsarex.api.model.user.UserResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class QuoteResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuoteResponse>() {
  /**
   * Name table for selectName. A key's position here is the index that the when branches in
   * fromJson match on, running from text at 0 to id at 16, so inserting or reordering a name means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "contributor", "action",
      "callout", "category", "categoryId", "display", "isLocal", "isShowPublished",
      "isUserEntitled", "modelType", "published", "requiredEntitlements", "title", "updated",
      "user", "id")

  /**
   * The empty set means no qualifier annotations apply, and the last argument names the property
   * for Moshi's messages. This one String? adapter also serves category, categoryId, published,
   * title, updated and id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  private val nullableContributorResponseAdapter: JsonAdapter<ContributorResponse?> =
      moshi.adapter(ContributorResponse::class.java, emptySet(), "contributor")

  private val actionAdapter: JsonAdapter<Action> = moshi.adapter(Action::class.java, emptySet(),
      "action")

  private val nullableCalloutModelAdapter: JsonAdapter<CalloutModel?> =
      moshi.adapter(CalloutModel::class.java, emptySet(), "callout")

  private val displayAdapter: JsonAdapter<Display> = moshi.adapter(Display::class.java, emptySet(),
      "display")

  /**
   * Shared by isLocal, isShowPublished and isUserEntitled; the checks that reject null for these
   * three are made in fromJson, not here.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isLocal")

  private val sourceAdapter: JsonAdapter<Source> = moshi.adapter(Source::class.java, emptySet(),
      "modelType")

  /**
   * Built with Types.newParameterizedType because the class literal List::class.java alone would
   * lose the String element type.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "requiredEntitlements")

  private val nullableUserResponseAdapter: JsonAdapter<UserResponse?> =
      moshi.adapter(UserResponse::class.java, emptySet(), "user")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("QuoteResponse").append(')') }

  /**
   * Reads one JSON object key by key and returns a QuoteResponse in which every property missing
   * from the JSON keeps the value that QuoteResponse() gives it.
   */
  override fun fromJson(reader: JsonReader): QuoteResponse {
    var text: String? = null
    // The Set flags tell an explicit JSON null apart from an absent key. With {"text":null},
    // textSet is true and the null replaces the default; with {}, the default is kept.
    var textSet = false

    var contributor: ContributorResponse? = null
    var contributorSet = false

    // Non-null properties need no flag: a leftover null can only mean the key was absent, since a
    // JSON null for them throws below.
    var action: Action? = null
    var callout: CalloutModel? = null
    var calloutSet = false

    var category: String? = null
    var categorySet = false

    var categoryId: String? = null
    var categoryIdSet = false

    var display: Display? = null
    var isLocal: Boolean? = null
    var isShowPublished: Boolean? = null
    var isUserEntitled: Boolean? = null
    var modelType: Source? = null
    var published: String? = null
    var publishedSet = false

    var requiredEntitlements: List<String>? = null
    var title: String? = null
    var titleSet = false

    var updated: String? = null
    var updatedSet = false

    var user: UserResponse? = null
    var userSet = false

    var id: String? = null
    var idSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is simply read again, so its last value wins.
      when (reader.selectName(options)) {
        0 -> {
          text = nullableStringAdapter.fromJson(reader)
          textSet = true
        }
        1 -> {
          contributor = nullableContributorResponseAdapter.fromJson(reader)
          contributorSet = true
        }
        2 -> {
          action = actionAdapter.fromJson(reader)
          // This fires only for a literal JSON null; a missing action key raises nothing and
          // leaves the default.
          if (action == null) {
            throw JsonDataException("Non-null value 'action' was null at ${reader.path}")
          }
        }
        3 -> {
          callout = nullableCalloutModelAdapter.fromJson(reader)
          calloutSet = true
        }
        4 -> {
          category = nullableStringAdapter.fromJson(reader)
          categorySet = true
        }
        5 -> {
          categoryId = nullableStringAdapter.fromJson(reader)
          categoryIdSet = true
        }
        6 -> {
          display = displayAdapter.fromJson(reader)
          if (display == null) {
            throw JsonDataException("Non-null value 'display' was null at ${reader.path}")
          }
        }
        7 -> {
          isLocal = booleanAdapter.fromJson(reader)
          // Each of the three booleans is checked separately, so the exception names the exact key
          // and reader path.
          if (isLocal == null) {
            throw JsonDataException("Non-null value 'isLocal' was null at ${reader.path}")
          }
        }
        8 -> {
          isShowPublished = booleanAdapter.fromJson(reader)
          if (isShowPublished == null) {
            throw JsonDataException("Non-null value 'isShowPublished' was null at ${reader.path}")
          }
        }
        9 -> {
          isUserEntitled = booleanAdapter.fromJson(reader)
          if (isUserEntitled == null) {
            throw JsonDataException("Non-null value 'isUserEntitled' was null at ${reader.path}")
          }
        }
        10 -> {
          modelType = sourceAdapter.fromJson(reader)
          if (modelType == null) {
            throw JsonDataException("Non-null value 'modelType' was null at ${reader.path}")
          }
        }
        11 -> {
          published = nullableStringAdapter.fromJson(reader)
          publishedSet = true
        }
        12 -> {
          requiredEntitlements = listOfStringAdapter.fromJson(reader)
          // An empty array is accepted here; only null is refused.
          if (requiredEntitlements == null) {
            throw JsonDataException("Non-null value 'requiredEntitlements' was null at ${reader.path}")
          }
        }
        13 -> {
          title = nullableStringAdapter.fromJson(reader)
          titleSet = true
        }
        14 -> {
          updated = nullableStringAdapter.fromJson(reader)
          updatedSet = true
        }
        15 -> {
          user = nullableUserResponseAdapter.fromJson(reader)
          userSet = true
        }
        16 -> {
          id = nullableStringAdapter.fromJson(reader)
          idSet = true
        }
        -1 -> {
          // The name and value of an unknown key must both be consumed, or the next hasNext and
          // selectName would still see them.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // text and contributor are set through copy, and the rest through apply on that copy. The copy
    // must come first because apply changes the object that is finally returned.
    var result = QuoteResponse()
    result = result.copy(
        text = if (textSet) text else result.text,
        contributor = if (contributorSet) contributor else result.contributor
    )
    result.apply {
      // The ?: keeps the constructed value for absent non-null keys; for example, JSON without
      // isLocal leaves result.isLocal as QuoteResponse() set it.
      this.action = action ?: this.action
      // Nullable properties use their flag instead of ?:, so an explicit JSON null can clear a
      // default.
      this.callout = if (calloutSet) callout else this.callout
      this.category = if (categorySet) category else this.category
      this.categoryId = if (categoryIdSet) categoryId else this.categoryId
      this.display = display ?: this.display
      this.isLocal = isLocal ?: this.isLocal
      this.isShowPublished = isShowPublished ?: this.isShowPublished
      this.isUserEntitled = isUserEntitled ?: this.isUserEntitled
      this.modelType = modelType ?: this.modelType
      this.published = if (publishedSet) published else this.published
      this.requiredEntitlements = requiredEntitlements ?: this.requiredEntitlements
      this.title = if (titleSet) title else this.title
      this.updated = if (updatedSet) updated else this.updated
      this.user = if (userSet) user else this.user
      this.id = if (idSet) id else this.id
    }
    return result
  }

  /**
   * Writes every property of value under its JSON name, in the same order as the options table.
   */
  override fun toJson(writer: JsonWriter, value: QuoteResponse?) {
    if (value == null) {
      // A null value is refused here; wrapping this adapter with nullSafe() makes Moshi write JSON
      // null instead.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Nullable properties are written even when they hold null; whether such a pair appears in the
    // output depends on the writer's serializeNulls setting.
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("contributor")
    nullableContributorResponseAdapter.toJson(writer, value.contributor)
    writer.name("action")
    actionAdapter.toJson(writer, value.action)
    writer.name("callout")
    nullableCalloutModelAdapter.toJson(writer, value.callout)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value.category)
    writer.name("categoryId")
    nullableStringAdapter.toJson(writer, value.categoryId)
    writer.name("display")
    displayAdapter.toJson(writer, value.display)
    writer.name("isLocal")
    booleanAdapter.toJson(writer, value.isLocal)
    writer.name("isShowPublished")
    booleanAdapter.toJson(writer, value.isShowPublished)
    writer.name("isUserEntitled")
    booleanAdapter.toJson(writer, value.isUserEntitled)
    writer.name("modelType")
    sourceAdapter.toJson(writer, value.modelType)
    writer.name("published")
    nullableStringAdapter.toJson(writer, value.published)
    writer.name("requiredEntitlements")
    listOfStringAdapter.toJson(writer, value.requiredEntitlements)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("updated")
    nullableStringAdapter.toJson(writer, value.updated)
    writer.name("user")
    nullableUserResponseAdapter.toJson(writer, value.user)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    // Closing the object balances beginObject; the writer rejects further names at this level
    // afterwards.
    writer.endObject()
  }
}
