package downloads

import com.evtetec.model.core.EntityRef.EntityReference

/**
 * A change in the download queue, naming the content it is about.
 */
sealed class DownloadChange {
    abstract val reference: EntityReference<*>

    data class Added(override val reference: EntityReference<*>) : DownloadChange()
    data class Updated(override val reference: EntityReference<*>) : DownloadChange()
    data class Completed(override val reference: EntityReference<*>) : DownloadChange()
    data class Removed(override val reference: EntityReference<*>) : DownloadChange()
}
