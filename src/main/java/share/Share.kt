package share

/**
 * What is handed to the share sheet: a title, an optional line of text and the link.
 */
data class Share(
    val title: String? = null,
    val description: String? = null,
    val url: String = ""
) {
    /**
     * The text the receiving app gets: the description and the link, blank parts left out.
     */
    val text: String
        get() = listOfNotNull(description?.takeIf { it.isNotBlank() }, url.takeIf { it.isNotBlank() })
            .joinToString(" ")
}
