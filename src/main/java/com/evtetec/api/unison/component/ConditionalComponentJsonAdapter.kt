/*
 * Reads and writes ConditionalComponent as a JSON object with the keys component,
 * variantIdentifier and availableWhen. Each value is handed to a delegate adapter that comes from
 * the Moshi instance at construction, so that instance's configuration decides how nested types
 * are handled. Decoding collects the values in locals while it walks the object, and it builds the
 * instance only after the closing brace.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.commerce.model.Condition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.feed.Component

public class ConditionalComponentJsonAdapter(moshi: Moshi) :
  JsonAdapter<ConditionalComponent>() {
  /**
   * selectName returns the index of the matched key in this list, so this order must match the
   * when branches in fromJson. Any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("component", "variantIdentifier",
      "availableWhen")

  /**
   * Asks for Component with a wildcard type argument, which matches the star-projected property
   * type.
   */
  private val componentAdapter: JsonAdapter<Component<*>> =
      moshi.adapter<Component<*>>(Types.newParameterizedType(Component::class.java,
      Types.subtypeOf(Any::class.java)), emptySet(), "component")

  private val variantIdentifierAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "variantIdentifier")

  private val conditionAdapter: JsonAdapter<Condition> =
      moshi.adapter<Condition>(Condition::class.java, emptySet(), "condition")

  /**
   * The capacity 42 is exactly the length of GeneratedJsonAdapter(ConditionalComponent).
   */
  @Suppress("UNCHECKED_CAST")
  override public fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ConditionalComponent").append(')')
    }

  override public fun fromJson(reader: JsonReader): ConditionalComponent {
    var component: Component<*>? = null
    var variantIdentifier: String? = null
    var condition: Condition? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a key that is present fails at once. A repeated key overwrites the
        // earlier value.
        0 -> component = componentAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("component", "component", reader)
        1 -> variantIdentifier = variantIdentifierAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("variantIdentifier", "variantIdentifier", reader)
        2 -> condition = conditionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("condition", "availableWhen", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that is absent from the object fails here, after the whole object has been read.
    // Errors name the property first and the JSON key second, for example condition and
    // availableWhen.
    return ConditionalComponent(
        component = component ?: throw Util.missingProperty("component", "component",
            reader),
        variantIdentifier = variantIdentifier ?: throw
            Util.missingProperty("variantIdentifier", "variantIdentifier", reader),
        condition = condition ?: throw Util.missingProperty("condition", "availableWhen",
            reader)
    )
  }

  override public fun toJson(writer: JsonWriter, value: ConditionalComponent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("component")
    componentAdapter.toJson(writer, value.component)
    writer.name("variantIdentifier")
    variantIdentifierAdapter.toJson(writer, value.variantIdentifier)
    writer.name("availableWhen")
    conditionAdapter.toJson(writer, value.condition)
    writer.endObject()
  }
}
