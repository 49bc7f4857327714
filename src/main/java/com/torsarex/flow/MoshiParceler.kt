/*
 * Turns any state object into a Parcelable and back by storing its runtime class name next to its
 * Moshi JSON. wrap encodes the object and packs both strings into the private Wrapper. unwrap
 * casts back to Wrapper, loads the class by name and decodes the JSON with that class's adapter.
 * IOException from either direction is rethrown as RuntimeException.
 */
package com.torsarex.flow

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Moshi
import flow.StateParceler
import java.io.IOException
import java.lang.reflect.Type

class MoshiParceler(private val moshi: Moshi) : StateParceler {

    private fun decodeBody(className: String, json: String): Any {
        // The class name must be the one wrap recorded; a class that cannot be loaded throws
        // ClassNotFoundException, which the IOException handler in unwrap does not catch.
        val type: Type = Class.forName(className)
        // A JSON literal null decodes to null, which is replaced by a bare Any() so the return
        // type stays non-null.
        return moshi.adapter<Any>(type).fromJson(json) ?: Any()
    }

    private fun encodeBody(instance: Any): String {
        // The adapter is looked up by the runtime class, so a subclass is encoded with its own
        // fields, matching the name wrap stores.
        val type: Type = instance.javaClass
        return moshi.adapter<Any>(type).toJson(instance)
    }

    override fun unwrap(parcelable: Parcelable): Any {
        // Only parcelables made by wrap can be unwrapped; anything else fails this cast with
        // ClassCastException.
        val wrapper = parcelable as Wrapper
        try {
            return decodeBody(wrapper.className, wrapper.json)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    override fun wrap(instance: Any): Parcelable {
        try {
            val className = instance.javaClass.name
            val json = encodeBody(instance)
            return Wrapper(className, json)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    private class Wrapper(internal val className: String, internal val json: String) : Parcelable {

        /**
         * Reads in the same order writeToParcel writes, class name then JSON; null reads are
         * replaced so both fields stay non-null.
         */
        constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "")

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel?, flags: Int) {
            dest?.writeString(className)
            dest?.writeString(json)
        }

        /**
         * Android looks up this CREATOR to rebuild a Wrapper from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<Wrapper> {
            override fun createFromParcel(parcel: Parcel): Wrapper {
                return Wrapper(parcel)
            }

            override fun newArray(size: Int): Array<Wrapper?> {
                return arrayOfNulls(size)
            }
        }
    }
}
