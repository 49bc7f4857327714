/*
 * Holds one mutable article viewer context, starting with "not applicable" placeholders and
 * placement zero.
 */
package article.viewer

class ArticleViewerContextHolder {
    var context: ArticleViewerContext = ArticleViewerContext(
        editorialId = "not applicable",
        editorialTitle = "not applicable",
        contentPlacement = 0,
        startSource = "not applicable"
    )

    companion object
}
