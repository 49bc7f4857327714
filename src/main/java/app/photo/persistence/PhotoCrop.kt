package app.photo.persistence

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.evtetec.model.core.Crop2
import com.evtetec.model.core.Photo2

/**
 * Deleting a Photo2 or changing its id deletes or rekeys its crops too.
 */
@Entity(tableName = "crops", foreignKeys = [
    ForeignKey(
            entity = Photo2::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("photoId"),
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE)
])
/**
 * Leave cropId at 0 so Room assigns it on insert.
 */
data class PhotoCrop(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "cropId")
        val cropId: Int = 0,
        @ColumnInfo(name = "photoId")
        val photoId: String,
        @Embedded
        val crop: Crop2)
