/*
 * Reads and writes OneIdProfile as a JSON object with eight named fields through Moshi. fromJson
 * matches each name against a fixed option list, hands the value to a per-type adapter, and
 * records in a bitmask which defaulted fields were present. If all of them were present, it calls
 * the constructor directly. Otherwise, it calls the cached reflective defaults constructor and
 * passes the mask, so Kotlin fills in the absent fields. toJson writes all eight fields back.
 */
package com.evtetec.identity.oneid

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OneIdProfileJsonAdapter(moshi: Moshi) : JsonAdapter<OneIdProfile>() {
    /**
     * The position of each name in this list is the index selectName returns, so the when branches
     * below must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("swid", "loggedIn", "email",
        "token", "entitlements", "userName", "fromUnitedStates", "marketingItems")

    /**
     * Shared by swid, email and token, and also by the loggedIn lookup below; a JSON null it
     * returns becomes an unexpectedNull error at each use.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "swid")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "loggedIn")

    private val entitlementsAdapter: JsonAdapter<List<OneIdEntitlement>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        OneIdEntitlement::class.java), emptySet(), "entitlements")

    /**
     * Kept separate because userName is the only string whose JSON null is accepted as it is.
     */
    private val userNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "userName")

    private val marketingItemsAdapter: JsonAdapter<List<OneIdMarketing>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        OneIdMarketing::class.java), emptySet(), "marketingItems")

    /**
     * Filled on the first use of the reflective path and reused after that; it is volatile so a
     * constructor stored by one thread is seen by other threads.
     */
    @Volatile
    private var constructorRef: Constructor<OneIdProfile>? = null

    override fun fromJson(reader: JsonReader): OneIdProfile {
        var swid: String? = null
        // Only a placeholder: if loggedIn is absent, its mask bit stays set and the constructor
        // default replaces this false.
        var loggedIn: Boolean = false
        var email: String? = null
        var token: String? = null
        var entitlements: List<OneIdEntitlement>? = null
        var userName: String? = null
        var fromUnitedStates = false
        var marketingItems: List<OneIdMarketing>? = null
        // Each cleared bit marks a defaulted parameter that was read from the JSON
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A name that appears twice in the JSON is read again, and the later value overwrites
            // the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // swid has no mask bit; it is required, and its absence is caught after the
                    // loop by missingProperty.
                    swid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "swid", "swid", reader)
                }
                1 -> {
                    loggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "loggedIn", "loggedIn", reader)
                    mask = mask and 0b00000010.inv()
                }
                2 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "email", "email", reader)
                    mask = mask and 0b00000100.inv()
                }
                3 -> {
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "token", "token", reader)
                    mask = mask and 0b00001000.inv()
                }
                4 -> {
                    entitlements = entitlementsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("entitlements", "entitlements",
                            reader)
                    mask = mask and 0b00010000.inv()
                }
                5 -> {
                    // There is no null check here: a JSON null userName is stored and still clears
                    // its bit, so the null overrides any default.
                    userName = userNameAdapter.fromJson(reader)
                    mask = mask and 0b00100000.inv()
                }
                6 -> {
                    fromUnitedStates = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fromUnitedStates", "fromUnitedStates", reader)
                    mask = mask and 0b01000000.inv()
                }
                7 -> {
                    marketingItems = marketingItemsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("marketingItems", "marketingItems",
                            reader)
                    mask = mask and 0b10000000.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1 to 7 cleared is -255, so this holds only when all seven defaulted fields
        // were read; a payload missing only email leaves bit 2 set, giving a mask of -251, and
        // takes the reflective path.
        if (mask == -0b11111111) {
            // All parameters present
            return OneIdProfile(swid ?: throw Util.missingProperty(
                "swid", "swid", reader), loggedIn, email!!, token!!, entitlements!!, userName,
                fromUnitedStates, marketingItems!!)
        } else {
            // Some parameters missing, need to use reflection for kotlin default support
            val localConstructor: Constructor<OneIdProfile> = this.constructorRef
                ?: OneIdProfile::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.java, String::class.java, String::class.java,
                    List::class.java, String::class.java,
                    Boolean::class.java, List::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Fields whose bit is still set are passed as their placeholders and replaced by their
            // Kotlin defaults inside the constructor.
            return localConstructor.newInstance(swid ?: throw Util.missingProperty("swid",
                "swid", reader), loggedIn, email, token, entitlements, userName,
                fromUnitedStates, marketingItems, mask, null)
        }
    }

    /**
     * Writes every field, including a null userName, in the same order as the options list, so the
     * output always carries all eight names.
     */
    override fun toJson(writer: JsonWriter, value_: OneIdProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("swid")
        stringAdapter.toJson(writer, value_.swid)
        writer.name("loggedIn")
        booleanAdapter.toJson(writer, value_.isLoggedIn)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("entitlements")
        entitlementsAdapter.toJson(writer, value_.entitlements)
        writer.name("userName")
        userNameAdapter.toJson(writer, value_.userName)
        writer.name("fromUnitedStates")
        booleanAdapter.toJson(writer, value_.isFromUnitedStates)
        writer.name("marketingItems")
        marketingItemsAdapter.toJson(writer, value_.marketingItems)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("OneIdProfile").append(')')
    }
}
