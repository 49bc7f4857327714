package media

/**
 * Timed metadata the player reads from the stream: cues built from the manifest (ad breaks and
 * timed metadata over a time range, or a placeholder when none covers the position) and the ID3
 * tags of the stream with the asset info looked up for them.
 */
sealed class MetadataEvent {

    /**
     * A cue that covers start..end (both inclusive) on the player's time base, in milliseconds.
     */
    sealed class Range : MetadataEvent() {
        abstract val id: String
        abstract val start: Long
        abstract val end: Long
    }

    data class AdBreak(
        override val id: String,
        override val start: Long,
        override val end: Long,
        val duration: Double?,
        val adIndex: Int?,
        val adOffset: Double?,
        val slate: Int?,
        val breakDuration: Double?,
        val breakDurationReq: Double?,
        val breakIndex: Int?,
        val dataNotReady: Int?,
        val impressionCount: Int?,
        val breakIdentifier: String,
        val startDate: String?
    ) : Range()

    data class TimedMetadata(
        override val id: String,
        override val start: Long,
        override val end: Long,
        val duration: Double?,
        val adId: String?,
        val adUnit: String?,
        val api: String?,
        val creative: String?,
        val creativeId: String?,
        val customerEvents: Map<String, List<String>>?,
        val events: Map<String, List<String>>?
    ) : Range()

    /**
     * Stands for the asset of an ID3 tag when no cue covers the position.
     */
    data class Placeholder(val id: String) : MetadataEvent()

    /**
     * An ID3 tag of the stream (content id, ray and slice index) and the asset info found for it.
     */
    data class Data(
        val contentId: String,
        val ray: String,
        val sliceIndex: Int,
        var assetInfo: AssetInfoPayload? = null
    ) : MetadataEvent()
}
