/*
 * Moshi adapter for Heading, reading and writing plaintext, level and links. plaintext is required
 * and must not be null, while level and links accept explicit JSON nulls and may be absent.
 * fromJson records in a bit mask which optional keys were present. When both were, it calls the
 * constructor directly; otherwise it calls the default-argument constructor, so absent ones take
 * their null defaults. toJson always emits all three names.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HeadingJsonAdapter(moshi: Moshi) : JsonAdapter<Heading>() {
    private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "level", "links")
    private val plaintextAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "plaintext")
    /**
     * Typed as nullable so that an explicit null in the JSON passes through instead of throwing.
     */
    private val levelAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "level")
    private val linksAdapter: JsonAdapter<List<Link>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Link::class.java), emptySet(), "links")
    @Volatile
    private var constructorRef: Constructor<Heading>? = null
    public override fun fromJson(reader: JsonReader): Heading {
        // Example: {"plaintext":"A","links":[]} clears only bit 4, leaving -5. The reflective path
        // then passes level as null with bit 2 still set, and Heading takes its default for level.
        var mask0 = -1
        var plaintext: String? = null
        var level: String? = null
        var links: List<Link>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> plaintext = plaintextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plaintext", "plaintext", reader)

                1 -> {
                    level = levelAdapter.fromJson(reader)
                    // Cleared even when the value read is null, so an explicit "level": null
                    // counts as present and goes into the direct constructor call.
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    links = linksAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs only after the whole object has been consumed, so the missing-property
        // error is raised after endObject.
        if (plaintext == null)
            throw Util.missingProperty("plaintext", "plaintext", reader)

        return if (mask0 == -7) {
            Heading(
                plaintext = plaintext,
                level = level,
                links = links)
        } else {
            val localConstructor: Constructor<Heading> = this.constructorRef ?:
                Heading::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }
            localConstructor.newInstance(
                plaintext,
                level,
                links,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Heading?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("plaintext")
        plaintextAdapter.toJson(writer, value_.plaintext)
        writer.name("level")
        // Nulls are handed to the adapters; whether "level" and "links" then appear as null or are
        // dropped depends on the writer's serializeNulls setting.
        levelAdapter.toJson(writer, value_.level)
        writer.name("links")
        linksAdapter.toJson(writer, value_.links)
        writer.endObject()
    }

    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Heading").append(')')
    }
}
