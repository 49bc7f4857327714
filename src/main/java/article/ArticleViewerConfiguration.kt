package article

/**
 * As a data class, two configurations are equal exactly when their garrazoEnabled flags
 * match.
 */
data class ArticleViewerConfiguration(
    val garrazoEnabled: Boolean
)
