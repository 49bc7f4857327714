/*
 * Converts an ArticleResponse to and from a JSON object through Moshi, handing each property to a
 * per-type adapter built once in the constructor. fromJson matches each key against the options
 * table and stores the value in a local variable. It then builds the object from the required and
 * list fields, applies duration and product through copy, and assigns the remaining mutable
 * properties. Properties whose key never appeared keep their defaults. toJson writes all 21 keys
 * in one fixed order.
 */
package com.torsarex.api.model.article

import com.torsarex.api.model.feed.Action
import com.torsarex.api.model.feed.AssetsResponse
import com.torsarex.api.model.feed.CalloutModel
import com.torsarex.api.model.feed.ContributorResponse
import com.torsarex.api.model.feed.Display
import com.torsarex.api.model.feed.ProductResponse
import com.torsarex.api.model.feed.Source
import com.torsarex.api.model.user.UserResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ArticleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleResponse>() {

  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order. For example, "categoryId" is at index 9 and "id" is at index
   * 20. Reordering or inserting a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description",
      "duration",
      "contributors",
      "bodyparts",
      "assets",
      "product",
      "action",
      "callout",
      "category",
      "categoryId",
      "display",
      "isLocal",
      "isShowPublished",
      "isUserEntitled",
      "modelType",
      "published",
      "requiredEntitlements",
      "title",
      "updated",
      "user",
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "duration")

  private val contributorsAdapter: JsonAdapter<List<ContributorResponse>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, ContributorResponse::class.java), emptySet(),
      "contributors")

  private val bodypartsAdapter: JsonAdapter<List<ArticleBodyPartResponse>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, ArticleBodyPartResponse::class.java), emptySet(),
      "bodyparts")

  private val assetsAdapter: JsonAdapter<AssetsResponse> = moshi.adapter(AssetsResponse::class.java,
      emptySet(), "assets")

  private val productAdapter: JsonAdapter<ProductResponse> = moshi.adapter(
      ProductResponse::class.java, emptySet(), "product")

  private val actionAdapter: JsonAdapter<Action> = moshi.adapter(Action::class.java, emptySet(),
      "action")

  private val calloutAdapter: JsonAdapter<CalloutModel> = moshi.adapter(CalloutModel::class.java,
      emptySet(), "callout")

  /**
   * Has the same String type as stringAdapter but a nullable result type, so an explicit JSON null
   * is stored as null rather than rejected. It is shared by category, categoryId, published,
   * title, updated and id.
   */
  private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "category")

  private val displayAdapter: JsonAdapter<Display> = moshi.adapter(Display::class.java,
      emptySet(), "display")

  /**
   * Shared by the three flags isLocal, isShowPublished and isUserEntitled.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isLocal")

  private val sourceAdapter: JsonAdapter<Source> = moshi.adapter(Source::class.java, emptySet(),
      "modelType")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "requiredEntitlements")

  private val userAdapter: JsonAdapter<UserResponse> = moshi.adapter(UserResponse::class.java,
      emptySet(), "user")

  /**
   * Each non-null property stays null locally until its key is read, so null means absent. A
   * nullable property cannot use null for that, so it also has a _set flag. For example,
   * {"description":"a","title":null} gives title = null with title_set true, which overrides the
   * default title. Omitting title instead leaves title_set false and keeps the default.
   */
  override fun fromJson(reader: JsonReader): ArticleResponse {
    var description: String? = null
    var duration: Float? = null
    var contributors: List<ContributorResponse>? = null
    var bodyparts: List<ArticleBodyPartResponse>? = null
    var assets: AssetsResponse? = null
    var product: ProductResponse? = null
    // Records that the product key was present, even if its value was null, so the default is
    // overwritten only in that case.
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
    // Consumes the opening brace and then reads one name/value pair per loop pass until the
    // object's closing brace is reached.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a non-null property fails at once, and the reader.path in the
        // message points at the offending value.
        0 -> description = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'description' was null at ${reader.path}"
        )
        1 -> duration = floatAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'duration' was null at ${reader.path}"
        )
        // Contributors, bodyparts and assets go straight to the constructor, so an explicit null
        // and a missing key both end up as null there.
        2 -> contributors = contributorsAdapter.fromJson(reader)
        3 -> bodyparts = bodypartsAdapter.fromJson(reader)
        4 -> assets = assetsAdapter.fromJson(reader)
        5 -> {
          product = productAdapter.fromJson(reader)
          product_set = true
        }
        6 -> action = actionAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'action' was null at ${reader.path}"
        )
        7 -> {
          callout = calloutAdapter.fromJson(reader)
          callout_set = true
        }
        8 -> {
          category = optionalStringAdapter.fromJson(reader)
          category_set = true
        }
        9 -> {
          categoryId = optionalStringAdapter.fromJson(reader)
          categoryId_set = true
        }
        10 -> display = displayAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'display' was null at ${reader.path}"
        )
        11 -> isLocal = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'isLocal' was null at ${reader.path}"
        )
        12 -> isShowPublished = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'isShowPublished' was null at ${reader.path}"
        )
        13 -> isUserEntitled = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'isUserEntitled' was null at ${reader.path}"
        )
        14 -> modelType = sourceAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'modelType' was null at ${reader.path}"
        )
        15 -> {
          published = optionalStringAdapter.fromJson(reader)
          published_set = true
        }
        16 -> requiredEntitlements = listOfStringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'requiredEntitlements' was null at ${reader.path}"
        )
        17 -> {
          title = optionalStringAdapter.fromJson(reader)
          title_set = true
        }
        18 -> {
          updated = optionalStringAdapter.fromJson(reader)
          updated_set = true
        }
        19 -> {
          user = userAdapter.fromJson(reader)
          user_set = true
        }
        20 -> {
          id = optionalStringAdapter.fromJson(reader)
          id_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value, including any nested object or array, keeps the reader
          // positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only description is required: a missing key throws here, after the whole object has been
    // read. Every property not passed to the constructor starts from its default.
    var result = ArticleResponse(
        description = description ?: throw JsonDataException(
            "Required property 'description' missing at ${reader.path}"
        ),
        contributors = contributors,
        bodyparts = bodyparts,
        assets = assets
    )
    // Duration and product are applied through copy, which builds a second instance. A null local
    // duration therefore means the key was absent, and the constructor default is kept.
    result = result.copy(
        duration = duration ?: result.duration,
        product = if (product_set) product else result.product
    )
    // The rest are assigned on the instance itself. Non-null properties fall back with the Elvis
    // operator, and nullable ones use their _set flag. For example, if no callout key was read,
    // callout_set is false and result.callout stays as constructed.
    result.action = action ?: result.action
    result.callout = if (callout_set) callout else result.callout
    result.category = if (category_set) category else result.category
    result.categoryId = if (categoryId_set) categoryId else result.categoryId
    result.display = display ?: result.display
    result.isLocal = isLocal ?: result.isLocal
    result.isShowPublished = isShowPublished ?: result.isShowPublished
    result.isUserEntitled = isUserEntitled ?: result.isUserEntitled
    result.modelType = modelType ?: result.modelType
    result.published = if (published_set) published else result.published
    result.requiredEntitlements = requiredEntitlements ?: result.requiredEntitlements
    result.title = if (title_set) title else result.title
    result.updated = if (updated_set) updated else result.updated
    result.user = if (user_set) user else result.user
    result.id = if (id_set) id else result.id
    return result
  }

  /**
   * A null value is rejected rather than written as JSON null. Every key is written even when its
   * value is null. Whether such a pair appears as null or is dropped depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ArticleResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("duration")
    floatAdapter.toJson(writer, value.duration)
    writer.name("contributors")
    contributorsAdapter.toJson(writer, value.contributors)
    writer.name("bodyparts")
    bodypartsAdapter.toJson(writer, value.bodyparts)
    writer.name("assets")
    assetsAdapter.toJson(writer, value.assets)
    writer.name("product")
    productAdapter.toJson(writer, value.product)
    writer.name("action")
    actionAdapter.toJson(writer, value.action)
    writer.name("callout")
    calloutAdapter.toJson(writer, value.callout)
    writer.name("category")
    optionalStringAdapter.toJson(writer, value.category)
    writer.name("categoryId")
    optionalStringAdapter.toJson(writer, value.categoryId)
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
    optionalStringAdapter.toJson(writer, value.published)
    writer.name("requiredEntitlements")
    listOfStringAdapter.toJson(writer, value.requiredEntitlements)
    writer.name("title")
    optionalStringAdapter.toJson(writer, value.title)
    writer.name("updated")
    optionalStringAdapter.toJson(writer, value.updated)
    writer.name("user")
    userAdapter.toJson(writer, value.user)
    writer.name("id")
    optionalStringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the handled type; the 40 is only an initial buffer capacity.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("ArticleResponse").append(')')
  }
}
