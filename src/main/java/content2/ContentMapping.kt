package content2

import com.evtetec.library.enums.BookmarkState
import com.evtetec.model.core.DownloadState
import download.DownloadItem
import download.DownloadedItem
import download.ParentReference
import app.issue.Issue2
import app.issue.PrintIssue2
import article.model.Article2

fun DownloadItem.toBookmarkState() =
    if (this.bookmarked) BookmarkState.BOOKMARKED else BookmarkState.NONE

/**
 * The content type is compared ignoring case, so "Issue" and "ISSUE" both pass the stored state
 * through, while any other type gives null.
 */
fun DownloadItem.toDownloadState() =
    if (this.contentType.equals("article", true)) {
        this.downloadState
    } else if (this.contentType.equals("issue", true)) {
        this.downloadState
    } else null



fun Issue2.toIssueContent(
    downloadState: DownloadState = DownloadState.COMPLETE_SUCCESS,
    bookmarked: Boolean = false,
): DownloadItem {

    return DownloadedItem(id = this.id,
        contentType = "issue",
        title = this.title,
        thumbnailUrl = this.coverThumbnail?.url,
        publicationDate = this.metadata.published,
        saveDate = null,
        details = null,
        bookmarked = bookmarked,
        downloadState = downloadState,
        parent = this.toIssueSummary(),
        progress = null,
        actionURL = "magazine://" + "issue" + "/" + this.id)

}

/**
 * A section is typed as an issue. Without parentIssue the title becomes an empty string and the
 * thumbnail, publication date and parent stay null.
 */
fun PrintIssue2.sectionToContent(
    parentIssue: Issue2? = null,
    downloadState: DownloadState = DownloadState.COMPLETE_SUCCESS,
): DownloadItem {

    return DownloadedItem(id = this.id,
        contentType = "issue",
        title = parentIssue?.title ?: "",
        thumbnailUrl = parentIssue?.coverThumbnail?.url,
        publicationDate = parentIssue?.metadata?.published,
        saveDate = null,
        details = null,
        bookmarked = false,
        downloadState = downloadState,
        parent = parentIssue?.toIssueSummary(),
        progress = null)

}

/**
 * The share URL is the article's canonical URL. The parent link exists only when parentIssue is
 * given, and bookmarked is set to false.
 */
fun Article2.articleToContent(
    parentIssue: Issue2? = null,
    downloadState: DownloadState = DownloadState.COMPLETE_SUCCESS,
): DownloadItem {

    return DownloadedItem(id = this.id,
        contentType = "article",
        title = this.title,
        thumbnailUrl = this.thumbnail?.url,
        publicationDate = this.metadata.published,
        saveDate = null,
        shareUrl = this.metadata.canonicalUrl,
        details = null,
        bookmarked = false,
        downloadState = downloadState,
        parent = parentIssue?.toIssueSummary(),
        progress = null,
        actionURL = "magazine://" + "article" + "/" + this.id)

}

fun Issue2.toIssueSummary(): ParentReference {
    return ParentReference(contentType = "issue",
        id = this.id,
        publicationDate = this.metadata.published,
        subtitle = null,
        thumbnail = this.coverThumbnail?.url,
        title = this.title)
}
