/*
 * Room type converters that store audio and video content references as their id string and turn a
 * stored id back into an id-only reference.
 */
package com.evtetec.model.media.persistence

import androidx.room.TypeConverter
import app.media.Audio as Audio2
import app.media.Video as Video2
import com.evtetec.log.Logger2
import com.evtetec.model.core.ContentReference
import com.evtetec.model.core.withReferenceOrInstance

class MediaConverters {
    @TypeConverter
    fun audioEntityFromValue(value: String): ContentReference<Audio2> =
            value.let { ContentReference.IdReference(Audio2::class.java, it) }

    /**
     * Both branches store only the id; an instance gets a warning because reading it back yields
     * an IdReference, not the full object.
     */
    @TypeConverter
    fun audioEntityToValue(entity: ContentReference<Audio2>): String =
            entity.withReferenceOrInstance({ it.id },
                    { Logger2.warning().log("Saving Entity.Instance instead of Entity.Reference");it.id })

    @TypeConverter
    fun videoEntityFromValue(value: String): ContentReference<Video2> =
            value.let { ContentReference.IdReference(Video2::class.java, it) }

    @TypeConverter
    fun videoEntityToValue(entity: ContentReference<Video2>): String =
            entity.withReferenceOrInstance({ it.id },
                    { Logger2.warning().log("Saving Entity.Instance instead of Entity.Reference");it.id })
}
