package app.bradaro.model

/**
 * Download actions keyed by issue id; removal takes the same id and type pair.
 */
internal interface IssueActionSource {
    fun observeDownloaded(id: String): hs.w_2<Boolean>

    fun downloadIssue(id: String, type: String): hs.a_2

    fun removeIssueDownload(id: String, type: String): hs.a_2
}
