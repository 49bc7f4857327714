package app.content5

/**
 * The action of the software-licence settings item: the licence screen's title and the file it
 * shows.
 */
data class SoftwareLicenseAction(
    override val id: String = "",
    val activityTitle: String?,
    val fileName: String?,
) : Identifiable
