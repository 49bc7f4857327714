package hls

import com.evtetec.media.walkman.exoplayer.metadata.model.ClassType
import java.util.Date

/**
 * One EXT-X-DATERANGE tag of an HLS media playlist: its ID, START-DATE (as a date and in epoch
 * milliseconds, null when absent), DURATION in milliseconds, CLASS and decoded X-DATA.
 */
data class HlsDateRange(
    val id: String,
    val startTime: Long?,
    val startDate: Date?,
    val duration: Long,
    val type: ClassType,
    val xData: String
)
