/*
 * Converts Module to and from JSON with Moshi, delegating each property to an adapter obtained
 * once from the Moshi instance at construction. fromJson matches keys by index against a fixed
 * option list, rejects explicit nulls for non-null properties, and records in a bitmask which
 * defaulted properties were present. When all of them were present it calls the normal
 * constructor; otherwise it calls Kotlin's default-argument constructor through reflection and
 * caches that Constructor for later calls. toJson writes every property under its JSON name in
 * declaration order.
 */
package com.evtetec.api.commerce.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ModuleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Module>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "badge", "style", "title",
        "plaintext", "type", "modules", "image", "toggleItems", "compatibleToggleIdentifiers", "size",
        "items", "links", "styling", "variants")

    private val actionAdapter: JsonAdapter<Action?> = moshi.adapter(Action::class.java, emptySet(), "action")

    private val badgeAdapter: JsonAdapter<Badge?> = moshi.adapter(Badge::class.java, emptySet(), "badge")

    private val styleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "style")

    /**
     * Also used for plaintext, since both are nullable strings with no qualifiers.
     */
    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val moduleTypeAdapter: JsonAdapter<ModuleType?> = moshi.adapter(ModuleType::class.java,
        emptySet(), "type")

    private val moduleListAdapter: JsonAdapter<List<Module>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Module::class.java), emptySet(),
            "modules")

    private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "image")

    private val toggleItemListAdapter: JsonAdapter<List<ToggleItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ToggleItem::class.java), emptySet(),
            "toggleItems")

    private val stringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "compatibleToggleIdentifiers")

    private val sizeAdapter: JsonAdapter<Size?> = moshi.adapter(Size::class.java, emptySet(), "size")

    private val itemListAdapter: JsonAdapter<List<Item>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Item::class.java), emptySet(), "items")

    /**
     * Shared by links and styling, which have the same element type.
     */
    private val labelDecorationListAdapter: JsonAdapter<List<LabelDecoration>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LabelDecoration::class.java),
            emptySet(), "links")

    private val variantAdapter: JsonAdapter<Variant?> = moshi.adapter(Variant::class.java, emptySet(),
        "variants")

    @Volatile
    private var moduleConstructor: Constructor<Module>? = null

    override fun fromJson(reader: JsonReader): Module {
        var action: Action? = null
        var badge: Badge? = null
        var style: String? = null
        var title: String? = null
        var plaintext: String? = null
        var type: ModuleType? = null
        var modules: List<Module>? = null
        var image: Image? = null
        var toggleItems: List<ToggleItem>? = null
        var compatibleToggleIdentifiers: List<String>? = null
        var size: Size? = null
        var items: List<Item>? = null
        var links: List<LabelDecoration>? = null
        var styling: List<LabelDecoration>? = null
        var variants: Variant? = null
        // Starts with every bit set; bit n stands for constructor parameter n and is cleared when
        // that defaulted property is read, so a bit still set tells the default constructor to use
        // the default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> action = actionAdapter.fromJson(reader)
                1 -> badge = badgeAdapter.fromJson(reader)
                2 -> {
                    // An explicit JSON null for a non-null property throws at once with the JSON
                    // path; a key that is missing altogether is caught later by missingProperty.
                    val styleNonNull = styleAdapter.fromJson(reader)
                    if (styleNonNull == null) {
                        throw Util.unexpectedNull("style", "style", reader)
                    } else {
                        style = styleNonNull
                    }
                }
                3 -> title = titleAdapter.fromJson(reader)
                // plaintext reuses the title string adapter.
                4 -> plaintext = titleAdapter.fromJson(reader)
                5 -> {
                    val typeNonNull = moduleTypeAdapter.fromJson(reader)
                    if (typeNonNull == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    } else {
                        type = typeNonNull
                    }
                }
                6 -> {
                    val moduleListNonNull = moduleListAdapter.fromJson(reader)
                    if (moduleListNonNull == null) {
                        throw Util.unexpectedNull("modules", "modules", reader)
                    } else {
                        modules = moduleListNonNull
                        // modules is parameter 6, so -65 clears only bit 64.
                        mask0 = mask0 and -65
                    }
                }
                7 -> image = imageAdapter.fromJson(reader)
                8 -> {
                    val toggleItemsNonNull = toggleItemListAdapter.fromJson(reader)
                    if (toggleItemsNonNull == null) {
                        throw Util.unexpectedNull("toggleItems", "toggleItems",
                            reader)
                    } else {
                        toggleItems = toggleItemsNonNull
                        mask0 = mask0 and -257
                    }
                }
                9 -> {
                    val compatibleToggleIdentifiersNonNull = stringListAdapter.fromJson(reader)
                    if (compatibleToggleIdentifiersNonNull == null) {
                        throw Util.unexpectedNull("compatibleToggleIdentifiers",
                            "compatibleToggleIdentifiers", reader)
                    } else {
                        compatibleToggleIdentifiers = compatibleToggleIdentifiersNonNull
                        mask0 = mask0 and -513
                    }
                }
                10 -> {
                    // size and variants accept null and still clear their bits, so an explicit
                    // null is passed through as given rather than replaced by the default.
                    size = sizeAdapter.fromJson(reader)
                    mask0 = mask0 and -1025
                }
                11 -> {
                    val itemsNonNull = itemListAdapter.fromJson(reader)
                    if (itemsNonNull == null) {
                        throw Util.unexpectedNull("items", "items", reader)
                    } else {
                        items = itemsNonNull
                        mask0 = mask0 and -2049
                    }
                }
                12 -> {
                    val linksNonNull = labelDecorationListAdapter.fromJson(reader)
                    if (linksNonNull == null) {
                        throw Util.unexpectedNull("links", "links", reader)
                    } else {
                        links = linksNonNull
                        mask0 = mask0 and -4097
                    }
                }
                13 -> {
                    val stylingNonNull = labelDecorationListAdapter.fromJson(reader)
                    if (stylingNonNull == null) {
                        throw Util.unexpectedNull("styling", "styling", reader)
                    } else {
                        styling = stylingNonNull
                        mask0 = mask0 and -8193
                    }
                }
                14 -> {
                    variants = variantAdapter.fromJson(reader)
                    mask0 = mask0 and -16385
                }
            }
        }
        reader.endObject()
        // The eight defaulted parameters use bits 64, 256, 512, 1024, 2048, 4096, 8192 and 16384,
        // summing to 32576, so -1 with all of them cleared is -32577, meaning every defaulted key
        // appeared. image, parameter 7, has no default, so bit 128 stays set throughout.
        if (mask0 == -32577) {
            return Module(
                    action = action,
                    badge = badge,
                    style = style ?: throw Util.missingProperty("style", "style", reader),
                    title = title,
                    plaintext = plaintext,
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    modules = modules!!,
                    image = image,
                    toggleItems = toggleItems!!,
                    compatibleToggleIdentifiers = compatibleToggleIdentifiers!!,
                    size = size,
            items = items!!,
            links = links!!,
            styling = styling!!,
            variants = variants)
        }
        // Some optional fields are absent: use the synthetic constructor that fills in defaults.
        var moduleConstructor_ = this.moduleConstructor
        if (moduleConstructor_ == null) {
            // Kotlin's synthetic constructor takes the fifteen properties, then the int mask, then
            // a marker argument that is passed as null.
            moduleConstructor_ = Module::class.java.getDeclaredConstructor(Action::class.java, Badge::class.java,
                String::class.java, String::class.java, String::class.java, ModuleType::class.java, List::class.java,
                Image::class.java, List::class.java, List::class.java, Size::class.java, List::class.java,
                List::class.java, List::class.java, Variant::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.moduleConstructor = moduleConstructor_
        }
        // Absent defaulted properties arrive here as null; the constructor ignores those values
        // and substitutes defaults because their mask bits are still set. style and type have no
        // default, so their absence throws.
        return moduleConstructor_.newInstance(action, badge,
            style ?: throw Util.missingProperty("style", "style", reader), title, plaintext,
            type ?: throw Util.missingProperty("type", "type", reader), modules, image,
            toggleItems, compatibleToggleIdentifiers, size, items,
            links, styling, variants, mask0, null
        )
    }

    /**
     * Every property is written, including nullable ones; whether a null becomes a JSON null
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Module?) {
        // A null Module is rejected here; callers that need null support wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("badge")
        badgeAdapter.toJson(writer, value.badge)
        writer.name("style")
        styleAdapter.toJson(writer, value.style)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("plaintext")
        titleAdapter.toJson(writer, value.plaintext)
        writer.name("type")
        moduleTypeAdapter.toJson(writer, value.type)
        writer.name("modules")
        moduleListAdapter.toJson(writer, value.modules)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("toggleItems")
        toggleItemListAdapter.toJson(writer, value.toggleItems)
        writer.name("compatibleToggleIdentifiers")
        stringListAdapter.toJson(writer, value.compatibleToggleIdentifiers)
        writer.name("size")
        sizeAdapter.toJson(writer, value.size)
        writer.name("items")
        itemListAdapter.toJson(writer, value.items)
        writer.name("links")
        labelDecorationListAdapter.toJson(writer, value.links)
        writer.name("styling")
        labelDecorationListAdapter.toJson(writer, value.styling)
        writer.name("variants")
        variantAdapter.toJson(writer, value.variants)
        writer.endObject()
    }

    override fun toString(): String {
        // 28 is the length of the resulting text, GeneratedJsonAdapter(Module), and is used as the
        // initial capacity.
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("Module")
            append(')')
        }
    }
}
