/*
 * Contract for reading caption style and font scale, observing changes to either, and releasing
 * the underlying resources with dispose.
 */
package app.playback.events

import androidx.media3.ui.CaptionStyleCompat
import io.reactivex.Observable

interface CaptionSettings {

    fun getSelectedStyleId() : Int

    fun dispose()

    fun getFontScale(): Float

    fun getUserStyleChanges(): Observable<CaptionStyleCompat>

    fun getFontScaleChanges() : Observable<Float>

    fun getUserStyle(): CaptionStyleCompat

}
