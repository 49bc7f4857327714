package app.content2

/**
 * The header of a settings section: its title and description.
 */
data class TitleContent(
    override val id: String,
    override val title: String,
    val description: String?
) : BaseSettingsItem(title, description)
