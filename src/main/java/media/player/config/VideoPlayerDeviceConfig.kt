/*
 * Fixed tablet flag plus mutable orientation; phone landscape means a non-tablet with orientation
 * exactly 1.
 */
package media.player.config

data class VideoPlayerDeviceConfig(
    private val tablet: Boolean,
    var orientation: Int
) {
    fun isTablet(): Boolean = tablet

    fun isPhoneLandscape(): Boolean = !tablet
            && orientation == 1
}
