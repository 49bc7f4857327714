/*
 * Converts ClipResponse objects to and from JSON with Moshi. fromJson reads the keys once, matches
 * each against options by index, and keeps each value in a local variable, plus a *Set flag for
 * the nullable ones. It then builds the result in three steps: constructor properties first, then
 * duration through copy, then the inherited properties assigned onto that final instance. toJson
 * writes every property in the same key order as options. The child adapters are looked up once
 * from the Moshi instance when the adapter is constructed and are reused on every call.
 */
package com.torsarex.api.model.video

import com.torsarex.api.model.feed.Action
import com.torsarex.api.model.feed.AssetsResponse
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

@Suppress("DEPRECATION")
class ClipResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClipResponse>() {
    /**
     * selectName returns a name's position in this list, so the numbered when branches in fromJson
     * depend on this exact order; inserting or reordering a name means renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "description",
        "tvRating",
        "guidanceDescription",
        "duration",
        "assets",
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
        "id"
    )
    /**
     * The third argument is the property name attached to this lookup; stringAdapter is used only
     * for description.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "description"
    )
    /**
     * One instance serves every nullable String property: tvRating, category, categoryId,
     * published, title, updated and id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "tvRating"
    )
    /**
     * Built for MutableList<String> and shared by guidanceDescription and requiredEntitlements.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ), emptySet(), "guidanceDescription"
    )
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java, emptySet(), "duration"
    )
    private val assetsResponseAdapter: JsonAdapter<AssetsResponse> = moshi.adapter(
        AssetsResponse::class.java, emptySet(), "assets"
    )
    private val actionAdapter: JsonAdapter<Action> = moshi.adapter(
        Action::class.java, emptySet(), "action"
    )
    private val nullableCalloutModelAdapter: JsonAdapter<CalloutModel?> = moshi.adapter(
        CalloutModel::class.java, emptySet(), "callout"
    )
    private val displayAdapter: JsonAdapter<Display> = moshi.adapter(
        Display::class.java, emptySet(), "display"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isLocal"
    )
    private val sourceAdapter: JsonAdapter<Source> = moshi.adapter(
        Source::class.java, emptySet(), "modelType"
    )
    private val nullableUserResponseAdapter: JsonAdapter<UserResponse?> = moshi.adapter(
        UserResponse::class.java, emptySet(), "user"
    )

    override fun fromJson(reader: JsonReader): ClipResponse {
        // Every local starts as null, so after the loop a null means either that the key never
        // appeared or, for nullable properties, that the key appeared with a JSON null.
        var description: String? = null
        var tvRating: String? = null
        var guidanceDescription: List<String>? = null
        var duration: Float? = null
        var assets: AssetsResponse? = null
        var action: Action? = null
        var callout: CalloutModel? = null
        // A flag separates an absent key from an explicit null: {"callout":null} sets calloutSet
        // and assigns null, while no callout key keeps whatever the instance already holds.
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
            // Anything not found in options yields -1.
            when (reader.selectName(options)) {
                0 -> {
                    description = stringAdapter.fromJson(reader)
                    // Non-null properties reject an explicit JSON null right away and report the
                    // reader path, before any missing-property check runs.
                    if (description == null) {
                        throw JsonDataException("Non-null value 'description' was null at ${reader.path}")
                    }
                }
                // tvRating has no flag because it is a constructor parameter with no default, so
                // an absent key and a JSON null both pass null.
                1 -> tvRating = nullableStringAdapter.fromJson(reader)
                2 -> {
                    guidanceDescription = listOfStringAdapter.fromJson(reader)
                    if (guidanceDescription == null) {
                        throw JsonDataException(
                            "Non-null value 'guidanceDescription' was null at ${reader.path}"
                        )
                    }
                }
                3 -> {
                    duration = floatAdapter.fromJson(reader)
                    // A duration that is present but null fails here; an absent duration falls
                    // back to the constructor default later on.
                    if (duration == null) {
                        throw JsonDataException("Non-null value 'duration' was null at ${reader.path}")
                    }
                }
                4 -> {
                    assets = assetsResponseAdapter.fromJson(reader)
                    if (assets == null) {
                        throw JsonDataException("Non-null value 'assets' was null at ${reader.path}")
                    }
                }
                5 -> {
                    action = actionAdapter.fromJson(reader)
                    // Inherited non-null properties such as action follow the same rule; when the
                    // key is absent they keep the value the instance was constructed with.
                    if (action == null) {
                        throw JsonDataException("Non-null value 'action' was null at ${reader.path}")
                    }
                }
                6 -> {
                    callout = nullableCalloutModelAdapter.fromJson(reader)
                    calloutSet = true
                }
                7 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    categorySet = true
                }
                8 -> {
                    categoryId = nullableStringAdapter.fromJson(reader)
                    categoryIdSet = true
                }
                9 -> {
                    display = displayAdapter.fromJson(reader)
                    if (display == null) {
                        throw JsonDataException("Non-null value 'display' was null at ${reader.path}")
                    }
                }
                10 -> {
                    isLocal = booleanAdapter.fromJson(reader)
                    if (isLocal == null) {
                        throw JsonDataException("Non-null value 'isLocal' was null at ${reader.path}")
                    }
                }
                11 -> {
                    isShowPublished = booleanAdapter.fromJson(reader)
                    if (isShowPublished == null) {
                        throw JsonDataException("Non-null value 'isShowPublished' was null at ${reader.path}")
                    }
                }
                12 -> {
                    isUserEntitled = booleanAdapter.fromJson(reader)
                    if (isUserEntitled == null) {
                        throw JsonDataException("Non-null value 'isUserEntitled' was null at ${reader.path}")
                    }
                }
                13 -> {
                    // A modelType key replaces the value the instance was constructed with;
                    // without the key, that value stays.
                    modelType = sourceAdapter.fromJson(reader)
                    if (modelType == null) {
                        throw JsonDataException("Non-null value 'modelType' was null at ${reader.path}")
                    }
                }
                14 -> {
                    published = nullableStringAdapter.fromJson(reader)
                    publishedSet = true
                }
                15 -> {
                    // This uses the same list adapter as guidanceDescription, so both are decoded
                    // as lists of strings.
                    requiredEntitlements = listOfStringAdapter.fromJson(reader)
                    if (requiredEntitlements == null) {
                        throw JsonDataException(
                            "Non-null value 'requiredEntitlements' was null at ${reader.path}"
                        )
                    }
                }
                16 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    titleSet = true
                }
                17 -> {
                    updated = nullableStringAdapter.fromJson(reader)
                    updatedSet = true
                }
                18 -> {
                    user = nullableUserResponseAdapter.fromJson(reader)
                    userSet = true
                }
                19 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    idSet = true
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    // skipValue consumes the whole value, including nested arrays or objects, so
                    // parsing resumes at the next key and unknown fields are ignored.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before construction, so the missing-property errors below report the path
        // after the whole object.
        reader.endObject()
        // Only constructor parameters go in here; if description, guidanceDescription or assets is
        // missing, this throws, e.g. {"description":"a","assets":{}} fails on guidanceDescription.
        var result = ClipResponse(
            description = description ?: throw JsonDataException(
                "Required property 'description' missing at ${reader.path}"
            ),
            tvRating = tvRating,
            guidanceDescription = guidanceDescription
                ?: throw JsonDataException(
                    "Required property 'guidanceDescription' missing at ${reader.path}"
            ),
            assets = assets
                ?: throw JsonDataException("Required property 'assets' missing at ${reader.path}")
        )
        // duration has a constructor default, so it is applied through copy: an absent key keeps
        // 0f, and "duration":12.5 gives 12.5. This step must come before the block below, because
        // copy builds a new instance through the primary constructor, and inherited properties set
        // on the old instance would not carry over.
        result = result.copy(duration = duration ?: result.duration)
        // Inherited properties are assigned onto the copied instance. Non-null ones use ?: so they
        // keep their starting value when the key was absent; nullable ones use their flag, so an
        // explicit null overwrites the value.
        result.also {
            it.action = action ?: it.action
            it.callout = if (calloutSet) callout else it.callout
            it.category = if (categorySet) category else it.category
            it.categoryId = if (categoryIdSet) categoryId else it.categoryId
            it.display = display ?: it.display
            it.isLocal = isLocal ?: it.isLocal
            it.isShowPublished = isShowPublished ?: it.isShowPublished
            it.isUserEntitled = isUserEntitled ?: it.isUserEntitled
            it.modelType = modelType ?: it.modelType
            it.published = if (publishedSet) published else it.published
            it.requiredEntitlements = requiredEntitlements ?: it.requiredEntitlements
            it.title = if (titleSet) title else it.title
            it.updated = if (updatedSet) updated else it.updated
            it.user = if (userSet) user else it.user
            it.id = if (idSet) id else it.id
        }
        // The returned object is the one produced by copy, not the first one built.
        return result
    }

    /**
     * Keys are written in options order with no flags consulted, so nullable members are written
     * as JSON null; whether those null entries appear in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ClipResponse?) {
        // Writing a top-level null throws instead of emitting JSON null; callers who need nulls
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("tvRating")
        nullableStringAdapter.toJson(writer, value.tvRating)
        writer.name("guidanceDescription")
        listOfStringAdapter.toJson(writer, value.guidanceDescription)
        writer.name("duration")
        floatAdapter.toJson(writer, value.duration)
        writer.name("assets")
        assetsResponseAdapter.toJson(writer, value.assets)
        writer.name("action")
        // Inherited properties come after the constructor ones and are read straight from the
        // instance.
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
     * This fixed label names the adapter in logs and debugging and does not depend on any state.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ClipResponse)"
    }
}
