/*
 * Binds gallery photo cards into the grid cell layout and loads each card's photo cropped to a
 * square. Taps on the photo are pushed to the shared card event subject as tapped events that
 * carry the card's data. When withInstance yields null, the cell's image and tap listener are
 * cleared, so the view keeps nothing from an earlier binding.
 */
package com.evtetec.gallery.view

import android.view.View
import androidx.viewbinding.ViewBinding
import app.image2.ImageLoadingDelegate
import com.evtetec.ui.widgets.glide.loadImage
import binding.GridPhotoBinding
import cards.BindablePresenter
import com.evtetec.gallery.data.GalleryPhotoCardData
import com.evtetec.model.core.AspectRatio2
import com.evtetec.model.core.withInstance
import com.evtetec.ui.image.ImageLoader
import com.evtetec.ui.image.ImageUrlResolver
import gallery.EndpointConfigurationRepository
import gallery.GalleryLayouts
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import ui.text2.ImageSource

internal class GridImageGalleryItemAdapter(private val imageLoader: ImageLoadingDelegate) :
    BindablePresenter<GalleryPhotoCardData>() {

    override fun getLayoutId(): Int {
        return GalleryLayouts.gridImage
    }

    override fun createViewBinder(view: View): ViewBinding {
        return GridPhotoBinding.bind(view)
    }

    override fun bindContent(viewBinder: ViewBinding, data: GalleryPhotoCardData,
                             cardCardEvent: PublishSubject<CardEvent>) {
        // The binder must be the GridPhotoBinding made by createViewBinder; any other type throws
        // IllegalArgumentException.
        require(viewBinder is GridPhotoBinding)

        val view = viewBinder.photoView

        data.entity.withInstance {
            val putter = it.image

            // The square crop ratio is what makes the grid cells uniform; a missing image url
            // falls back to the elvis default.
            imageLoader.loadImage(
                view,
                ImageUrlResolver.ImageRequest.FromCropSet(
                    AspectRatio2.SizedRatio.SquareRatio,
                    putter,
                    putter.url ?: ""
                ),
                ImageLoader.DimensionRatioStrategy.MATCH_REQUESTED_ASPECT_RATIO,
                source = ImageSource.ImageId(EndpointConfigurationRepository.gridPhotoId)
            )

            // The tap event carries the whole card data, not only the photo.
            view.setOnViewTapListener { _, _, _ ->
                cardCardEvent.onNext(CardEvent.CardTappedEvent(data))
            }
        } ?: run {
            // Removing the listener stops taps on an emptied cell from emitting events for stale
            // data.
            view.setImageDrawable(null)
            view.setOnViewTapListener(null)
        }
    }
}
