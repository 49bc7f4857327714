/*
 * Converts IssueResponse to and from JSON with Moshi, covering its six constructor properties and
 * the fifteen fields it inherits from CommonContentResponse. Delegate adapters for each property
 * type are taken from the Moshi instance once, at construction. fromJson reads each known name
 * into a local, builds the object from the six constructor locals, then assigns the inherited
 * fields onto it, while toJson writes all twenty-one names in a fixed order. A nullable property
 * keeps a separate _set flag, so an explicit JSON null is kept apart from a missing key; a
 * non-null property treats a null local as missing and rejects an explicit null.
 */
package com.torsarex.api.model.issue

import com.torsarex.api.model.feed.Action
import com.torsarex.api.model.feed.AssetsResponse
import com.torsarex.api.model.feed.CalloutModel
import com.torsarex.api.model.feed.Display
import com.torsarex.api.model.feed.FeedResponse
import com.torsarex.api.model.feed.ProductResponse
import com.torsarex.api.model.feed.Source
import com.torsarex.api.model.user.UserResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress(
    "DEPRECATION",
    "ClassName",
    "REDUNDANT_PROJECTION",
    "RedundantExplicitType",
    "LocalVariableName"
)
/**
 * The Moshi instance is used only in the field initializers below; after construction every field
 * is a val, so fromJson and toJson keep all their state in locals.
 */
