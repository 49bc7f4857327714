package app.settings2

/**
 * The e-mail a support setting opens, with its prefilled subject and body and the chooser title.
 */
data class ContactSupport(
    val email: String,
    val subjectLine: String,
    val bodyText: String,
    val chooserTitle: String
)
