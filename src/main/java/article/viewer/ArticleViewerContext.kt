package article.viewer

/** An [ArticleViewerContext] represent a context for our article viewer. */
data class ArticleViewerContext(
    /** The editorial id this context is describing.*/
    val editorialId: String,

    /** The editorial title.*/
    val editorialTitle: String,

    /** A numerical value representing the position within a list or collection
     * of components. */
    val contentPlacement: Int,

    /** Defines the source journey when navigating to the article viewer. */
    val startSource: String
)
