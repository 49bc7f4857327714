/*
 * Gives every plugin the same fixed name and ignores the plugin passed in.
 */
package app.plugins

object PluginDefaults {
    fun getDefaultName(plugin: PlayerPlugin): String = "undefined"
}
