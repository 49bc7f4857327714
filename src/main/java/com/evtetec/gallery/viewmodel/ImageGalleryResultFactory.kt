/*
 * Turns each gallery screen intent into a stream of result actions for an MVI flow. Initialization
 * loads a whole gallery or a single photo by zipping the content request with the saved-state,
 * readiness and banner checks into one Initialize result. Failures are reported through the
 * courier and become an Error result. A forbidden response, unless it follows a return from the
 * paywall, is read for content in the HTTP error body, so a preview can be shown before a Paywall
 * result. Bookmark changes emit Close at once, then run the repository call, and emit Dismiss if
 * it fails.
 */
package com.evtetec.gallery.viewmodel

import app.gallery.GalleryCloseEvent
import app.gallery.GalleryPageEvent
import app.gallery.GalleryShareEvent
import app.gallery.GalleryViewEvent
import android.net.Uri
import com.evtetec.api.unison.raw.GalleryResponse
import com.evtetec.api.unison.raw.GalleryResponseJsonAdapter
import com.evtetec.api.unison.raw.PhotoResponse
import com.evtetec.api.unison.raw.PhotoResponseJsonAdapter
import com.evtetec.courier.SendingCourier
import com.evtetec.cuento.cfa.mapping.toGallery
import com.evtetec.cuento.cfa.mapping.toPhoto
import com.evtetec.extension.rx.justMaybe
import com.evtetec.extension.rx.justObservable
import com.evtetec.gallery.view.GalleryContent2 as GalleryContent
import com.evtetec.gallery.view.GalleryIntent
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.model.core.Access
import com.evtetec.model.core.ContentReference
import com.evtetec.model.core.FeatureContext
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.Metadata
import com.evtetec.model.core.Photo
import com.evtetec.mvi.MviProcessor
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import app.content.ContentApi
import app.content.UrlProvider
import errorstate.ErrorStateDefaults
import galteno.ProblemEvent
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import imagegallery.GalleryConfig
import imagegallery.ImageGalleryBannerRepository
import photos.PhotoContentTransformer
import com.evtetec.gallery.viewmodel.ImageGalleryAction as ImageGalleryResult
import retrofit2.HttpException

/**
 * Every Error result built here carries errorStateConfig, which defaults to the shared error title
 * and message with the flag set to true.
 */
