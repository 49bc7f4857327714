package download

import com.evtetec.model.core.DownloadState

/**
 * Base sealed class defining the outline for downloadable content.
 */
sealed class DownloadItem
{
   abstract val saveDate: String?
   abstract val id: String
   abstract val contentType: String
   abstract val bookmarked: Boolean
   // The download state is nullable, so implementations may leave it unset.
   abstract val downloadState: DownloadState?
}
