/*
 * Converts PrinoTiaResponse to and from a JSON object with the keys reflection, components,
 * pageInfo, contentSiftingInfo and associated. Only reflection is required, because the other four
 * have defaults in the data class, so fromJson records in mask0 which of them it read. When all
 * four arrived, it calls the constructor directly. Otherwise it uses a cached reflective handle to
 * Kotlin's default-arguments constructor so that absent fields get their defaults. toJson writes
 * all five keys in a fixed order.
 */
package com.evtetec.api.unison.component

import app.feed.Component
import com.evtetec.api.unison.raw.Associated
import com.evtetec.api.unison.raw.prinotia.PageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrinoTiaResponseJsonAdapter(_moshi: Moshi) : JsonAdapter<PrinoTiaResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reflection", "components", "pageInfo", "contentSiftingInfo", "associated")

    private val reflectionAdapter: JsonAdapter<String> = _moshi.adapter(String::class.java, emptySet(), "reflection")
    /**
     * Elements are decoded by whatever adapter this Moshi instance supplies for Component with any
     * type argument, since Component<*> maps to a wildcard bounded by Any.
     */
    private val componentsAdapter: JsonAdapter<List<Component<*>>> = _moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Component::class.java, Types.subtypeOf(Any::class.java))), emptySet(), "components")
    private val pageInfoAdapter: JsonAdapter<PageInfo> = _moshi.adapter(PageInfo::class.java, emptySet(), "pageInfo")
    private val contentSiftingInfoAdapter: JsonAdapter<ContentSiftingInfo> = _moshi.adapter(ContentSiftingInfo::class.java, emptySet(), "contentSiftingInfo")
    private val associatedAdapter: JsonAdapter<Associated> = _moshi.adapter(Associated::class.java, emptySet(), "associated")

    override fun toString() = "GeneratedJsonAdapter(PrinoTiaResponse)"

    override fun fromJson(reader: JsonReader): PrinoTiaResponse {
        var reflection: String? = null
        // mask0 starts with all bits set. Bits 2, 4, 8 and 16 stand for components, pageInfo,
        // contentSiftingInfo and associated. Bit 1 would stand for reflection, which has no
        // default, so it is never cleared.
        var mask0: Int = -1
        var components: List<Component<*>>? = null
        var pageInfo: PageInfo? = null
        var contentSiftingInfo: ContentSiftingInfo? = null
        var associated: Associated? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reflection =
                    reflectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reflection", "reflection", reader)
                1 -> {
                    components = componentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("components", "components", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // pageInfo and contentSiftingInfo accept an explicit JSON null, and that null
                    // still clears the bit, so the null is passed on instead of the default.
                    pageInfo = pageInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    contentSiftingInfo = contentSiftingInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    associated = associatedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("associated", "associated", reader)
                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 2, 4, 8 and 16 cleared is -31. Those bits are cleared only after a read,
        // and for components and associated only after a non-null read, so the !! calls cannot
        // fail here.
        if (mask0 == -31) {
            return PrinoTiaResponse(
                reflection = reflection
                    ?: throw Util.missingProperty("reflection", "reflection", reader),
                components = components!!,
                pageInfo = pageInfo,
                contentSiftingInfo = contentSiftingInfo,
                associated = associated!!
            )
        }
        // Example: JSON with only reflection and components leaves mask0 at -1 & ~2 = -3, so this
        // path runs. Bits 4, 8 and 16 are still set, so pageInfo becomes null, contentSiftingInfo
        // becomes null and associated becomes Associated().
        val localConstructor: Constructor<PrinoTiaResponse> = this.constructorCache ?:
                PrinoTiaResponse::class.java.getDeclaredConstructor(String::class.java,
                List::class.java, PageInfo::class.java, ContentSiftingInfo::class.java,
                Associated::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache  = it }

        return localConstructor.newInstance(reflection ?:
                throw Util.missingProperty("reflection", "reflection", reader),
                components, pageInfo, contentSiftingInfo, associated, mask0, null)
    }

    /**
     * The cache is filled on the first use of the reflective path. It is volatile so that other
     * threads see the stored constructor, and two racing threads may each look it up once.
     */
    @Volatile
    private var constructorCache: Constructor<PrinoTiaResponse>? = null

    override fun toJson(writer: JsonWriter, value_: PrinoTiaResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reflection")
        reflectionAdapter.toJson(writer, value_.reflection)
        writer.name("components")
        componentsAdapter.toJson(writer, value_.components)
        writer.name("pageInfo")
        pageInfoAdapter.toJson(writer, value_.pageInfo)
        writer.name("contentSiftingInfo")
        contentSiftingInfoAdapter.toJson(writer, value_.contentSiftingInfo)
        writer.name("associated")
        associatedAdapter.toJson(writer, value_.associated)
        writer.endObject()
    }
}
