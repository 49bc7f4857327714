/*
 * Converts a Screen to and from a JSON object with the keys analytics, id, modules,
 * showsCloseButton and backgroundImage. Each value goes through an adapter obtained from Moshi at
 * construction. fromJson reads the keys in any order into locals and rejects explicit nulls for
 * the non-null properties. It then builds Screen through its primary constructor, or, when
 * showsCloseButton was absent, through the Kotlin defaults constructor, which is found by
 * reflection and kept in cachedConstructor. toJson writes all five keys in a fixed order.
 */
package com.evtetec.api.commerce.model

import com.evtetec.api.commerce.model.module.Analytics
import com.evtetec.api.commerce.model.module.Image
import com.evtetec.api.commerce.model.module.Module
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScreenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Screen>() {
    /**
     * The order of these names fixes the indices selectName returns in fromJson: 0 is analytics
     * and 4 is backgroundImage. Reordering them means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("analytics",
        "id", "modules", "showsCloseButton", "backgroundImage")

    private val analyticsAdapter: JsonAdapter<Analytics> =
        moshi.adapter(Analytics::class.java, emptySet(), "analytics")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val modulesAdapter: JsonAdapter<List<Module>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Module::class.java), emptySet(),
            "modules")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "showsCloseButton")

    private val imageAdapter: JsonAdapter<Image> =
        moshi.adapter(Image::class.java, emptySet(), "backgroundImage")

    @Volatile
    private var cachedConstructor: Constructor<Screen>? = null

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Screen").append(')')
    }

    override fun fromJson(reader: JsonReader): Screen {
        var analytics: Analytics? = null
        var id: String? = null
        var modules: List<Module>? = null
        // Starts as false rather than null so that a non-null Boolean can be handed to the
        // defaults constructor when the key is absent. In that case the mask bit makes Screen use
        // its declared default instead.
        var showsCloseButton: Boolean? = false
        var backgroundImage: Image? = null

        // A set bit tells the defaults constructor to use that parameter's declared default. All
        // bits start set, and only bit 3, for the fourth parameter showsCloseButton, is ever
        // cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    analytics = analyticsAdapter.fromJson(reader)
                    if (analytics == null) {
                        throw Util.unexpectedNull("analytics", "analytics", reader)
                    }
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                2 -> {
                    modules = modulesAdapter.fromJson(reader)
                    if (modules == null) {
                        throw Util.unexpectedNull("modules", "modules", reader)
                    }
                }
                3 -> {
                    showsCloseButton = booleanAdapter.fromJson(reader)
                    if (showsCloseButton == null) {
                        throw Util.unexpectedNull("showsCloseButton", "showsCloseButton",
                                reader)
                    }

                    // Clears bit 3 (value 8): -1 and 0xfffffff7 gives 0xfffffff7, the exact value
                    // tested after endObject.
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> backgroundImage = imageAdapter.fromJson(reader)
                -1 -> {
                    // selectName gives -1 for a name not in options, and skipping both the name
                    // and its value keeps the reader on the next key. For duplicate known keys,
                    // the last value wins.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the defaulted showsCloseButton bit cleared: every value is present, so the primary constructor is used
        if (mask == 0xfffffff7.toInt()) {
            // Absence is caught only here, after the whole object is read; a key present with null
            // has already failed in the loop. Checks run as analytics, id, modules, so only the
            // first missing one is reported.
            if (analytics == null) {
                throw Util.missingProperty("analytics", "analytics", reader)
            }
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (modules == null) {
                throw Util.missingProperty("modules", "modules", reader)
            }

            return Screen(
                analytics = analytics,
                id = id,
                modules = modules,
                showsCloseButton = showsCloseButton as Boolean,
                backgroundImage = backgroundImage
            )
        } else {
            var constructor = this.cachedConstructor
            if (constructor == null) {
                // The signature is the five properties plus the Int mask and a
                // DefaultConstructorMarker. Boolean and Int use their primitive classes so the
                // lookup matches the JVM declaration.
                constructor = Screen::class.java.getDeclaredConstructor(Analytics::class.java,
                    String::class.java, List::class.java, Boolean::class.javaPrimitiveType,
                    Image::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.cachedConstructor = constructor
            }
            return constructor.newInstance(analytics ?: throw Util.missingProperty("analytics", "analytics", reader) , id ?: throw
                    Util.missingProperty("id", "id", reader), modules ?: throw
                    Util.missingProperty("modules", "modules", reader), showsCloseButton, backgroundImage, mask, null)
        }
    }

    /**
     * Writes every key on each call, including backgroundImage. A null Screen fails with
     * NullPointerException, so callers needing null must wrap with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Screen?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("analytics")
        this.analyticsAdapter.toJson(writer, value_.analytics)
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("modules")
        this.modulesAdapter.toJson(writer, value_.modules)
        writer.name("showsCloseButton")
        this.booleanAdapter.toJson(writer, value_.showsCloseButton)
        writer.name("backgroundImage")
        this.imageAdapter.toJson(writer, value_.backgroundImage)
        writer.endObject()
    }
}
