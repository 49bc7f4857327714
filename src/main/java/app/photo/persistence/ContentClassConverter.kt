/*
 * Room type converter that stores an Identifiable class, or null, as a String column. Both
 * directions are handed to the injected mapper.
 */
package app.photo.persistence

import androidx.room.TypeConverter
import com.evtetec.model.core.Identifiable

class ContentClassConverter(private val mapper: BidirectionalConverter<Class<Identifiable>?, String>) {

    @TypeConverter
    fun nameToClass(value: String): Class<Identifiable>? = mapper.deserialize(value)

    @TypeConverter
    fun classToName(clazz: Class<Identifiable>?): String = mapper.serialize(clazz)

}
