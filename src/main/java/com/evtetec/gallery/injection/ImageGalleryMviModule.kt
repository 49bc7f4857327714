/*
 * Supplies the gallery screen's dependencies from the launching Bundle: a required content id and
 * type, plus an optional initial photo position and garrazo flag. The id and type feed the default
 * view state, the first Initialize intent, the feature context and the activity-result stream. Two
 * couriers are built the same way, by wrapping a parent courier with a context builder's build
 * function. Event-bus streams turn activity results and Create events into GalleryIntent values
 * for the view model.
 */
package com.evtetec.gallery.injection

import android.app.Activity
import android.os.Bundle
import pinwheel.CardEvent
import com.evtetec.courier.BuilderContextCourier
import com.evtetec.courier.SendingCourier
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.ViewModelIntentSourceProvider
import com.evtetec.gallery.view.GalleryContent2
import com.evtetec.gallery.view.GalleryIntent
import com.evtetec.gallery.view.ImageGalleryView
import com.evtetec.gallery.viewmodel.BookmarkProcessingState
import com.evtetec.gallery.viewmodel.BookmarkState
import com.evtetec.gallery.viewmodel.ImageGalleryViewModel
import com.evtetec.gallery.viewmodel.ImageGalleryViewState
import com.evtetec.gallery.viewmodel.ViewState
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.model.core.FeatureContext
import app.event.ActivityResult
import app.event.Create
import app.event.EventBusSource
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import analytics.AnalyticsTracker
import app.android.StringResources
import app.gallery.ImageGalleryContext

class ImageGalleryMviModule :
    AndroidMviModule<GalleryIntent, ImageGalleryViewState, ImageGalleryView, ImageGalleryViewModel>(),
    ViewModelIntentSourceProvider {

    fun getContentId(bundle: Bundle): String {
        // getString returns null for an absent key, so a Bundle without CONTENT_ID fails here with
        // a clear message instead of carrying a null id into the view state.
        return bundle.getString("CONTENT_ID")
            ?: throw IllegalArgumentException("Missing attribute: CONTENT_ID")
    }

    fun getType(bundle: Bundle): String {
        return bundle.getString("TYPE") ?: throw IllegalArgumentException("Missing attribute: TYPE")
    }

    /**
     * Defaults to the first photo and no garrazo when the extras are absent.
     */
    fun getInitialPhotoPosition(bundle: Bundle): Int {
        return bundle.getInt("INITIAL_PHOTO_POSITION", 0)
    }

    fun isGarrazoEnabled(bundle: Bundle): Boolean {
        return bundle.getBoolean("ENABLE_GARRAZO", false)
    }

    fun createDefaultViewState(
        contentId: String,
        type: String
    ): ImageGalleryViewState {
        // Starts as a SuccessState holding an empty list, the given id and type, not bookmarked
        // and not processing a bookmark, so the view has a state before any load result arrives.
        return ImageGalleryViewState(
            ViewState.SuccessState(
                emptyList(),
                true,
                0,
                null,
                id = contentId,
                type = type,
                bookmarkState = BookmarkState.NOT_BOOKMARKED,
                bookmarkProcessingState = BookmarkProcessingState.NOT_PROCESSING,
            )
        )
    }

    fun provideImageGalleryContextBuilder(): ImageGalleryContext.ImageGalleryContextBuilder {
        return ImageGalleryContext.ImageGalleryContextBuilder()
    }

    fun provideGalleryCourier(
        galleryContextCourier: SendingCourier,
        featureContextBuilder: FeatureContext.FeatureContextBuilder
    ): SendingCourier {
        // The builder's build method is passed as a function reference, not as an already built
        // context.
        return BuilderContextCourier(
            galleryContextCourier,
            featureContextBuilder::build
        )
    }

    /**
     * Same wrapping as provideGalleryCourier, but it attaches the image gallery context builder to
     * the parent courier instead of the feature context builder.
     */
    fun provideGalleryCourierContext(
        parentCourier: SendingCourier,
        imageGalleryContextBuilder: ImageGalleryContext.ImageGalleryContextBuilder
    ): SendingCourier = BuilderContextCourier(
        parentCourier,
        imageGalleryContextBuilder::build
    )

    fun provideFeatureContextBuilder(contentId: String): FeatureContext.FeatureContextBuilder {
        // Content type and page name are both the fixed value "gallery", even when the bundle type
        // is "photo".
        return FeatureContext.FeatureContextBuilder()
            .setContentType("gallery")
            .setPageName("gallery")
            .setContentId(contentId)
    }

    fun createGalleryView(
        contentId: String,
        type: String,
        initialPhotoPosition: Int
    ): GalleryIntent {
        // Only the exact type "photo" opens a single photo, and any other value becomes a gallery.
        // For example, type "video" with position 3 yields ContentGallery(contentId, 3), whereas
        // provideActivityResultObservable throws for that type.
        return if (type == "photo") {
            GalleryIntent.Initialize(GalleryContent2.ContentPhoto(contentId))
        } else {
            GalleryIntent.Initialize(GalleryContent2.ContentGallery(contentId, initialPhotoPosition))
        }
    }

    /**
     * A PublishSubject delivers only items emitted after a subscriber attaches, so intents sent
     * before the view model subscribes are not replayed.
     */
    fun createViewEventSubject(): PublishSubject<GalleryIntent> = PublishSubject.create()

    fun createEventSubject(): PublishSubject<CardEvent> = PublishSubject.create()

    fun provideShareHelper(
        activityHelper: ActivityHelper,
        stringHelper: StringResources,
        shareApplicationData: AnalyticsTracker,
        courier: SendingCourier
    ): ShareHelper {
        return ShareHelper(
            activityHelper,
            stringHelper,
            shareApplicationData,
            courier
        )
    }

    fun provideActivityResultObservable(
        relay: EventBusSource,
        contentId: String,
        initialPhotoPosition: Int,
        type: String
    ): Observable<GalleryIntent> {
        // Only results carrying request code 12833 pass the filter, and all other activity results
        // on the bus are ignored.
        return relay.eventsOf(ActivityResult::class.java)
            .filter { it.requestCode == 12833 }
            .map {
                // The content is rebuilt for each result. An unknown type throws inside map, which
                // RxJava turns into onError, ending this stream.
                val content = when (type) {
                    "gallery" -> GalleryContent2.ContentGallery(contentId, initialPhotoPosition)
                    "photo" -> GalleryContent2.ContentPhoto(contentId)
                    else -> throw UnsupportedOperationException("type should be gallery or photo, instead it was $type")
                }

                // RESULT_OK retries loading the same content. Any other result code, cancellation
                // included, is reported as a return from the paywall.
                if (it.resultCode == Activity.RESULT_OK) {
                    GalleryIntent.Retry(content, true)
                } else {
                    GalleryIntent.ReturnFromPaywall(content)
                }
            }
    }

    fun provideBackPressedObservable(relay: EventBusSource): Observable<GalleryIntent> {
        // Each Create event on the relay becomes a Play intent, and the event's own data is
        // discarded.
        return relay.eventsOf(Create::class.java).map { GalleryIntent.Play }
    }
}
