/*
 * Moshi adapter between a nullable JSON date and DateBound, with the wrapped Date adapter doing
 * the actual date parsing and writing. Reading turns JSON null into Unbounded, and writing emits
 * JSON null for both Unbounded and a Kotlin null.
 */
package app.json

import com.evtetec.model.core.DateBound
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import java.util.Date

internal class OptionalDateAdapter(
    private val delegateDateAdapter: JsonAdapter<Date?>
) : JsonAdapter<DateBound>(){
    override fun fromJson(reader: JsonReader): DateBound {
        // On a NULL token the result is Unbounded; otherwise the delegate parses the
        // date.
        return if (reader.peek() == JsonReader.Token.NULL) {
            // Consumes the null token so the reader moves past it before returning.
            reader.nextNull<Unit>()
            DateBound.Unbounded
        } else {
            val date = delegateDateAdapter.fromJson(reader)
            // requireNotNull throws IllegalArgumentException if the delegate returns null for a
            // non-null token.
            DateBound.FixedDate(requireNotNull(date))
        }
    }

    override fun toJson(writer: JsonWriter, value: DateBound?) {
        when (value) {
            null -> writer.nullValue()
            is DateBound.FixedDate -> delegateDateAdapter.toJson(writer, value.date)
            is DateBound.Unbounded -> writer.nullValue()
        }
    }
}
