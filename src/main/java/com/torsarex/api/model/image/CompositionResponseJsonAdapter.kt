/*
 * Converts CompositionResponse to and from a JSON object with nineteen keys. Four of them belong
 * to its constructor, and the rest are mutable properties set after construction. Reading scans
 * keys into locals, builds a default instance, copies it with any constructor values found, then
 * assigns the other properties one by one. Nullable fields track whether their key appeared, so an
 * explicit null can overwrite a default. Non-null fields reject null and keep their default when
 * absent. Writing emits every key in a fixed order.
 */
package com.torsarex.api.model.image

import com.torsarex.api.model.feed.Action
import com.torsarex.api.model.feed.CalloutModel
import com.torsarex.api.model.feed.Display
import com.torsarex.api.model.feed.Source
import com.torsarex.api.model.user.UserResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CompositionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompositionResponse>() {
    /**
     * The positions in this list are the numbers matched in fromJson's when, so inserting or
     * reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description",
            "count",
            "images",
            "isMagazineCover",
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

    /**
     * Shared by all seven nullable string keys, not only description.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "description")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
        "count")

    private val listOfImageResponseAdapter: JsonAdapter<List<ImageResponse>> =
        moshi.adapter<List<ImageResponse>>(Types.newParameterizedType(List::class.java, ImageResponse::class.java), emptySet(),
            "images")

    /**
     * Reused for isMagazineCover, isLocal, isShowPublished and isUserEntitled.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
        emptySet(), "isMagazineCover")

    private val actionAdapter: JsonAdapter<Action> = moshi.adapter<Action>(Action::class.java, emptySet(),
        "action")

    /**
     * Callout and user may be null, so their adapters are nullable and their keys carry _isSet
     * flags.
     */
    private val nullableCalloutModelAdapter: JsonAdapter<CalloutModel?> = moshi.adapter<CalloutModel?>(CalloutModel::class.java,
        emptySet(), "callout")

    private val displayAdapter: JsonAdapter<Display> = moshi.adapter<Display>(Display::class.java, emptySet(),
        "display")

    private val sourceAdapter: JsonAdapter<Source> = moshi.adapter<Source>(Source::class.java, emptySet(),
        "modelType")

    /**
     * Used for requiredEntitlements; a JSON null for it is rejected rather than turned into an
     * empty list.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "requiredEntitlements")

    private val nullableUserResponseAdapter: JsonAdapter<UserResponse?> = moshi.adapter<UserResponse?>(UserResponse::class.java,
        emptySet(), "user")

    /**
     * Every key is collected into a local before any object exists, because all constructor values
     * must be known before the instance is created.
     */
    override fun fromJson(reader: JsonReader): CompositionResponse {
        var description: String? = null
        // Boxed so that null means the key never appeared, which lets the default count of 0
        // survive.
        var count: Int? = null
        var images: List<ImageResponse>? = null
        var isMagazineCover: Boolean? = null
        var action: Action? = null
        var callout: CalloutModel? = null
        var category: String? = null
        var categoryId: String? = null
        var display: Display? = null
        var local: Boolean? = null
        var showPublished: Boolean? = null
        var userEntitled: Boolean? = null
        var modelType: Source? = null
        var published: String? = null
        var requiredEntitlements: List<String>? = null
        var title: String? = null
        var updated: String? = null
        var user: UserResponse? = null
        var id: String? = null
        // These flags exist only for nullable fields, since otherwise a JSON null and a missing
        // key would both leave the local null. For example, {"title": null} sets title_isSet, so
        // title is assigned null, while omitting "title" keeps the value the instance already had.
        var description_isSet = false
        var callout_isSet = false
        var category_isSet = false
        var categoryId_isSet = false
        var published_isSet = false
        var title_isSet = false
        var updated_isSet = false
        var user_isSet = false
        var id_isSet = false
        reader.beginObject()
        // A key seen twice overwrites its local, so the last value wins; unknown keys are skipped
        // together with their whole value, nested objects included.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    description_isSet = true
                }
                1 -> {
                    // A JSON null here is rejected rather than treated as absent, since count is a
                    // non-null Int.
                    count = intAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'count' was null at ${reader.path}")
                }
                2 -> {
                    images = listOfImageResponseAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'images' was null at ${reader.path}")
                }
                3 -> {
                    isMagazineCover = booleanAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'isMagazineCover' was null at ${reader.path}")
                }
                4 -> {
                    action = actionAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'action' was null at ${reader.path}")
                }
                5 -> {
                    callout = nullableCalloutModelAdapter.fromJson(reader)
                    callout_isSet = true
                }
                6 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    category_isSet = true
                }
                7 -> {
                    categoryId = nullableStringAdapter.fromJson(reader)
                    categoryId_isSet = true
                }
                8 -> {
                    display = displayAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'display' was null at ${reader.path}")
                }
                9 -> {
                    // The wire key is "isLocal" while the local is local and the target is the
                    // isLocal property; options must hold the wire name, not the Kotlin name.
                    local = booleanAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'isLocal' was null at ${reader.path}")
                }
                10 -> {
                    showPublished = booleanAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'isShowPublished' was null at ${reader.path}")
                }
                11 -> {
                    userEntitled = booleanAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'isUserEntitled' was null at ${reader.path}")
                }
                12 -> {
                    // Read from the "modelType" key; if absent, the instance keeps the modelType
                    // it had right after construction.
                    modelType = sourceAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'modelType' was null at ${reader.path}")
                }
                13 -> {
                    published = nullableStringAdapter.fromJson(reader)
                    published_isSet = true
                }
                14 -> {
                    requiredEntitlements = listOfStringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'requiredEntitlements' was null at ${reader.path}")
                }
                15 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    title_isSet = true
                }
                16 -> {
                    updated = nullableStringAdapter.fromJson(reader)
                    updated_isSet = true
                }
                17 -> {
                    user = nullableUserResponseAdapter.fromJson(reader)
                    user_isSet = true
                }
                18 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    id_isSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object before building the result leaves the reader positioned after this
        // object for the caller.
        reader.endObject()
        // The no-argument instance supplies the defaults: description null, count 0, an empty
        // images list and isMagazineCover false.
        val result1 = CompositionResponse()
        // copy fills the four constructor properties in one call and creates a new object, so the
        // later assignments go to result2. For example, {"count": 3, "images": []} yields count 3,
        // empty images, description null and isMagazineCover false.
        val result2 = result1.copy(
            description = if (description_isSet) description else result1.description,
            count = count ?: result1.count,
            images = images ?: result1.images,
            isMagazineCover = isMagazineCover ?: result1.isMagazineCover
        )
        // Non-null properties go through let, so an absent key leaves the existing value in place.
        action?.let<Action, Unit> { result2.action = it }
        // Nullable properties test their _isSet flag instead, so a present null clears the value
        // and a missing key keeps it.
        result2.callout = if (callout_isSet) callout else result2.callout
        result2.category = if (category_isSet) category else result2.category
        result2.categoryId = if (categoryId_isSet) categoryId else result2.categoryId
        display?.let<Display, Unit> { result2.display = it }
        local?.let<Boolean, Unit> { result2.isLocal = it }
        showPublished?.let<Boolean, Unit> { result2.isShowPublished = it }
        userEntitled?.let<Boolean, Unit> { result2.isUserEntitled = it }
        modelType?.let<Source, Unit> { result2.modelType = it }
        result2.published = if (published_isSet) published else result2.published
        requiredEntitlements?.let<List<String>, Unit> { result2.requiredEntitlements = it }
        result2.title = if (title_isSet) title else result2.title
        result2.updated = if (updated_isSet) updated else result2.updated
        result2.user = if (user_isSet) user else result2.user
        result2.id = if (id_isSet) id else result2.id
        return result2
    }

    /**
     * Writes every property, including those set outside the constructor, in the same order as the
     * options list.
     */
    override fun toJson(writer: JsonWriter, value: CompositionResponse?) {
        // A null value is rejected, and callers that want it written as JSON null wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties still get writer.name before their adapter runs; whether the key then
        // appears with null or is dropped follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("images")
        listOfImageResponseAdapter.toJson(writer, value.images)
        writer.name("isMagazineCover")
        booleanAdapter.toJson(writer, value.isMagazineCover)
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
        writer.endObject()
    }

    /**
     * Labels the adapter when it is printed, for example in logs.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CompositionResponse)"
    }
}
