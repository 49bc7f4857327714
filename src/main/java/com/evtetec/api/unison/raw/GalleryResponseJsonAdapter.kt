/*
 * Converts GalleryResponse to and from JSON with the keys gallery, associated and authorization.
 * gallery and associated are required. authorization has a constructor default, so fromJson
 * records in a bit mask whether it appeared. When it appeared, the primary constructor is called
 * directly. When it did not, the Kotlin synthetic defaults constructor is found by reflection
 * once, cached in constructorRef, and called with the mask so the default applies.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GalleryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GalleryResponse>() {
    private val options: JsonReader.Options
    private val galleryAdapter: JsonAdapter<GalleryContent>
    private val associatedAdapter: JsonAdapter<Associated>
    private val authorizationAdapter: JsonAdapter<ContentAuthorization?>

    @Volatile
    private var constructorRef: Constructor<GalleryResponse>? = null

    init {
        this.options = JsonReader.Options.of("gallery", "associated", "authorization")

        this.galleryAdapter = moshi.adapter(GalleryContent::class.java, emptySet(), "gallery")
        this.associatedAdapter = moshi.adapter(Associated::class.java, emptySet(), "associated")
        this.authorizationAdapter = moshi.adapter(
            ContentAuthorization::class.java,
            emptySet(), "authorization"
        )
    }

    override fun fromJson(reader: JsonReader): GalleryResponse {
        var gallery: GalleryContent? = null
        var associated: Associated? = null
        var authorization: ContentAuthorization? = null

        // All bits start set, and a set bit tells the defaults constructor to use that parameter's
        // default. Bit 2 (value 4) stands for authorization, the third parameter.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    gallery = this.galleryAdapter.fromJson(reader)
                    if (gallery == null) {
                        throw Util.unexpectedNull("gallery", "gallery", reader)
                    }
                }

                1 -> {
                    associated = this.associatedAdapter.fromJson(reader)
                    if (associated == null) {
                        throw Util.unexpectedNull("associated", "associated", reader)
                    }
                }

                2 -> {
                    authorization = this.authorizationAdapter.fromJson(reader)
                    // Clear the default bit: authorization was given in the JSON
                    mask = mask and -5
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -1 and -5 gives -5, so -5 means authorization was present, even as JSON null. For
        // example, {"gallery": ..., "associated": ...} leaves mask at -1 and takes the else
        // branch.
        if (mask == -5) {
            if (gallery == null) {
                throw Util.missingProperty("gallery", "gallery", reader)
            } else if (associated == null) {
                throw Util.missingProperty("associated", "associated", reader)
            } else {
                return GalleryResponse(gallery, associated, authorization)
            }
        } else {
            // Some parameters use their defaults: go through the synthetic defaults constructor
            var ctor = this.constructorRef
            if (ctor == null) {
                // These are the parameter types of the synthetic constructor: the three
                // properties, the int mask, and the marker class for its trailing placeholder
                // argument.
                val paramTypes = arrayOf<Class<*>>(
                    GalleryContent::class.java,
                    Associated::class.java,
                    ContentAuthorization::class.java, Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER!!
                )
                val declared = GalleryResponse::class.java.getDeclaredConstructor(*paramTypes)
                this.constructorRef = declared
                ctor = declared
            }
            val arrayOfNulls = arrayOfNulls<Any?>(5)
            // Arguments go in the same order. Required values are checked here, so a missing
            // gallery throws before associated is checked.
            arrayOfNulls.set(
                0,
                gallery ?: throw Util.missingProperty("gallery", "gallery", reader)
            )
            arrayOfNulls.set(
                1,
                associated ?: throw Util.missingProperty("associated", "associated", reader)
            )
            arrayOfNulls.set(2, authorization)
            // Bit 2 is still set, so the constructor ignores slot 2 and uses authorization's
            // default of null.
            arrayOfNulls.set(3, mask)
            arrayOfNulls.set(4, null)
            return ctor.newInstance(*arrayOfNulls)
        }
    }

    override fun toJson(writer: JsonWriter, value: GalleryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("gallery")
            this.galleryAdapter.toJson(writer, value.gallery)
            writer.name("associated")
            this.associatedAdapter.toJson(writer, value.associated)
            writer.name("authorization")
            this.authorizationAdapter.toJson(writer, value.authorization)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("GalleryResponse")
            append(')')
        }
    }
}
