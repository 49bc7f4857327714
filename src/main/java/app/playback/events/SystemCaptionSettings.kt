/*
 * Implements CaptionSettings on top of Android's CaptioningManager. On construction it registers a
 * listener that pushes the current user style and scaled font size into PublishSubjects. Callers
 * observe these through the change streams and must call dispose to unregister the listener. The
 * font size is the resource base size multiplied by the system font scale.
 */
package app.playback.events

import android.content.Context
import android.view.accessibility.CaptioningManager
import androidx.media3.ui.CaptionStyleCompat
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SystemCaptionSettings(context: Context) : CaptionSettings {

    /**
     * Starts at 0, and nothing in this class reassigns it.
     */
    private var styleId = 0

    private val captioningManager =
        context.getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager

    private val userStyleSubject: PublishSubject<CaptionStyleCompat> = PublishSubject.create()
    private val fontScaleSubject: PublishSubject<Float> = PublishSubject.create()

    /**
     * Read once at construction; getDimension returns the dimension in pixels.
     */
    private val baseFontSize: Float = context.resources.getDimension(R.dimen.caption_base_font_size)

    private val captioningChangeListener =
        object : CaptioningManager.CaptioningChangeListener() {
            // Ignores the style it is passed and re-reads it through getUserStyle, so subscribers
            // receive the converted CaptionStyleCompat.
            override fun onUserStyleChanged(userStyle: CaptioningManager.CaptionStyle) {
                userStyleSubject.onNext(getUserStyle())
            }

            // Emits the scaled size rather than the raw factor. For example, with a 16 px base and
            // a system scale of 1.5, it emits 24.
            override fun onFontScaleChanged(fontScale: Float) {
                fontScaleSubject.onNext(getFontScale())
            }
        }

    /**
     * Registration happens on construction, so each instance stays registered with the system
     * service until dispose is called.
     */
    init {
        captioningManager.addCaptioningChangeListener(captioningChangeListener)
    }

    override fun getSelectedStyleId() = styleId

    override fun dispose() {
        captioningManager.removeCaptioningChangeListener(captioningChangeListener)
    }

    /**
     * hide() exposes the subject as a plain Observable, so callers cannot push values into it.
     */
    override fun getUserStyleChanges(): Observable<CaptionStyleCompat> {
        return userStyleSubject.hide()
    }

    override fun getFontScaleChanges(): Observable<Float> {
        return fontScaleSubject.hide()
    }

    // The system font scale is applied to the base caption size
    override fun getFontScale() = baseFontSize * captioningManager.fontScale

    /**
     * Converts the system's current caption style into Media3's CaptionStyleCompat each time it is
     * called.
     */
    override fun getUserStyle(): CaptionStyleCompat {
        return CaptionStyleCompat.createFromCaptionStyle(
            captioningManager.userStyle
        )
    }
}
