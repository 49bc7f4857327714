/*
 * Builds the gallery view model and the factories it depends on. provideViewModel registers a
 * constructing lambda in a factory and asks a ViewModelProvider scoped to the activity, so the
 * lambda runs only when the activity's store has no instance yet. The result factory gathers the
 * content, url, identity, banner, JSON and courier dependencies, and the view state factory pairs
 * a courier with the image gallery context builder.
 */
package com.evtetec.gallery.injection

import app.adapters.AdaptersByClass
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evtetec.courier.SendingCourier
import com.evtetec.gallery.viewmodel.ImageGalleryResultFactory
import com.evtetec.gallery.viewmodel.ImageGalleryViewModel
import com.evtetec.gallery.viewmodel.ImageGalleryViewState
import com.evtetec.gallery.viewmodel.ImageGalleryViewStateFactory
import com.evtetec.gallery.viewmodel.ViewEffectReducer
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.model.core.FeatureContext
import com.squareup.moshi.Moshi
import imagegallery.ImageGalleryBannerRepository
import photos.PhotoContentTransformer
import app.content.ContentApi
import app.content.UrlProvider
import app.gallery.ImageGalleryContext
import app.fragment.viewmodel.BreadcrumbListener
import app.fragment.viewmodel.ViewModelFactoryBuilder

class ImageGalleryViewModelModule {
    fun createPhotoAdapter(adapterDelegate: AdaptersByClass): PhotoContentTransformer {
        return PhotoContentTransformer(adapterDelegate)
    }

    fun createSideEffectFactory() = ViewEffectReducer()

    fun provideViewModel(
        activity: FragmentActivity,
        resultFactory: ImageGalleryResultFactory,
        viewStateFactory: ImageGalleryViewStateFactory,
        sideEffectFactory: ViewEffectReducer,
        defaultViewState: ImageGalleryViewState,
        exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadcrumbListener
    ): ImageGalleryViewModel {
        // The exception handler is wrapped so the view model receives a one-argument handler, and
        // every error it reports is tagged with ImageGalleryViewModel's class name.
        val viewModelProvider = { ImageGalleryViewModel(resultFactory, viewStateFactory, sideEffectFactory, defaultViewState, { exceptionHandler(ImageGalleryViewModel::class.java.name, it) }, breadCrumber) }
        val modelFactory = ViewModelFactoryBuilder()
            .addProvider(ImageGalleryViewModel::class.java, viewModelProvider)
            .build()
        // A repeated call for the same activity returns the stored instance, so values passed on
        // later calls do not reach it.
        return ViewModelProvider(activity, modelFactory).get(ImageGalleryViewModel::class.java)
    }

    fun createResultFactory(
        imageGalleryRepository: ContentApi,
        photoContentTransformer: PhotoContentTransformer,
        meteringRepository: UrlProvider,
        oneIdRepository: OneIdRepository,
        moshi: Moshi,
        imageGalleryBannerRepository: ImageGalleryBannerRepository,
        courier: SendingCourier,
        featureContextBuilder: FeatureContext.FeatureContextBuilder
    ): ImageGalleryResultFactory {
        // The arguments are positional and follow the constructor's order, not this method's
        // parameter order: the banner repository goes last, after courier and
        // featureContextBuilder.
        return ImageGalleryResultFactory(imageGalleryRepository, photoContentTransformer, meteringRepository, oneIdRepository, moshi, courier, featureContextBuilder, imageGalleryBannerRepository)
    }

    fun createViewStateFactory(
        courier: SendingCourier,
        imageGalleryContextBuilder: ImageGalleryContext.ImageGalleryContextBuilder
    ): ImageGalleryViewStateFactory {
        return ImageGalleryViewStateFactory(courier, imageGalleryContextBuilder)
    }
}
