/*
 * Moshi adapter for Link that hands the action value to an Action adapter and the text value to a
 * String adapter. fromJson records in a two-bit mask which keys appeared. With both present it
 * calls the primary constructor; otherwise it calls the reflected defaults constructor, which is
 * cached after its first lookup. toJson writes both keys every time.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class LinkJsonAdapter(moshi: Moshi) : JsonAdapter<Link>() {

    private val options = JsonReader.Options.of("action", "text")

    /**
     * Nested action values are parsed by whatever adapter Moshi resolves for Action.
     */
    private val actionAdapter = moshi.adapter<Action?>(Action::class.java, emptySet(), "action")

    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "text")

    @Volatile
    private var constructorRef: Constructor<Link>? = null

    override fun fromJson(reader: JsonReader): Link {
        reader.beginObject()

        var action: Action? = null
        var text: String? = null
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
                    action = actionAdapter.fromJson(reader)
                    // Bit 0 stands for action and bit 1 for text; an explicit JSON null still
                    // clears the bit.
                    flg10_01 = flg10_01 and 1.inv()
                }
                1 -> {
                    text = stringAdapter.fromJson(reader)
                    flg10_01 = flg10_01 and 2.inv()
                }

            }
        }
        reader.endObject()
        // 3.inv() is -4, the mask once both low bits are cleared. For example, reading only "text"
        // leaves -3, which goes to the else branch.
        if (flg10_01 == 3.inv()) {
            return Link(
                action,
                text
            )
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameters are Action, String, the int mask and then the marker type,
                // matching the defaults constructor of Link; this must follow any change to the
                // properties of Link.
                constructorRef = Link::class.java
                        .getDeclaredConstructor(Action::class.java, String::class.java,
                                Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .apply {
                            this@LinkJsonAdapter.constructorRef = this
                        }
            }

            // Set bits make the constructor use the default null for those fields, and the
            // trailing null fills the marker slot.
            val localResult = constructorRef.newInstance(
                action,
                text,
                flg10_01,
                null
            )

            return localResult
        }
    }

    /**
     * A null Link is rejected; otherwise action and text are always written, in that order.
     */
    override fun toJson(writer: JsonWriter, value: Link?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("action")
        actionAdapter.toJson(writer, value.action)

        writer.name("text")
        stringAdapter.toJson(writer, value.text)

        writer.endObject()
    }

    override fun toString(): String {
        // 26 = 21 prefix characters + 4 for the name + 1 for the parenthesis.
        val builder = StringBuilder(26)
        builder.append("GeneratedJsonAdapter(").append("Link").append(')')
        return builder.toString()
    }
}
