/*
 * Binds gallery photo cards into the full photo layout. The photo is loaded to fit its own aspect
 * ratio, with a placeholder drawable given through the load listener. Taps on the photo are pushed
 * to the shared card event subject. Unlike the grid adapter, a non-instance reference is found by
 * a type check, which also smart-casts ref so its value can be read.
 */
package com.evtetec.gallery.view

import android.view.View
import androidx.viewbinding.ViewBinding
import app.image2.ImageLoadingDelegate
import com.evtetec.ui.widgets.glide.loadImage
import binding.PhotoBinding
import cards.BindablePresenter
import com.evtetec.gallery.data.GalleryPhotoCardData
import com.evtetec.model.core.AspectRatio2
import com.evtetec.model.core.ContentReference
import com.evtetec.model.core.Photo
import com.evtetec.ui.image.ImageLoader
import com.evtetec.ui.image.ImageUrlResolver
import gallery.EndpointConfigurationRepository
import gallery.GalleryLayouts
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import ui.text2.ImageSource

internal class ImageGalleryItemAdapter(private val imageLoader: ImageLoadingDelegate) :
    BindablePresenter<GalleryPhotoCardData>() {

    override fun getLayoutId(): Int {
        return GalleryLayouts.image
    }

    override fun createViewBinder(view: View): ViewBinding {
        return PhotoBinding.bind(view)
    }

    override fun bindContent(viewBinder: ViewBinding, data: GalleryPhotoCardData,
                             cardCardEvent: PublishSubject<CardEvent>) {
        // The binder must be the PhotoBinding from createViewBinder; any other type throws
        // IllegalArgumentException.
        require(viewBinder is PhotoBinding)

        val ref: ContentReference<Photo> = data.entity
        val view = viewBinder.photoView

        // Other reference kinds load no image: the view is cleared and its tap listener removed.
        if (ref is ContentReference.InstanceReference) {
            val putter = ref.value.image
            // The Fit ratio keeps the photo's proportions, and defaultUrl is passed as-is, so it
            // may be null here.
            imageLoader.loadImage(
                view,
                ImageUrlResolver.ImageRequest.FromCropSet(
                    AspectRatio2.Fit,
                    putter,
                    defaultUrl = putter.url
                ),
                ImageLoader.DimensionRatioStrategy.MATCH_REQUESTED_ASPECT_RATIO,
                source = ImageSource.ImageId(EndpointConfigurationRepository.photoId),
                loadListener = ImageLoader.Listener.Drawable(ImageSource.ImageId(EndpointConfigurationRepository.placeholderId ))
            )
            // Each tap emits a CardTappedEvent carrying the whole card data.
            view.setOnViewTapListener { _, _, _ ->
                cardCardEvent.onNext(CardEvent.CardTappedEvent(data))
            }
        } else {
            view.setImageDrawable(null)
            view.setOnViewTapListener(null)
        }
    }
}
