/*
 * Card model for a library entry that maps its own fields onto the CardDetails contract. For
 * example, name reads headline, subtitle reads thumbnail and styledTexts reads
 * secondaryTextStyles, while description and mediaBadge are always null. The nested Parent
 * describes the containing item and defines equality on id and contentType only. Because parent is
 * a constructor property, that rule also feeds into this data class's generated equals and
 * hashCode.
 */
package app.library2

import app.card3.CardDetails
import app.card3.MediaBadge as MediaBadge2
import com.evtetec.library.enums.BookmarkState
import com.evtetec.library.enums.LibraryBottomSheetExpandedState
import com.evtetec.model.core.AvailabilityBadge2
import com.evtetec.model.core.DetailTag2
import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.ProgressValue
import com.evtetec.widget.styleabletext.StylingInfo
import app.content5.ArticleContent
import app.content5.ContentComparator
import app.content5.ContentItem
import app.content5.Identifiable
import app.content5.IssueContent

/**
 * Data for displaying library cards
 *
 * @property overflowState Used for opening or closing the bottom sheet.
 */
data class LibraryCardData(
    override val id: String,
    val headline: String,
    val contentType: Identifiable,
    val thumbnail: String?,
    val secondaryTextStyles: List<StylingInfo>? = null,
    val publicationDate: String?,
    val saveDate: String?,
    val lastRead: Long?,
    val downloadDate: Long? = null,
    val shareUrl: String?,
    val details: List<DetailTag2>?,
    val parent: Parent?,
    val bookmarkState: BookmarkState = BookmarkState.NONE,
    val downloadState: DownloadState? = null,
    val overflowState: LibraryBottomSheetExpandedState = LibraryBottomSheetExpandedState.STATE_HIDDEN,
    val downloadCount: Int = 0,
    val bookmarkCount: Int = 0,
    val progress: ProgressValue? = null,
    // flag for downloadable content
    private val downloadDataExists: Boolean = true,
) : CardDetails {

    override val name
        get() = headline

    override val subtitle
        get() = thumbnail

    override val description: String?
        get() = null

    override val identifiable
        get() = contentType

    override val styledTexts: List<StylingInfo>?
        get() = secondaryTextStyles

    override val mediaBadge: MediaBadge2?
        get() = null

    private var cardLayout: AvailabilityBadge2? = null

    override val image: AvailabilityBadge2?
        get() = cardLayout

    /**
     * True only when downloadDataExists is true and contentType is an IssueContent or
     * ArticleContent. With the default downloadDataExists and an IssueContent, the result is true;
     * passing false gives false for any content type.
     */
    val isDownloadable: Boolean
        get() = downloadDataExists && (contentType is IssueContent || contentType is ArticleContent)

    override fun isSameAs(other: ContentItem) = ContentComparator.isSame(this, other)

    data class Parent(
        val contentType: String,
        val id: String,
        val publicationDate: String?,
        val subtitle: String?,
        val thumbnail: String?,
        val title: String,
    ) {
        // Compares id case-sensitively and contentType ignoring case, and ignores every other
        // field. So Parent("Issue", "a", …) equals Parent("issue", "a", …) even when titles
        // differ.
        override fun equals(other: Any?): Boolean {
            return (other as? Parent)?.let { parent ->
                id.equals(parent.id, false) && contentType.equals(parent.contentType, true)
            } ?: false
        }

        // Sums the case-folded contentType and id hashes; other fields do not contribute.
        override fun hashCode(): Int {
            // Each character is upper-cased and then lower-cased before hashing, so contentTypes
            // that equals treats as equal hash alike. For example, "AB" and "ab" both fold over
            // 'a' and 'b', which keeps hashCode consistent with equals.
            var result = contentType.fold(0) { acc, c -> 31 * acc + c.uppercaseChar().lowercaseChar().hashCode() }
            result += id.hashCode()
            return result
        }
    }
}
