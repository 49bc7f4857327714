/*
 * Holds string-keyed decision properties in a mutable map that can be copied, compared and sent
 * through a Parcel. update merges values: a single value joins an existing collection, and
 * anything else replaces the entry.
 */
package decision

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.log.Logger2

class LocalDecisionContext(
    private val properties: MutableMap<String, Any> = mutableMapOf()
) : Parcelable {

    /**
     * Starts a set under the key so later update calls append single values to it.
     */
    fun putEmptySet(key: String) {
        properties[key] = mutableSetOf<Any>()
    }

    /**
     * Copies the map only; the stored values are shared with the copy.
     */
    fun copy() = LocalDecisionContext(properties.toMutableMap())

    fun getValue(key: String?) = properties[key]

    fun isEmpty() = properties.isEmpty()

    fun remove(key: String) {
        properties.remove(key)
    }

    fun getEntries(): Iterable<Map.Entry<String, Any>> = properties.entries

    fun update(key: String, value: Any): Boolean {
        synchronized(this) {
            val current = properties[key]
            Logger2.debug().log("$this update: $key: $value")
            // Returns false with no change when the value equals the stored one or is already in
            // the stored collection, e.g. adding 3 to {1, 3}.
            if (current == value || (current as? Collection<*>)?.contains(value) == true) {
                return false
            } else if (current is Collection<*> && value !is Collection<*>) {
                // The plus on a Collection builds a new List, so a set from putEmptySet becomes a
                // list here, e.g. {1} + 2 gives [1, 2].
                val new = current + value
                properties[key] = new
            } else {
                properties[key] = value
            }

            return true

        }
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalDecisionContext) return false

        if (properties != other.properties) return false

        return true
    }

    override fun hashCode(): Int {
        return properties.hashCode()
    }

    override fun toString(): String {
        return "LocalDecisionContext(properties=$properties)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalDecisionContext> = LocalDecisionContextCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first because createFromParcel reads it to know how many key and value
        // pairs follow.
        out.writeInt(properties.size)
        properties.entries.forEach { (key, value) ->
            out.writeString(key)
            out.writeValue(value)
        }
    }

    class LocalDecisionContextCreator : Parcelable.Creator<LocalDecisionContext> {
        override fun createFromParcel(parcel: Parcel): LocalDecisionContext {
            val serialized = parcel.readInt()
            val mut = LinkedHashMap<String?, Any?>(serialized)
            repeat(serialized) {
                mut[parcel.readString()] = parcel.readValue(LocalDecisionContext::class.java.classLoader)
            }
            @Suppress("UNCHECKED_CAST")
            return LocalDecisionContext(mut as MutableMap<String, Any>)
        }

        override fun newArray(size: Int): Array<LocalDecisionContext?> {
            return arrayOfNulls(size)
        }
    }
}
