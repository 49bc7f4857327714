/*
 * Converts Condition to and from JSON objects, giving each field to a Moshi adapter that is
 * fetched once at construction. Writing emits all six keys in a fixed order, nulls included.
 * Reading matches keys by their position in options and marks in a bit mask which fields with
 * defaults were present. It then builds the object through Condition's defaults constructor, which
 * is found by reflection and cached in constructorRef.
 */
package com.evtetec.api.commerce.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConditionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Condition>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("comparator", "condition",
      "conditions", "token", "type", "value")

  private val comparatorAdapter: JsonAdapter<Comparator?> = moshi.adapter(Comparator::class.java,
      emptySet(), "comparator")

  private val conditionAdapter: JsonAdapter<Condition?> = moshi.adapter(Condition::class.java,
      emptySet(), "condition")

  private val conditionsAdapter: JsonAdapter<List<Condition>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Condition::class.java), emptySet(),
      "conditions")

  private val tokenAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(), "type")

  /**
   * Holds the reflected defaults constructor after the first fromJson call, so later calls skip
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Condition>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Condition").append(')') }

  override fun toJson(writer: JsonWriter, value: Condition?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comparator")
    comparatorAdapter.toJson(writer, value.comparator)
    writer.name("condition")
    conditionAdapter.toJson(writer, value.condition)
    writer.name("conditions")
    conditionsAdapter.toJson(writer, value.conditions)
    writer.name("token")
    tokenAdapter.toJson(writer, value.token)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("value")
    // value is also a nullable String, so it reuses the token adapter.
    tokenAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Condition {
    var comparator: Comparator? = null
    var condition: Condition? = null
    var conditions: List<Condition>? = null
    var token: String? = null
    var type: Type? = null
    var value: String? = null
    // Every bit starts set, meaning use the default, and reading the field at index i clears bit
    // i. For example, reading only conditions and type leaves 0xfffffffb, so comparator,
    // condition, token and value take their null defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          comparator = comparatorAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          condition = conditionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit null is rejected because conditions is a non-null list; an absent key
          // instead falls back to the empty list.
          conditions = conditionsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("conditions", "conditions", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          token = tokenAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // type has no default, so no mask bit is cleared; whether it was present is checked
          // after the loop instead.
          type = typeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("type", "type", reader)
        }
        5 -> {
          value = tokenAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<Condition> = this.constructorRef ?:
        Condition::class.java.getDeclaredConstructor(Comparator::class.java, Condition::class.java,
        List::class.java, String::class.java, Type::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // A missing type fails here with the property named; the trailing null fills the constructor's
    // marker parameter.
    return localConstructor.newInstance(comparator, condition, conditions, token, type ?:
        throw Util.missingProperty("type", "type", reader), value, mask0, null)
  }
}