class `IssueResponseJsonAdapter`(moshi: Moshi) : JsonAdapter<IssueResponse>() {
  /**
   * The position of each name here is the branch number in fromJson's when, so "display" is 10 and
   * "id" is 20. Inserting or reordering a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("articles", "classicPageURLs",
      "isClassic", "assets", "issueDate", "product", "action", "callout", "category", "categoryId",
      "display", "isLocal", "isShowPublished", "isUserEntitled", "modelType", "published",
      "requiredEntitlements", "title", "updated", "user", "id")

  /**
   * The last argument only names the property for Moshi's error reporting; the delegate is chosen
   * by the type.
   */
  private val nullableListOfFeedResponseAdapter: JsonAdapter<List<FeedResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FeedResponse::class.java),
      emptySet(), "articles")

  /**
   * Same list type as listOfStringAdapter, but typed nullable so that classicPageURLs may be null
   * while requiredEntitlements may not.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "classicPageURLs")

  /**
   * Used for all four boolean properties.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isClassic")

  private val assetsResponseAdapter: JsonAdapter<AssetsResponse> =
      moshi.adapter(AssetsResponse::class.java, emptySet(), "assets")

  /**
   * Used for issueDate and for the six other nullable string fields: category, categoryId,
   * published, title, updated and id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "issueDate")

  private val nullableProductResponseAdapter: JsonAdapter<ProductResponse?> =
      moshi.adapter(ProductResponse::class.java, emptySet(), "product")

  private val actionAdapter: JsonAdapter<Action> = moshi.adapter(Action::class.java, emptySet(),
      "action")

  private val nullableCalloutModelAdapter: JsonAdapter<CalloutModel?> =
      moshi.adapter(CalloutModel::class.java, emptySet(), "callout")

  private val displayAdapter: JsonAdapter<Display> = moshi.adapter(Display::class.java, emptySet(),
      "display")

  private val sourceAdapter: JsonAdapter<Source> = moshi.adapter(Source::class.java, emptySet(),
      "modelType")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "requiredEntitlements")

  private val nullableUserResponseAdapter: JsonAdapter<UserResponse?> =
      moshi.adapter(UserResponse::class.java, emptySet(), "user")

  /**
   * Returns a fully built IssueResponse, or throws JsonDataException when a non-null property
   * holds an explicit JSON null.
   */
  override fun fromJson(reader: JsonReader): IssueResponse? {
    // articles_set stays false when the key never appears, so a missing key falls back to the
    // default while "articles": null is kept as null.
    var articles: List<FeedResponse>? = null
    var articles_set = false
    var classicPageURLs: List<String>? = null
    var classicPageURLs_set = false
    // For a non-null property such as this one, the local itself marks presence: null means the
    // key was missing, because an explicit null throws before it can be stored.
    var isClassic: Boolean? = null
    var assets: AssetsResponse? = null
    var issueDate: String? = null
    var issueDate_set = false
    var product: ProductResponse? = null
    var product_set = false
    var action: Action? = null
    var callout: CalloutModel? = null
    var callout_set = false
    var category: String? = null
    var category_set = false
    var categoryId: String? = null
    var categoryId_set = false
    var display: Display? = null
    var isLocal: Boolean? = null
    var isShowPublished: Boolean? = null
    var isUserEntitled: Boolean? = null
    var modelType: Source? = null
    var published: String? = null
    var published_set = false
    var requiredEntitlements: List<String>? = null
    var title: String? = null
    var title_set = false
    var updated: String? = null
    var updated_set = false
    var user: UserResponse? = null
    var user_set = false
    var id: String? = null
    var id_set = false
    // Fails unless the next token opens a JSON object.
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the index of the name in options, or -1 when it is not listed. For example,
      // "modelType" gives 14 and goes to sourceAdapter.
      when (reader.selectName(options)) {
        0 -> {
          articles = nullableListOfFeedResponseAdapter.fromJson(reader)
          articles_set = true
            }
        1 -> {
          classicPageURLs = nullableListOfStringAdapter.fromJson(reader)
          classicPageURLs_set = true
            }
        2 -> {
          // For example, {"isClassic": null} fails here with the reader's path in the message,
          // rather than falling back to false.
          isClassic = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'isClassic' was null at ${reader.path}")
            }
        3 -> {
          assets = assetsResponseAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'assets' was null at ${reader.path}")
            }
        4 -> {
          issueDate = nullableStringAdapter.fromJson(reader)
          issueDate_set = true
            }
        5 -> {
          product = nullableProductResponseAdapter.fromJson(reader)
          product_set = true
            }
        6 -> {
          action = actionAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'action' was null at ${reader.path}")
            }
        7 -> {
          callout = nullableCalloutModelAdapter.fromJson(reader)
          callout_set = true
            }
        8 -> {
          category = nullableStringAdapter.fromJson(reader)
          category_set = true
            }
        9 -> {
          categoryId = nullableStringAdapter.fromJson(reader)
          categoryId_set = true
            }
        10 -> {
          display = displayAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'display' was null at ${reader.path}")
            }
        11 -> {
          isLocal = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'isLocal' was null at ${reader.path}")
            }
        12 -> {
          isShowPublished = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'isShowPublished' was null at ${reader.path}")
            }
        13 -> {
          isUserEntitled = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'isUserEntitled' was null at ${reader.path}")
            }
        14 -> {
          modelType = sourceAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'modelType' was null at ${reader.path}")
            }
        15 -> {
          published = nullableStringAdapter.fromJson(reader)
          published_set = true
            }
        16 -> {
          requiredEntitlements = listOfStringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'requiredEntitlements' was null at ${reader.path}")
            }
        17 -> {
          title = nullableStringAdapter.fromJson(reader)
          title_set = true
            }
        18 -> {
          updated = nullableStringAdapter.fromJson(reader)
          updated_set = true
            }
        19 -> {
          user = nullableUserResponseAdapter.fromJson(reader)
          user_set = true
            }
        20 -> {
          id = nullableStringAdapter.fromJson(reader)
          id_set = true
            }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the unmatched name and skipValue drops its
          // value, whether scalar, array or object.
          reader.skipValue()
        }
      }
    }
    // Must run after the loop so the reader leaves the object and the caller can continue reading
    // after it.
    reader.endObject()
    // Each fallback builds a fresh IssueResponse() and reads one default. For example, with no
    // "assets" key the result gets AssetsResponse(null, null), and with no "isClassic" key it gets
    // false.
    val result = IssueResponse(
        articles = if (articles_set) articles else IssueResponse().articles,
        classicPageURLs = if (classicPageURLs_set) classicPageURLs else
            IssueResponse().classicPageURLs,
        isClassic = isClassic ?: IssueResponse().isClassic,
        assets = assets ?: IssueResponse().assets,
        issueDate = if (issueDate_set) issueDate else IssueResponse().issueDate,
        product = if (product_set) product else IssueResponse().product
    )
    // Inherited fields are not constructor parameters, so they are assigned after construction; an
    // absent key leaves whatever value the new instance already holds.
    result.apply {
      // If "action" was missing, this.action keeps its current value; an explicit null could not
      // reach here because it throws above.
      this.action = action ?: this.action
      this.callout = if (callout_set) callout else this.callout
      this.category = if (category_set) category else this.category
      this.categoryId = if (categoryId_set) categoryId else this.categoryId
      this.display = display ?: this.display
      this.isLocal = isLocal ?: this.isLocal
      this.isShowPublished = isShowPublished ?: this.isShowPublished
      this.isUserEntitled = isUserEntitled ?: this.isUserEntitled
      this.modelType = modelType ?: this.modelType
      this.published = if (published_set) published else this.published
      this.requiredEntitlements = requiredEntitlements ?: this.requiredEntitlements
      this.title = if (title_set) title else this.title
      this.updated = if (updated_set) updated else this.updated
      this.user = if (user_set) user else this.user
      this.id = if (id_set) id else this.id
    }
    return result
  }

  /**
   * Writes all twenty-one names every time, in the same order as options, whether or not a value
   * is null.
   */
  override fun toJson(writer: JsonWriter, value_: IssueResponse?) {
    if (value_ == null) {
      // This adapter rejects a null root value; wrapping it with nullSafe() writes JSON null
      // instead.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // A null articles list still writes the "articles" key; its value is whatever the nullable
    // delegate writes for null.
    writer.name("articles")
    nullableListOfFeedResponseAdapter.toJson(writer, value_.articles)
    writer.name("classicPageURLs")
    nullableListOfStringAdapter.toJson(writer, value_.classicPageURLs)
    writer.name("isClassic")
    booleanAdapter.toJson(writer, value_.isClassic)
    writer.name("assets")
    assetsResponseAdapter.toJson(writer, value_.assets)
    writer.name("issueDate")
    nullableStringAdapter.toJson(writer, value_.issueDate)
    writer.name("product")
    nullableProductResponseAdapter.toJson(writer, value_.product)
    writer.name("action")
    actionAdapter.toJson(writer, value_.action)
    writer.name("callout")
    nullableCalloutModelAdapter.toJson(writer, value_.callout)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("categoryId")
    nullableStringAdapter.toJson(writer, value_.categoryId)
    writer.name("display")
    displayAdapter.toJson(writer, value_.display)
    writer.name("isLocal")
    booleanAdapter.toJson(writer, value_.isLocal)
    writer.name("isShowPublished")
    booleanAdapter.toJson(writer, value_.isShowPublished)
    writer.name("isUserEntitled")
    booleanAdapter.toJson(writer, value_.isUserEntitled)
    writer.name("modelType")
    sourceAdapter.toJson(writer, value_.modelType)
    writer.name("published")
    nullableStringAdapter.toJson(writer, value_.published)
    writer.name("requiredEntitlements")
    listOfStringAdapter.toJson(writer, value_.requiredEntitlements)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("updated")
    nullableStringAdapter.toJson(writer, value_.updated)
    writer.name("user")
    nullableUserResponseAdapter.toJson(writer, value_.user)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * Only labels the adapter in debug output.
   */
  override fun toString(): String = "GeneratedJsonAdapter(" + "IssueResponse" + ")"
}
