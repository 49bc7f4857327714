package download

import com.evtetec.model.core.DetailTag2
import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.ProgressValue

/**
 * Represents a downloaded item, OR a downloaded *child*
 */
data class DownloadedItem
(
   override val id: String,
   override val contentType: String,
   val title: String,
   val thumbnailUrl: String?,
   val publicationDate: String?,
   override val saveDate: String?,
   val shareUrl: String? = null,
   val details: List<DetailTag2>?,
   override val bookmarked: Boolean,
   override val downloadState: DownloadState?,
   val parent: ParentReference?,
   val progress: ProgressValue?,
   val actionURL: String? = null
) : DownloadItem()
