/*
 * Top holds media id, type and a params map; Bottom holds only a configured flag.
 */
package app.player.fullscreen

sealed class ContainerPosition {
    data class Top (
        val mediaId: String = "",
        val mediaType: String = "",
        val params: HashMap<String, Any> = hashMapOf<String, Any>()
    ): ContainerPosition()

    data class Bottom(
        val configured: Boolean = false
    ): ContainerPosition()
}
