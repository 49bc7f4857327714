package photos

import app.adapters.AdaptersByClass
import cards.CardPresenter
import com.evtetec.gallery.data.GalleryPhotoCardData
import com.evtetec.gallery.view.ImageGalleryItemAdapter
import com.evtetec.model.core.ContentReference
import com.evtetec.model.core.Photo
import pinwheel.PinwheelDataItem

/**
 * Turns a gallery's photo into the pager card that shows it, bound by the gallery's image item
 * adapter.
 */
class PhotoContentTransformer(private val adapterDelegate: AdaptersByClass) {

    @Suppress("UNCHECKED_CAST")
    fun transform(photo: ContentReference<Photo>): PinwheelDataItem<GalleryPhotoCardData> =
        PinwheelDataItem(
            GalleryPhotoCardData(photo),
            adapterDelegate.getItemAdapter(ImageGalleryItemAdapter::class.java) as CardPresenter<GalleryPhotoCardData>
        )
}
