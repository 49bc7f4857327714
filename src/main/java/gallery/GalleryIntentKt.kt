/*
 * Builds an explicit intent that opens ImageGalleryActivity, passing content id, type, starting
 * photo position and a flag under fixed string keys the receiving activity must read back.
 */
package gallery

import android.content.Context
import android.content.Intent
import com.evtetec.gallery.ImageGalleryActivity

fun createGalleryIntent(
    context: Context,
    id: String,
    type: String,
    initialPhotoPosition: Int,
    enableGarrazo: Boolean
): Intent {
    val intent = Intent(context, ImageGalleryActivity::class.java)
    intent.putExtra("CONTENT_ID", id)
    intent.putExtra("TYPE", type)
    intent.putExtra("INITIAL_PHOTO_POSITION", initialPhotoPosition)
    intent.putExtra("ENABLE_GARRAZO", enableGarrazo)
    return intent
}
