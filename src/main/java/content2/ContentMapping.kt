package content2

import com.evtetec.library.enums.BookmarkState
import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.Size2
import download.DownloadItem
import download.DownloadedItem
import download.ParentReference
import app.issue.Issue2
import app.issue.PrintIssue2
import article.model.Article2

fun DownloadItem.toBookmarkState() =
    if (this.isBookmarked) BookmarkState.BOOKMARKED else BookmarkState.NONE

/**
 * Only "article" and "issue", in any letter case, keep their download state; any other type yields
 * null.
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
        imageUrl = this.coverThumbnail?.url,
        publishedAt = this.metadata.publishedAt,
        partnerId = this.metadata.partnerId,
        images = listOf(Size2(null, null, null, null, null)),
        isBookmarked = bookmarked,
        downloadState = downloadState,
        parentReference = this.toIssueSummary(),
        videoUrls = null,
        contentUrl = "magazine://" + "issue" + "/" + this.id)

}

/**
 * A section keeps its own id but is typed "issue" and shows the parent's title and cover. Without
 * a parent the title is empty and parent fields are null. No content URL is set.
 */
fun PrintIssue2.sectionToContent(
    parentIssue: Issue2? = null,
    downloadState: DownloadState = DownloadState.COMPLETE_SUCCESS,
): DownloadItem {

    return DownloadedItem(id = this.id,
        contentType = "issue",
        title = parentIssue?.title ?: "",
        imageUrl = parentIssue?.coverThumbnail?.url,
        publishedAt = parentIssue?.metadata?.publishedAt,
        partnerId = parentIssue?.metadata?.partnerId,
        images = listOf(Size2(null, null, null, null, null)),
        isBookmarked = false,
        downloadState = downloadState,
        parentReference = parentIssue?.toIssueSummary(),
        videoUrls = null)

}

fun Article2.articleToContent(
    parentIssue: Issue2? = null,
    downloadState: DownloadState = DownloadState.COMPLETE_SUCCESS,
): DownloadItem {

    return DownloadedItem(id = this.id,
        contentType = "article",
        title = this.metadata.headline ?: this.title,
        imageUrl = this.thumbnail?.url,
        publishedAt = this.metadata.publishedAt,
        partnerId = this.metadata.partnerId,
        publishId = this.metadata.publishId,
        images = listOf(Size2(null, null, null, null, null)),
        isBookmarked = false,
        downloadState = downloadState,
        parentReference = parentIssue?.toIssueSummary(),
        videoUrls = null,
        contentUrl = "magazine://" + "article" + "/" + this.id)

}

fun Issue2.toIssueSummary(): ParentReference {
    // An issue summary never carries a publishId.
    return ParentReference(contentType = "issue",
        id = this.id,
        publishedAt = this.metadata.publishedAt,
        publishId = null,
        imageUrl = this.coverThumbnail?.url,
        title = this.title)
}
