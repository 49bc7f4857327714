/*
 * A location type with no fields.
 */
package app.playback

class MediaLocation {


    override fun hashCode(): Int {
        throw NullPointerException()
    }
}