class ImageGalleryResultFactory(
    private val imageGalleryRepository: ContentApi,
    private val photoContentCardTransformer: PhotoContentTransformer,
    private val meteringRepository: UrlProvider,
    private val oneIdRepository: OneIdRepository,
    private val moshi: Moshi,
    private val courier: SendingCourier,
    private val featureContextBuilder: FeatureContext.FeatureContextBuilder,
    private val imageGalleryBannerRepository: ImageGalleryBannerRepository,
    private val errorStateConfig: GalleryConfig = GalleryConfig(ErrorStateDefaults.ERROR_TITLE, ErrorStateDefaults.ERROR_MESSAGE, true)
) : MviProcessor<GalleryIntent, ImageGalleryResult> {

    /**
     * The when expression covers every GalleryIntent, so adding an intent type needs a branch
     * here. Most branches emit one fixed result and have no side effects. Initialize, Retry,
     * ReturnFromPaywall, the bookmark intents, DismissBanner and Cancel call repositories or send
     * events, and some of them emit several results.
     */
    override fun process(intent: GalleryIntent): Observable<ImageGalleryResult> = when (intent) {
        is GalleryIntent.Initialize -> buildInitialize(intent.content)
        is GalleryIntent.Pause -> Observable.just(ImageGalleryResult.Resume)
        is GalleryIntent.Back -> Observable.just(ImageGalleryResult.Back)
        is GalleryIntent.Load -> Observable.just(ImageGalleryResult.Bookmark)
        is GalleryIntent.Close -> Observable.just(ImageGalleryResult.Reload)
        is GalleryIntent.SaveState -> Observable.just(ImageGalleryResult.SaveState(intent.selectedItem))
        is GalleryIntent.Bookmark -> bookmarkGallery(intent.id, intent.type)
        is GalleryIntent.DeleteBookmark -> unBookmarkGallery(intent.id, intent.type)
        is GalleryIntent.Next -> Observable.just(ImageGalleryResult.Previous)
        is GalleryIntent.Play -> Observable.just(ImageGalleryResult.Retry)
        is GalleryIntent.Share -> Observable.just(
            ImageGalleryResult.Share(intent.title, buildShareText(intent.shareUrl, intent.title), intent.galleryId)
        )
        is GalleryIntent.Retry -> retry(intent.initializeContent, intent.fromPaywall)
        is GalleryIntent.Paywall -> Observable.just(ImageGalleryResult.Paywall(intent.galleryId, intent.fromUpsell))
        is GalleryIntent.DismissBanner -> fetchBannerUpsell(intent.upsell)
        is GalleryIntent.ReturnFromPaywall -> returnFromPaywall(intent.initializeContent)
        is GalleryIntent.GarrazoBottomSheet -> Observable.just(ImageGalleryResult.GarrazoBottomSheet(intent.show))
        is GalleryIntent.Cancel -> reportScreenLoad()
        is GalleryIntent.Previous -> Observable.just(ImageGalleryResult.Unlike)
        is GalleryIntent.MoveTo -> Observable.just(ImageGalleryResult.MoveTo(intent.selectedIndex))
        // Refresh is matched by equality rather than with is, so it is a single object and not a
        // class.
        GalleryIntent.Refresh -> Observable.just(ImageGalleryResult.Refresh)
        is GalleryIntent.OpenLink -> Observable.just(ImageGalleryResult.OpenDeeplink(Uri.parse(intent.uri)))
    }

    /**
     * fromPaywall is passed on so that a second forbidden response after the paywall ends in Error
     * rather than another preview and paywall.
     */
    private fun retry(content: GalleryContent, fromPaywall: Boolean): Observable<ImageGalleryResult> =
        buildInitialize(content, fromPaywall)

    /**
     * The retrieve methods already recover most errors, so this is the final net. Any error that
     * still reaches it is reported and replaced with an Error for the same content, so subscribers
     * never receive onError from initialization.
     */
    private fun buildInitialize(galleryContent: GalleryContent, fromPaywall: Boolean = false): Observable<ImageGalleryResult> =
        when (galleryContent) {
            is GalleryContent.ContentGallery -> retrieveGallery(galleryContent, fromPaywall)
            is GalleryContent.ContentPhoto -> retrievePhoto(galleryContent, fromPaywall)
        }
            .doOnError { courier.send(ProblemEvent(it)) }
            .onErrorReturnItem(ImageGalleryResult.Error(errorStateConfig, galleryContent))

    /**
     * The zip waits for all four Singles, and a failure of any of them fails the whole zip, except
     * isSaved, which falls back to false. The banner can show only when the user is not entitled
     * and the banner repository agrees. For example, entitled false and showBanner true on a
     * REQUIRES_LOGIN photo gives BannerState.Shown.Dismissed.
     */
    private fun retrievePhoto(photoContent: GalleryContent.ContentPhoto, fromPaywall: Boolean): Observable<ImageGalleryResult> =
        Single.zip<Photo, Boolean, Boolean, Boolean, ImageGalleryResult>(
            imageGalleryRepository.getArticle(photoContent.photoId),
            imageGalleryRepository.isSaved(photoContent.photoId, "photo").onErrorReturn { false },
            imageGalleryRepository.isReady(),
            imageGalleryBannerRepository.shouldDisplayBanner()
        ) { photo, bookmarked, entitled, showBanner ->
            trackGalleryMetadata(photo.title, photo.metadata)
            // A single photo still goes through the card transformer, wrapped as an
            // InstanceReference, so the view gets a one-card list.
            val cards = listOf(photoContentCardTransformer.transform(ContentReference.InstanceReference(photo)))
            // The share URL comes from photo.metadataText, and bookmarking is offered only when
            // isReady returned true.
            ImageGalleryResult.Initialize(
                cards,
                id = photoContent.photoId,
                type = "photo",
                bookmarkState = if (bookmarked) BookmarkState.BOOKMARKED else BookmarkState.NOT_BOOKMARKED,
                bookmarkingAvailable = entitled,
                bannerState = resolvePhotoAccess(photo, !entitled && showBanner),
                accessType = photo.metadata.access,
                title = photo.title,
                shareUrl = photo.metadataText
            )
        }
            .toObservable()
            .onErrorResumeNext { throwable: Throwable -> handlePhotoFetchError(throwable, fromPaywall, photoContent) }
            .doOnError { courier.send(ProblemEvent(it)) }

    // A forbidden response may still carry the photo, which is shown before the paywall.
    private fun handlePhotoFetchError(
        throwable: Throwable,
        fromPaywall: Boolean,
        photoContent: GalleryContent.ContentPhoto
    ): Observable<ImageGalleryResult> =
        if (isForbidden(throwable) && !fromPaywall) {
            // If nothing could be parsed, the Maybe is empty, the preview emits nothing, and only
            // the Paywall result follows. If parsing succeeds, the view receives a preview
            // Initialize with bookmarking off and then Paywall.
            photoErrorFallback(throwable)
                .flatMapObservable { photo: Photo ->
                    Observable.just<ImageGalleryResult>(
                        ImageGalleryResult.Initialize(
                            listOf(photoContentCardTransformer.transform(ContentReference.InstanceReference(photo))),
                            id = photoContent.photoId,
                            type = "photo",
                            bookmarkState = BookmarkState.NOT_BOOKMARKED,
                            bookmarkingAvailable = false,
                            accessType = photo.metadata.access,
                            preview = true
                        )
                    )
                }
                .onErrorReturn { error: Throwable ->
                    courier.send(ProblemEvent(error))
                    // Errors raised inside the preview stream, such as while building the card,
                    // end here. Because concatWith comes after this, the Paywall result is still
                    // emitted after the Error.
                    ImageGalleryResult.Error(errorStateConfig, photoContent)
                }
                .concatWith(Observable.just(ImageGalleryResult.Paywall(photoContent.photoId)))
        } else {
            // This branch covers non-forbidden errors, and forbidden ones when fromPaywall is
            // true. Either way, no paywall is shown again.
            courier.send(ProblemEvent(throwable))
            Observable.just(ImageGalleryResult.Error(errorStateConfig, photoContent))
        }

    /**
     * Parsing and mapping run as soon as this is called, inside the caller's onErrorResumeNext
     * function, and not when the Maybe is subscribed.
     */
    private fun photoErrorFallback(throwable: Throwable): Maybe<Photo> {
        val photoResponse = (throwable as? HttpException)?.parsePhotoResponse()
        // A null parse falls back to Maybe.empty(). This covers a non-HTTP error, a missing body, or the
        // adapter returning null.
        return photoResponse?.let { it.photo.toPhoto().justMaybe() } ?: Maybe.empty()
    }

    // Reads the error body of a failed request as a photo payload.
    private fun HttpException.parsePhotoResponse(): PhotoResponse? {
        // A new adapter is built on each call, and use closes the body source whether parsing
        // succeeds or throws.
        val adapter = PhotoResponseJsonAdapter(moshi)
        return response()?.errorBody()?.source()?.use { source ->
            val reader = JsonReader.of(source)
            val photoResponse = adapter.fromJson(reader)
            // After one value has been read, anything except the end of the document makes this
            // throw a JsonDataException, so a body holding more than one JSON value is rejected.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw JsonDataException("JSON document was not fully consumed.")
            }
            // This can be null when the body is a JSON null, and the caller treats that the same
            // as a missing body.
            photoResponse
        }
    }

    /**
     * After the Initialize result is emitted, the metering Completable is concatenated, so
     * metering is consumed only once the gallery has been delivered. The Completable emits no
     * items, and ofType widens the stream to the general result type.
     */
    private fun retrieveGallery(galleryContent: GalleryContent.ContentGallery, fromPaywall: Boolean): Observable<ImageGalleryResult> =
        Single.zip(
            imageGalleryRepository.getGallery(galleryContent.galleryId),
            imageGalleryRepository.isSaved(galleryContent.galleryId, "gallery").onErrorReturn { false },
            imageGalleryRepository.isReady(),
            imageGalleryBannerRepository.shouldDisplayBanner()
        ) { gallery: ImageGallery, bookmarked: Boolean, entitled: Boolean, showBanner: Boolean ->
            trackGalleryMetadata(gallery.title, gallery.metadata)
            // Each gallery photo becomes one card, in gallery order.
            val cards = gallery.photos.map { photoContentCardTransformer.transform(it) }
            val bookmarkState = if (bookmarked) BookmarkState.BOOKMARKED else BookmarkState.NOT_BOOKMARKED
            // The same access value sets accessType on the result and later decides, in
            // consumeForMetering, whether metering is consumed.
            val access = accessOf(gallery)
            // The arguments are positional in this order: cards, initial position, id, type,
            // bookmark state, bookmarking available and banner state, then access. shareUrl is
            // null when the gallery has no metadata.
            ImageGalleryResult.Initialize(
                cards,
                galleryContent.initialPhotoPosition,
                galleryContent.galleryId,
                "gallery",
                bookmarkState,
                entitled,
                resolveGalleryAccess(gallery, !entitled && showBanner),
                access,
                title = gallery.title,
                shareUrl = gallery.metadata?.canonicalUrl
            )
        }
            .flatMapObservable { result: ImageGalleryResult.Initialize ->
                Observable.concat(Observable.just(result), consumeForMetering(result.accessType, galleryContent).toObservable())
            }
            .ofType(ImageGalleryResult::class.java)
            .onErrorResumeNext { throwable: Throwable -> handleErrorFetchingGallery(throwable, fromPaywall, galleryContent) }
            .doOnError { courier.send(ProblemEvent(it)) }

    // A forbidden response may still carry the gallery, which is shown before the paywall.
    private fun handleErrorFetchingGallery(
        throwable: Throwable,
        fromPaywall: Boolean,
        galleryContent: GalleryContent.ContentGallery
    ): ObservableSource<out ImageGalleryResult> =
        if (isForbidden(throwable) && !fromPaywall) {
            // The gallery fallback can fail asynchronously through saveGallery. Such a failure
            // becomes Error followed by Paywall. An empty result yields Paywall only.
            galleryErrorFallback(throwable)
                .flatMapObservable { imageGallery: ImageGallery ->
                    val cards = imageGallery.photos.map { photoContentCardTransformer.transform(it) }
                    // The preview is never shown as bookmarked, has bookmarking turned off, and
                    // passes no banner state.
                    Observable.just<ImageGalleryResult>(
                        ImageGalleryResult.Initialize(
                            cards,
                            galleryContent.initialPhotoPosition,
                            galleryContent.galleryId,
                            "gallery",
                            BookmarkState.NOT_BOOKMARKED,
                            false,
                            accessType = accessOf(imageGallery),
                            preview = true
                        )
                    )
                }
                .onErrorReturn { error: Throwable ->
                    courier.send(ProblemEvent(error))
                    // This Error is still followed by the Paywall appended below.
                    ImageGalleryResult.Error(errorStateConfig, galleryContent)
                }
                .concatWith(Observable.just(ImageGalleryResult.Paywall(galleryContent.galleryId)))
        } else {
            // As in the photo path, errors that are not forbidden, and errors on a return from the
            // paywall, go straight to Error without a preview.
            courier.send(ProblemEvent(throwable))
            Observable.just(ImageGalleryResult.Error(errorStateConfig, galleryContent))
        }

    /**
     * The error body is parsed at call time. The gallery is emitted only after saveGallery has
     * succeeded, and the saved result is what gets shown.
     */
    private fun galleryErrorFallback(throwable: Throwable): Maybe<ImageGallery> {
        val galleryResponse = (throwable as? HttpException)?.parseGalleryResponse()
        // Unlike the photo fallback, the gallery parsed from the error body passes through
        // saveGallery before it is shown. A null parse, including a non-HTTP error, falls back to
        // Maybe.empty().
        return galleryResponse?.let { imageGalleryRepository.saveGallery(it.gallery.toGallery()).toMaybe() } ?: Maybe.empty()
    }

    // Reads the error body of a failed request as a gallery payload.
    private fun HttpException.parseGalleryResponse(): GalleryResponse? {
        // This has the same single-document check and source handling as the photo parser, but it
        // reads the body with the gallery response adapter.
        val adapter = GalleryResponseJsonAdapter(moshi)
        return response()?.errorBody()?.source()?.use { source ->
            val reader = JsonReader.of(source)
            val galleryResponse = adapter.fromJson(reader)
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw JsonDataException("JSON document was not fully consumed.")
            }
            galleryResponse
        }
    }

    /**
     * Only METERED content consumes metering. Every other access type completes at once, so no
     * metering call is made.
     */
    private fun consumeForMetering(accessType: Access, galleryContent: GalleryContent.ContentGallery): Completable =
        if (accessType == Access.METERED) {
            // A metering failure is reported and then swallowed, so the Initialize result already
            // emitted is not followed by an error.
            meteringRepository.getUrl(galleryContent.galleryId)
                .doOnError { courier.send(ProblemEvent(it)) }
                .onErrorComplete()
        } else {
            Completable.complete()
        }

    /**
     * Close reaches the view before the network call. GalleryPageEvent is sent when the repository
     * Completable is subscribed, and Next follows if it completes. On any failure the stream ends
     * with Dismiss, so a failed bookmark yields Close then Dismiss.
     */
    private fun bookmarkGallery(bookmarkId: String, bookmarkType: String): Observable<ImageGalleryResult> =
        Observable.just<ImageGalleryResult>(ImageGalleryResult.Close)
            .concatWith(
                imageGalleryRepository.getLinkForType(bookmarkId, bookmarkType)
                    .doOnSubscribe { courier.send(GalleryPageEvent) }
                    .andThen(Observable.just<ImageGalleryResult>(ImageGalleryResult.Next))
            )
            .onErrorReturn { _: Throwable -> ImageGalleryResult.Dismiss }

    /**
     * This mirrors bookmarkGallery, but calls getLink, sends GalleryShareEvent on subscription and
     * emits Unbookmark on success. A failure still yields Close then Dismiss.
     */
    private fun unBookmarkGallery(bookmarkId: String, bookmarkType: String): Observable<ImageGalleryResult> =
        Observable.just<ImageGalleryResult>(ImageGalleryResult.Close)
            .concatWith(
                imageGalleryRepository.getLink(bookmarkId, bookmarkType)
                    .doOnSubscribe { courier.send(GalleryShareEvent) }
                    .andThen(Observable.just<ImageGalleryResult>(ImageGalleryResult.Unbookmark))
            )
            .onErrorReturn { _: Throwable -> ImageGalleryResult.Dismiss }

    /**
     * Only the current login state is read, through firstOrError, which errors if the state stream
     * ends without a value. A logged-in user gets a full reload with fromPaywall true, and anyone
     * else gets Pause. Errors are not caught in this method.
     */
    private fun returnFromPaywall(initializeContent: GalleryContent): Observable<ImageGalleryResult> =
        oneIdRepository.state.firstOrError()
            .map { it.profile.isLoggedIn }
            .flatMapObservable<ImageGalleryResult> { loggedIn ->
                if (loggedIn) retry(initializeContent, true) else ImageGalleryResult.Pause.justObservable()
            }

    /**
     * The close event is sent when process runs, before anything subscribes to the returned
     * Observable.
     */
    private fun reportScreenLoad(): Observable<ImageGalleryResult> {
        courier.send(GalleryCloseEvent)
        return Observable.just(ImageGalleryResult.Pause)
    }

    /**
     * For example, title "Sunset" and URL "u" give "Sunset\nu". A null or blank title gives just
     * "u".
     */
    private fun buildShareText(shareUrl: String, title: String?): String = buildString {
        if (!title.isNullOrBlank()) {
            append(title)
            append("\n")
        }
        append(shareUrl)
    }

    private fun resolveGalleryAccess(gallery: ImageGallery, shouldDisplayBanner: Boolean): BannerState =
        when (accessOf(gallery)) {
            // The remaining count defaults to 0 when the gallery has no metering info. For
            // example, 3 articles remaining gives ContentMetering(3).
            Access.METERED -> BannerState.Shown.ContentMetering(gallery.metering?.remaining ?: 0)
            // The login banner shows only when the caller has already required both no entitlement
            // and the banner repository's approval.
            Access.REQUIRES_LOGIN -> if (shouldDisplayBanner) BannerState.Shown.Dismissed else BannerState.Hidden
            Access.REQUIRES_ENTITLEMENTS, Access.UNGATED -> BannerState.Hidden
        }

    /**
     * Photos never show the metering banner. Only REQUIRES_LOGIN can show a banner, and only when
     * the caller allows it.
     */
    private fun resolvePhotoAccess(photo: Photo, shouldDisplayBanner: Boolean): BannerState =
        when (photo.metadata.access) {
            Access.METERED, Access.REQUIRES_ENTITLEMENTS, Access.UNGATED -> BannerState.Hidden
            Access.REQUIRES_LOGIN -> if (shouldDisplayBanner) BannerState.Shown.Dismissed else BannerState.Hidden
        }

    /**
     * Unlike is emitted only after the dismissal Completable finishes. A dismissal error reaches
     * the subscriber, because this method does not recover from it.
     */
    private fun fetchBannerUpsell(upsell: Boolean): Observable<ImageGalleryResult> =
        imageGalleryBannerRepository.dismissBanner(upsell).andThen(Observable.just<ImageGalleryResult>(ImageGalleryResult.Unlike))

    // Sets the page name from the "category" taxonomy and reports the gallery view.
    private fun trackGalleryMetadata(title: String?, metadata: Metadata?) {
        // Only the first taxonomy entry of type "category" is used. For example, a category titled
        // "Sports" sets the page name "Sports:gallery". Without such an entry, the page name is
        // left unchanged.
        metadata?.taxonomy
            ?.firstOrNull { it.type == "category" }
            ?.let { featureContextBuilder.setPageName("${it.title}:gallery") }
        // A null title is reported as "no gallery name" and a missing publish date as an empty
        // string.
        courier.send(GalleryViewEvent(title ?: "no gallery name", metadata?.published ?: ""))
    }
}
