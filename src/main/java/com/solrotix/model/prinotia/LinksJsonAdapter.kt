/*
 * Moshi adapter for Links that delegates the mobile value to a Mobile adapter and the web value to
 * a Web adapter. fromJson clears one bit of a mask for each key it reads. If both keys were read
 * it builds Links directly; otherwise it passes the mask to the defaults constructor, which is
 * looked up by reflection once and then kept. toJson always emits both keys.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class LinksJsonAdapter(moshi: Moshi) : JsonAdapter<Links>() {

    /**
     * Position in this list gives the selectName index: 0 for mobile and 1 for web.
     */
    private val options = JsonReader.Options.of("mobile", "web")

    private val mobileAdapter = moshi.adapter<Mobile?>(Mobile::class.java, emptySet(), "mobile")

    private val webAdapter = moshi.adapter<Web?>(Web::class.java, emptySet(), "web")

    /**
     * Stays null until an object missing a key arrives, then holds the looked-up constructor for
     * later calls.
     */
    @Volatile
    private var constructorRef: Constructor<Links>? = null

    override fun fromJson(reader: JsonReader): Links {
        reader.beginObject()

        var mobile: Mobile? = null
        var web: Web? = null

        // Each bit still set marks a field that was not read and takes its default
        var flg10_01 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    //Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mobile = mobileAdapter.fromJson(reader)
                    // Bit 0 marks mobile as read and bit 1 marks web; a null value still counts as
                    // read.
                    flg10_01 = flg10_01 and 1.inv()
                }
                1 -> {
                    web = webAdapter.fromJson(reader)
                    flg10_01 = flg10_01 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Both bits cleared leaves -4. For example, an empty object leaves -1, and an object with
        // only "mobile" leaves -2; both take the else branch.
        if (flg10_01 == 3.inv()) {
            return Links(
                mobile,
                web
            )
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameter types follow the order of Links (Mobile, Web), then the int mask
                // and the marker type; they must match the defaults constructor exactly, or the
                // lookup throws.
                constructorRef = Links::class.java
                        .getDeclaredConstructor(Mobile::class.java, Web::class.java,
                                Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .apply {
                            this@LinksJsonAdapter.constructorRef = this
                        }
            }

            // Fields whose bit is still set come out as the default null.
            val localResult = constructorRef.newInstance(
                mobile,
                web,
                flg10_01,
                null
            )

            return localResult
        }
    }

    /**
     * Null input is refused; a non-null value always gets both keys written, mobile first.
     */
    override fun toJson(writer: JsonWriter, value: Links?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("mobile")
        mobileAdapter.toJson(writer, value.mobile)

        writer.name("web")
        webAdapter.toJson(writer, value.web)

        writer.endObject()
    }

    override fun toString(): String {
        // 27 matches the string's length exactly: 21 + 5 + 1.
        val builder = StringBuilder(27)
        builder.append("GeneratedJsonAdapter(").append("Links").append(')')
        return builder.toString()
    }
}
