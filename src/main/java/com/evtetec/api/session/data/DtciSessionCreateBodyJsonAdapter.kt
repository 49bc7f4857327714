/*
 * Reads and writes DtciSessionCreateBody, whose audience has a Kotlin default that must apply when
 * the JSON omits the key. fromJson records in a bit mask which defaulted fields were read. If all
 * were present, it calls the ordinary constructor. Otherwise it calls Kotlin's synthetic defaults
 * constructor, which is looked up by reflection once and cached in constructorRef. toJson always
 * writes both keys, including a defaulted audience.
 */
package com.evtetec.api.session.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class DtciSessionCreateBodyJsonAdapter(moshi: Moshi) : JsonAdapter<DtciSessionCreateBody>() {
  /**
   * Volatile, so a constructor cached by one thread is visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<DtciSessionCreateBody>? = null

  private val _options: JsonReader.Options = JsonReader.Options.of("account","audience")

  private val accountAdapter: JsonAdapter<DtciSessionAccount> =
      moshi.adapter(DtciSessionAccount::class.java, emptySet(), "account")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "audience")

  public override fun fromJson(reader: JsonReader): DtciSessionCreateBody {
    var account: DtciSessionAccount? = null
    var audience: String? = null
    // Starts with all bits set. Bit 1 (0x2) stands for audience and is cleared once audience is
    // read, so a bit that stays set tells the defaults constructor to use the default.
    var _mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(_options)) {
        0 -> {
          account = accountAdapter.fromJson(reader)
          if (account == null) {
            throw Util.unexpectedNull("account", "account", reader)
          }
        }
        1 -> {
          audience = stringAdapter.fromJson(reader)
          if (audience == null) {
            throw Util.unexpectedNull("audience", "audience", reader)
          }
          _mask0 = _mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 and 0x2.inv() gives 0xfffffffd, meaning audience was read. In that case the plain
    // constructor runs, and the cast of audience cannot see null.
    return if (_mask0 == 0xfffffffd.toInt()) {
      DtciSessionCreateBody(
          account = account ?: throw Util.missingProperty("account", "account", reader),
          audience = audience as String
      )
    }
    else {
      // Defaults are applied through the synthetic constructor taking the mask of set fields
      val localConstructor: Constructor<DtciSessionCreateBody> =
          this.constructorRef ?: DtciSessionCreateBody::class.java.getDeclaredConstructor(DtciSessionAccount::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // When audience was absent, bit 1 is still set and audience is null, so the constructor
      // substitutes its default. The trailing null fills the marker parameter. account is checked
      // first on this path too.
      localConstructor.newInstance(
          account ?: throw Util.missingProperty("account", "account", reader),
          audience,
          _mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: DtciSessionCreateBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account")
    accountAdapter.toJson(writer, value.account)
    writer.name("audience")
    stringAdapter.toJson(writer, value.audience)
    writer.endObject()
  }

  public override fun toString(): String {
    return buildString(43) { append("GeneratedJsonAdapter(").append("DtciSessionCreateBody").append(')') }
  }
}
