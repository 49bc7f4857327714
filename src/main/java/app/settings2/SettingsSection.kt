/*
 * A titled group of settings contents, empty by default, that serves as a SettingsElement.
 */
package app.settings2

import settingsmodel.SettingsElement

data class SettingsSection(
    val id: String,
    val title: String,
    val content: List<SettingsContent> = emptyList(),
    val description: String? = null
) : SettingsElement {
    override fun toString(): String = "Section(id=$id, title=$title, content=$content, description=$description)"
}
