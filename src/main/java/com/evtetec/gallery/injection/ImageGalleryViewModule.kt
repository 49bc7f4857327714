/*
 * Dagger module that supplies the image gallery view and its collaborators. It sets up two
 * parallel card-adapter chains: an unqualified one, where ImageGalleryItemAdapter goes into
 * AdaptersByClass and then CardAdapter, and a "grid" one, where GridImageGalleryItemAdapter
 * follows the same steps. Both item adapters take the unqualified ImageLoadingDelegate binding,
 * and both card adapters take the PublishSubject<CardEvent> binding. provideView then combines
 * both chains with the resource and menu helpers, the content id, the enabled flag, connectivity
 * and bookmark settings into one ImageGalleryView.
 */
package com.evtetec.gallery.injection

import android.app.Application
import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import app.adapters.AdaptersByClass
import app.android.ColorResolver
import app.android.DrawableResolver
import app.android.StringResources
import app.image2.ImageLoadingDelegate
import com.evtetec.ConnectivityService
import com.evtetec.courier.SendingCourier
import com.evtetec.gallery.view.AvailabilityCheck
import com.evtetec.gallery.view.GalleryIntent
import com.evtetec.gallery.view.GridImageGalleryItemAdapter
import com.evtetec.gallery.view.ImageGalleryItemAdapter
import com.evtetec.gallery.view.ImageGalleryView
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.view.helper.activity.ActivityHelper2
import com.evtetec.mvi.view.helper.activity.MenuHelper
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Named
import pinwheel.CardEvent
import imagegallery.BookmarkMessaging
import ui.cards.CardAdapter

@Module
internal class ImageGalleryViewModule {

    /**
     * Built from the Application and passed to the view in provideView.
     */
    @Provides
    fun provideConnectivityService(application: Application) =
        ConnectivityService(application)

    @Provides
    fun provideGridImageGalleryItemAdapter(imageLoader: ImageLoadingDelegate) =
        GridImageGalleryItemAdapter(imageLoader)

    /**
     * The "grid" qualifier keeps this AdaptersByClass apart from the unqualified one in
     * provideItemDelegate, since Dagger rejects two unqualified bindings of the same type.
     */
    @Provides
    @Named("grid")
    fun provideGridItemDelegate(gridImageGalleryItemAdapter: GridImageGalleryItemAdapter) =
        AdaptersByClass(listOf(gridImageGalleryItemAdapter))

    /**
     * Uses the grid delegate; provideView receives both this adapter and that delegate.
     */
    @Provides
    @Named("grid")
    fun provideGridCardAdapter(
        @Named("grid") delegate: AdaptersByClass,
        pinwheelCardEventPublishSubject: PublishSubject<CardEvent>
    ): CardAdapter =
        CardAdapter(delegate, pinwheelCardEventPublishSubject)

    /**
     * Unqualified delegate, used by provideCardAdapter.
     */
    @Provides
    fun provideItemDelegate(imageGalleryItemAdapter: ImageGalleryItemAdapter) =
        AdaptersByClass(listOf(imageGalleryItemAdapter))

    @Provides
    fun provideItemAdapter(imageLoader: ImageLoadingDelegate) = ImageGalleryItemAdapter(
        imageLoader
    )

    @Provides
    fun provideCardAdapter(
        delegate: AdaptersByClass,
        pinwheelCardEventPublishSubject: PublishSubject<CardEvent>
    ): CardAdapter = CardAdapter(delegate, pinwheelCardEventPublishSubject)

    /**
     * The arguments do not follow the parameter order: menuHelper goes before toolbarHelper, and
     * savedStateRegistry comes after courier. adapter and gridAdapter are both CardAdapter, so
     * swapping them would still compile. The two-argument exceptionHandler is narrowed to a
     * one-argument callback for the view.
     */
    @Provides
    fun provideView(
        exceptionHandler: (String, Throwable) -> Unit,
        adapter: CardAdapter,
        @Named("grid") gridAdapter: CardAdapter,
        @Named("grid") gridAdapterDelegate: AdaptersByClass,
        stringHelper: StringResources,
        colorHelper: ColorResolver,
        drawableHelper: DrawableResolver,
        toolbarHelper: ActivityHelper2,
        menuHelper: MenuHelper,
        fragmentManager: FragmentManager,
        menuItemEventPublisher: PublishSubject<GalleryIntent>,
        activityHelper: ActivityHelper,
        contentId: String,
        isEnabled: Boolean,
        connectivityService: ConnectivityService,
        savedStateRegistry: SavedStateRegistry,
        bookmarkPredicate: AvailabilityCheck,
        imageGalleryBookmarkMessaging: BookmarkMessaging,
        courier: SendingCourier
    ): ImageGalleryView =

        ImageGalleryView(
            adapter,
            gridAdapter,
            gridAdapterDelegate,
            stringHelper,
            colorHelper,
            drawableHelper,
            menuHelper,
            toolbarHelper,
            fragmentManager,
            menuItemEventPublisher,
            activityHelper,
            contentId,
            isEnabled,
            connectivityService,
            bookmarkPredicate,
            imageGalleryBookmarkMessaging,
            courier,
            savedStateRegistry,
            // Errors from the view are reported tagged with the view's class name.
            { throwable: Throwable ->
                exceptionHandler(ImageGalleryView::class.java.name, throwable)
            }
        )
}
