package signpost

/**
 * Names the last event recorded on a signpost, such as "begin" or "end".
 */
public data class SignpostEventId(private val id: String)
