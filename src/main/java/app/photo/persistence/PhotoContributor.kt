package app.photo.persistence

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.evtetec.model.core.Contributor2
import com.evtetec.model.core.Photo2

/**
 * Cascades keep rows tied to their Photo2: deleting or changing its id deletes or rekeys them.
 */
@Entity(tableName = "linked_contributors",
        foreignKeys = [
            ForeignKey(
                    entity = Photo2::class,
                    parentColumns = arrayOf("id"),
                    childColumns = arrayOf("photoId"),
                    onDelete = ForeignKey.CASCADE,
                    onUpdate = ForeignKey.CASCADE)])
/**
 * Leave id at 0 so Room assigns it on insert.
 */
data class PhotoContributor(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "id")
        val id: Int = 0,
        @ColumnInfo(name = "photoId")
        val photoId: String,
        @Embedded val contributor: Contributor2)
