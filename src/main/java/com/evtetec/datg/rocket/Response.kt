/*
 * Holds one HTTP result (status, URL, timing, raw body bytes, headers) and moves it across Android
 * Parcels. Fields are written in one fixed order and read back in the same order by the Parcel
 * constructor. Equality and hashing compare the body by content.
 */
package com.evtetec.datg.rocket

import android.os.Parcel
import android.os.Parcelable

import com.evtetec.datg.drax.writeMapErase

import java.util.Arrays

class Response(

        val code: Int,

        val requestUrl: String,

        val duration: Long,

        val body: ByteArray?,

        val headers: Map<String, String>?) : Parcelable {

    /**
     * A null body reports a length of 0, the same as an empty body.
     */
    val bodyLength: Long = body?.size?.toLong() ?: 0L

    /**
     * Decoded once on first access and cached; stays null when there is no body.
     */
    val stringBody: String? by lazy { body?.let(::String) }

    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString()!!,
            source.readLong(),
            source.createByteArray(),
            if (source.readByte() == 1.toByte()) LinkedHashMap<String, String>().apply { source.readMap(this, String::class.java.classLoader) } else null
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Response) return false
        if (code != other.code) return false
        if (requestUrl != other.requestUrl) return false
        if (duration != other.duration) return false
        // Arrays.equals compares contents, so two responses with equal bytes in separate arrays
        // are equal.
        if (!Arrays.equals(body, other.body)) return false
        return headers == other.headers
    }

    override fun hashCode(): Int {
        var result = code
        result = 31 * result + requestUrl.hashCode()
        result = 31 * result + duration.hashCode()
        // Arrays.hashCode keeps the hash consistent with the content-based equals.
        result = 31 * result + (body?.let { Arrays.hashCode(it) } ?: 0)
        result = 31 * result + (headers?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Response(code=$code, requestUrl='$requestUrl', duration=$duration,body=${Arrays.toString(body)}, headers=$headers)"
    }

    /**
     * Order here must match the Parcel constructor exactly: int, string, long, byte array,
     * headers.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(code)
        writeString(requestUrl)
        writeLong(duration)
        writeByteArray(body)
        writeMapErase(headers)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        final val CREATOR: Parcelable.Creator<Response> = object : Parcelable.Creator<Response> {
            override fun createFromParcel(source: Parcel): Response = Response(source)
            override fun newArray(size: Int): Array<Response?> = arrayOfNulls(size)
        }

    }
}
