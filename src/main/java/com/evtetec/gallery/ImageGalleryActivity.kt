/*
 * Hosts the image gallery in a toolbar activity and forwards each activity result as an
 * ActivityResult system event before the default handling runs.
 */
package com.evtetec.gallery

import android.content.Intent
import app.event.ActivityResult
import com.evtetec.gallery.injection.ImageGalleryComponent
import com.evtetec.mvi.MviToolbarActivity

class ImageGalleryActivity : MviToolbarActivity<ImageGalleryComponent>() {
    override val toolbarId: Int get() = R.id.toolbar
    override val menuResId: Int get() = R.menu.image_gallery

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        sendSystemEvent(ActivityResult(requestCode, resultCode, data))
        super.onActivityResult(requestCode, resultCode, data)
    }
}
