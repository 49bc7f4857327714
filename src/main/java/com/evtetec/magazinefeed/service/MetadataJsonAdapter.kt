/*
 * Reads and writes Metadata JSON with Moshi. fromJson matches each key against a fixed name table,
 * decodes its value with the string or list adapters, and clears one mask bit per key seen. It
 * then builds the object through Kotlin's synthetic default-argument constructor, which it finds
 * by reflection once and caches, so absent keys take their declared defaults. toJson writes the
 * seven names in declaration order, and unknown keys are skipped on reading.
 */
package com.evtetec.magazinefeed.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class MetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Metadata>() {
    /**
     * The order here fixes the indexes selectName returns and the mask bit each key clears, and it
     * matches the constructor parameter order: flags is bit 3 and taxonomy is bit 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accessibilityCaption",
        "canonicalUrl",
        "created",
        "flags",
        "taxonomy",
        "published",
        "excerpt")

    /**
     * One nullable string adapter serves all five string fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "accessibilityCaption")
    private val flagsAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "flags")
    private val taxonomyAdapter: JsonAdapter<List<Taxonomy>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Taxonomy::class.java), emptySet(), "taxonomy")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Metadata>? = null

    override fun fromJson(reader: JsonReader): Metadata {
        var accessibilityCaption: String? = null
        var canonicalUrl: String? = null
        var created: String? = null
        var taxonomy: List<Taxonomy>? = null
        var flags: List<String>? = null
        var published: String? = null
        var excerpt: String? = null

        // Each bit left set marks a field absent from the JSON, so the constructor applies its default
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    accessibilityCaption = this.stringAdapter.fromJson(reader)
                    // Example: JSON with only canonicalUrl and flags clears bits 1 and 3, leaving
                    // mask0 at -11. A repeated key overwrites the value and clears the same bit
                    // again.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    canonicalUrl = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    created = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    flags = this.flagsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    taxonomy = this.taxonomyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    published = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    excerpt = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unmatched names are consumed together with their values so the loop stays
                    // aligned with the reader.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        @Suppress("UsePropertyAccessSyntax")
        var metadataConstructor: Constructor<Metadata>? = this.constructorRef
        if (metadataConstructor == null) {
            // The parameters are the seven fields, then the Int mask and Moshi's marker class,
            // which is the shape of Kotlin's generated default-argument constructor.
            metadataConstructor = Metadata::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, List::class.java, List::class.java,
                String::class.java, String::class.java, Int::class.java, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER)

            this.constructorRef = metadataConstructor
        }

        // The trailing null fills the marker slot.
        return metadataConstructor.newInstance(
            accessibilityCaption,
            canonicalUrl,
            created,
            flags,
            taxonomy,
            published,
            excerpt,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Metadata?) {
        // A null value throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Names go out in fixed order regardless of which keys the input had.
        writer.name("accessibilityCaption")
        this.stringAdapter.toJson(writer, value.accessibilityCaption)
        writer.name("canonicalUrl")
        this.stringAdapter.toJson(writer, value.canonicalUrl)
        writer.name("created")
        this.stringAdapter.toJson(writer, value.created)
        writer.name("flags")
        this.flagsAdapter.toJson(writer, value.flags)
        writer.name("taxonomy")
        this.taxonomyAdapter.toJson(writer, value.taxonomy)
        writer.name("published")
        this.stringAdapter.toJson(writer, value.published)
        writer.name("excerpt")
        this.stringAdapter.toJson(writer, value.excerpt)

        writer.endObject()
    }

    /**
     * A capacity of 30 fits GeneratedJsonAdapter(Metadata) exactly: 20 + 1 + 8 + 1 characters.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Metadata").append(')')
    }
}
