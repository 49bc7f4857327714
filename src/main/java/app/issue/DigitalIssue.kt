/*
 * Groups an issue's feature and entity digests and counts them together.
 */
package app.issue

data class DigitalIssue(
    val features: List<IssueArticleDigest> = emptyList(),
    val entities: List<IssueArticleDigest> = emptyList()
) {
    /**
     * Summed once at construction, since both lists are read-only vals.
     */
    val size = features.size + entities.size
    fun isEmpty() = size == 0
}
