package issues

import io.reactivex.Single

/**
 * Responsible for generating share links for issues
 */
fun interface IssueShareLinkSource {
    /**
     * Create a share link for a given issue.
     *
     * @param issueId the issue ID
     * @param title the issue title
     * @param pageNumber the issue page number
     * @param panelId the panel identifier
     * @return a [Single] that emits the link to be shared as a string
     */
    fun createShareLink(
        issueId: String,
        title: String,
        pageNumber: String,
        panelId: String,
    ): Single<String>
}
