/*
 * Drives a full-screen photo gallery made of a ViewPager of images and a thumbnail carousel, with
 * an extra blank "go further" page added at the end whenever the gallery has an id. onLoad sets
 * the favorite icon and the carousel adapter, then either uses the gallery it was given or fetches
 * one by id; both paths end in setupPrefetchedGallery and initGallery, which clamp the start
 * position, load the pager, wire the like and share actions and track the screen. Page changes
 * arrive through onPageChangeListener or loadImage, which keep the carousel, HUD and top and
 * bottom sections in step and post viewing progress. These share the gallery, position, oldPos and
 * shouldShowHud state.
 */
package com.torsarex.ui.screen.fullphoto

import android.os.Bundle

import androidx.viewpager.widget.ViewPager

import com.torsarex.R
import com.torsarex.analytics.AnalyticsEvent
import com.torsarex.analytics.AnalyticsScreen
import com.torsarex.analytics.DelayedScreenTrackable
import com.torsarex.analytics.TorsaRexAnalytics
import com.torsarex.analytics.adobe.AdobeScreenContentBuilder
import com.torsarex.api.TorsaRexCallback
import com.torsarex.api.model.feed.Action
import com.torsarex.api.model.user.ContentViewBodyModel
import com.torsarex.app.AppPreferences
import com.torsarex.flow.Layout
import com.torsarex.model.CommonContentModel
import com.torsarex.model.image.CompositionModel
import com.torsarex.model.image.ImageModel
import com.torsarex.repo.CompositionRepository
import com.torsarex.repo.FeedRepository
import com.torsarex.repo.UserRepository
import com.torsarex.ui.adapter.GalleryCarouselAdapter
import com.torsarex.ui.adapter.ModelOnClickListener
import com.torsarex.ui.view.factory.ModelViewFactory
import com.torsarex.ui.view.factory.ModelViewType
import com.torsarex.ui.view.nav.Likeable
import com.torsarex.ui.view.nav.NavigationPresenter
import com.torsarex.util.LikeUtil
import com.torsarex.util.ShareIntentBuilder

import mortar.ViewPresenter

import retrofit2.Call
import retrofit2.Response

import timber.log.Timber

/**
 * Implements Likeable so the heart icon registered with navPresenter in initGallery toggles the
 * like on the current gallery.
 */
@Layout(R.layout.screen_full_photo)
class FullPhotoPresenter(
        private val id: String?, private var position: Int,
        var gallery: CompositionModel?,
        private val isGoFurther: Boolean,
        protected val viewFactory: ModelViewFactory,
        private val navPresenter: NavigationPresenter,
        val feedRepository: FeedRepository,
        private val userRepository: UserRepository,
        private val compositionRepository: CompositionRepository,
        private val appPrefs: AppPreferences,
        protected var analytics: TorsaRexAnalytics
) : ViewPresenter<FullPhoto>(), Likeable {

    /**
     * Whether the HUD should be visible; onPhotoTap flips it, and onPageSelected reads it when a
     * normal photo page is selected.
     */
    private var shouldShowHud = true
    /**
     * Assigned only in initGallery, so it cannot be read before a gallery has been set up.
     */
    private lateinit var shareIntentBuilder: ShareIntentBuilder
    /**
     * Last page handled, used to tell the scroll direction. Starting at Int.MAX_VALUE makes the
     * first selection of any page other than 0 count as a backward move.
     */
    private var oldPos = Integer.MAX_VALUE

    /**
     * Maps a tapped thumbnail to its pager page. A null or empty uri marks the go-further
     * placeholder and jumps to the last page. Otherwise every image whose uri matches sets the
     * page, so if two images share a uri the later one wins.
     */
    private val onClickListener = object : ModelOnClickListener<ImageModel> {
        override fun onClicked(model: ImageModel) {
            if (model.uri == null || model.uri!!.isEmpty()) {
                view!!.viewPager.currentItem = gallerySize - 1
            }

            gallery?.images?.forEachIndexed { i, image ->
                if (image.uri == model.uri) {
                    view!!.viewPager.currentItem = i
                }
            }
        }
    }
    /**
     * Each read builds a new trackable; nothing is tracked until the caller invokes trackScreen.
     */
    val screenEvent: DelayedScreenTrackable
        get() = object : DelayedScreenTrackable {
            override fun trackScreen() {
                analytics.trackScreen(AnalyticsScreen.GALLERY_RELATED, gallery, null)
            }
        }

    /**
     * Cancels outstanding repository calls when the view detaches; a cancelled fetch ends in
     * onError, which skips logging cancelled calls.
     */
    override fun dropView(view: FullPhoto) {
        super.dropView(view)
        feedRepository.cancelPendingRequests()
        compositionRepository.cancelPendingRequests()
    }

    /**
     * Returns a new list, so the gallery's own image list is not changed. When go further is
     * available, one blank model is appended, e.g. 5 images with an id give 6 items, matching
     * gallerySize. A null input gives an empty list with no placeholder.
     */
    private fun addGoFurtherIfNeeded(original: List<ImageModel>?): List<ImageModel> =
            original?.let {
                arrayListOf<ImageModel>().apply {
                    addAll(original)
                    if (isGoFurtherAvailable()) {
                        add(ImageModel().apply {
                            uri = ""
                            title = ""
                            caption = ""
                        })
                    }
                }
            } ?: emptyList()

    /**
     * Uses gallerySize, which counts the placeholder, so this is true only on that final extra
     * page.
     */
    private fun currentPageGoFurther(): Boolean =
            isGoFurtherAvailable() && view!!.viewPager.currentItem == gallerySize - 1

    /**
     * On success this replaces the gallery, fills the carousel and continues into
     * setupPrefetchedGallery. A failed response or a detached view drops the result.
     */
    private fun fetchGalleryById(galleryId: String) {
        compositionRepository.fetchCompositionWithId(galleryId, object : TorsaRexCallback<CompositionModel>() {
            override fun onComplete(response: Response<*>, model: CompositionModel?) {
                if (!response.isSuccessful || view == null) {
                    return
                }

                gallery = model
                view!!.setCarouselItems(addGoFurtherIfNeeded(gallery?.images))
                if (appPrefs.isLoggedIn && gallery?.id != null && gallery?.user != null) {
                    view!!.showFavoriteIcon()
                }
                setupPrefetchedGallery()
            }

            override fun onError(call: Call<*>?, throwable: Throwable) {
                call?.let {
                    if (!it.isCanceled) {
                        Timber.e(throwable, "Failed getting composition with id: %s", id)
                    }
                }
            }
        })
    }

    private fun getGalleryImages(): List<ImageModel>? = gallery?.images

    /**
     * Clamps the start position to the last real image, not the placeholder, e.g. 4 images and
     * position 7 give 3. With no images the position becomes -1.
     */
    private fun initGallery() {
        position = if (position < gallery?.images?.size ?: 0) {
            position
        } else {
            (gallery?.images?.size ?: 0) - 1
        }

        shareIntentBuilder = ShareIntentBuilder(gallery)
        view!!.loadPager(position)
        navPresenter.setLikeListener(this, view!!.heartIcon)
        navPresenter.setShareIntentBuilder(shareIntentBuilder)

        // Galleries without an id are not tracked here.
        if (gallery?.id != null) {
            trackScreen()
        }
    }

    /**
     * Posts reading progress only for galleries with an id and only for real image pages. The
     * go-further page index equals the image count, so it is skipped.
     */
    private fun postViewedContent(newPosition: Int) {
        val gallerySize = gallery?.images?.size ?: 0
        if (gallery?.id == null || gallerySize <= 0 || newPosition >= gallerySize) {
            return
        }

        //Only record progress that isn't behind what the user has already seen..
        var userViewProgress = gallery?.user?.progress ?: -1
        // A stored progress ahead of this page skips the post, while an equal value posts again. A
        // null user reads as -1, so any page passes this check.
        if (userViewProgress <= newPosition) {
            if (!appPrefs.isLoggedIn) {
                return
            }

            //and user is logged in, push the new value
            gallery?.user?.progress = newPosition
            val viewBody = ContentViewBodyModel().apply {
                progress = newPosition
                // Percentage is 1-based, e.g. page index 2 of 5 images gives (3 * 100) / 5 = 60.
                percent = ((newPosition + 1) * 100f) / gallerySize
                action = Action.look.name
                contentId = gallery?.id
            }

            Timber.d("Saving gallery progress: %d - %f", viewBody.progress, viewBody.percent)
            userRepository.postUserContentView(viewBody, null)
        }
    }

    private fun setupPrefetchedGallery() {
        if (view != null) {
            // A null isMagazineCover does not show the back button; only an explicit false does.
            if (gallery?.isMagazineCover == false) {
                view!!.showBackButtton()
            }

            initGallery()
        }
    }

    /**
     * The constructor flag picks between the related go-further screen and the plain photo screen.
     * The photo variant reads the clamped position, and getOrNull turns -1 into a null title.
     */
    private fun trackScreen() {
        if (isGoFurther) {
            val metadata = AdobeScreenContentBuilder()
                    .setLevelOneVar("photo")
                    .setLevelTwoVar(gallery?.title)
                    .setLevelThreeVar("go further")
                    .buildMetadata("photo: go further")
            analytics.trackScreen(AnalyticsScreen.GALLERY_RELATED, metadata)
        } else {
            val imgModel = gallery?.images?.getOrNull(position)
            val metadata = AdobeScreenContentBuilder()
                    .setLevelOneVar("photo")
                    .setLevelTwoVar(gallery?.title)
                    .setLevelThreeVar(imgModel?.title)
                    .buildMetadata("photo")
            analytics.trackScreen(AnalyticsScreen.GALLERY, gallery, metadata)
        }
    }

    /**
     * Number of pager pages: the real images plus one when go further is available.
     */
    val gallerySize: Int
        get() {
            var size = gallery?.images?.size ?: 0
            if (isGoFurtherAvailable()) size++
            return size
        }

    /**
     * Go-further availability depends only on the gallery having an id.
     */
    fun isGoFurtherAvailable(): Boolean = gallery?.id != null

    /**
     * newPosition must be a page index. The last page gets a blank placeholder model when go
     * further is available, and every other page indexes the image list directly.
     */
    internal fun loadImage(newPosition: Int) {
        val images = gallery?.images
        if (images.isNullOrEmpty()) {
            Timber.e(NullPointerException("Empty composition image list"),
                    "Invalid composition %s %s", gallery?.id, gallery?.title)
            return
        }

        val newPos = isGoFurtherAvailable() && newPosition == gallerySize - 1
        //At the end of the list with go further available,
        // use a blank go further image model instead of a gallery image.
        val img = if (newPos) {
            ImageModel().apply {
                uri = ""
                caption = ""
                title = ""
            }
        } else {
            gallery?.images?.get(newPosition)
        }

        if (img == null) {
            Timber.e(NullPointerException("Invalid composition image model"),
                    "Invalid composition %s %s", gallery?.id, gallery?.title)
            return
        }

        //Immediately scroll the carousel
        view!!.scrollToPosition(newPosition)
        // On the go-further page, tablets show the HUD in go-further mode and phones show the top
        // section, while the bottom section is removed. On the last real photo with the top
        // section still visible, such as when coming back from go further, the bottom section is
        // restored.
        when {
            newPosition == gallerySize - 1 && isGoFurtherAvailable() -> {
                if (navPresenter.isTablet) {
                    //newPosition == gallerySize - 1 means we're viewing Go Further; show the HUD.
                    view!!.showHUD(true)
                } else {
                    view!!.setTopSectionVisible()
                }
                view!!.setBottomSectionGone()
            }

            newPosition == gallerySize - 2 && isGoFurtherAvailable() && view!!.isTopSectionVisible() -> {
                view!!.setBottomSectionVisible()
            }
        }

        view!!.setCarouselPosition(newPosition)
        // Stored so the next onPageSelected can tell whether the move was forward or backward.
        oldPos = newPosition
        postViewedContent(newPosition)
    }

    override fun onLoad(savedInstanceState: Bundle?) {
        if (view == null) {
            return
        }

        //Deal with favorites
        if (appPrefs.isLoggedIn) {
            if (gallery?.id != null) {
                //Hide the favorite if user model is null
                if (gallery?.user != null) {
                    view!!.showFavoriteIcon()
                } else {
                    view!!.hideFavoriteIcon()
                }
            } else {
                view!!.hideFavoriteIcon()
            }
        } else {
            view!!.hideFavoriteIcon()
        }

        val imageAdapter = GalleryCarouselAdapter(
                viewFactory, onClickListener, ModelViewType.PHOTO_CAROUSEL, false)
        view!!.setPhotoCarouselAdapter(imageAdapter)

        //have a gallery, so carousel and layout will be accurate
        if (gallery != null) {
            view!!.setCarouselItems(addGoFurtherIfNeeded(gallery?.images))
        }

        if (gallery != null) {
            setupPrefetchedGallery()
        } else if (id != null) {
            fetchGalleryById(id)
        } else {
            Timber.e("FullPhoto view called without an ID or gallery passed in!")
        }
    }

    /**
     * Toggles the HUD when the photo is tapped; the view must be attached.
     */
    fun onPhotoTap() {
        if (view == null) {
            return
        }

        //Hide the HUD if it's shown, or if go further has its top section visible;
        // otherwise show it
        if (shouldShowHud || currentPageGoFurther() && view!!.isTopSectionVisible()) {
            shouldShowHud = false
            view!!.hideHUD()
        } else {
            shouldShowHud = true
            view!!.showHUD(currentPageGoFurther())
        }
    }

    /**
     * Fills caption, author and the 1-based item number for a real image. Indexing requires
     * newPosition to be below the image count, which is why the go-further page never reaches
     * this. A null caption or author leaves the previous text in place.
     */
    fun setBottomSectionContents(newPosition: Int) {
        val galleryImages = getGalleryImages()
        if (galleryImages == null || galleryImages[newPosition] == null) {
            return
        }

        view?.let { v ->
            val imageModel = getGalleryImages()?.get(newPosition)
            val caption = imageModel?.caption
            val author = imageModel?.credit?.name
            if (caption != null) v.setCaptionText(caption)
            if (author != null) v.setAuthorText(author)
            v.setItemNumberText((newPosition + 1).toString())
        }
    }

    fun shouldShowHud(): Boolean = shouldShowHud

    fun trackEvent(model: CommonContentModel) {
        analytics.trackEvent(AnalyticsEvent.GO_FURTHER, model, null)
    }

    /**
     * Like state comes from the gallery's look action.
     */
    override fun getLikeStatus(): Boolean = LikeUtil.isLiked(gallery, Action.look)

    /**
     * Without a gallery id and user model, nothing is toggled and false is returned.
     */
    override fun toggleLiked(): Boolean? {
        var liked = false
        if (gallery?.id != null && gallery?.user != null) {
            LikeUtil.onToggle(gallery!!, Action.look, userRepository, navPresenter, appPrefs)
            liked = getLikeStatus()
        }

        return liked
    }

    val onPageChangeListener: ViewPager.OnPageChangeListener =
            object : ViewPager.OnPageChangeListener {
                // Set to false after the first settled scroll so the start page is reported only
                // once.
                var first = true

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    //Treat the first settled scroll as a selection of the page it settled on
                    if (first && positionOffset == 0f && positionOffsetPixels == 0) {
                        onPageSelected(position)
                        first = false
                    }
                }

                // The ViewPager does not report the page it starts on, so onPageScrolled calls
                // this for the settled page on its first settled scroll.
                override fun onPageSelected(newPosition: Int) {
                    // Keeps a neighbouring thumbnail visible: page 0 scrolls to 0, a forward move
                    // scrolls one past the new page (oldPos 3 to 4 scrolls to 5), and a backward
                    // move scrolls one before it.
                    if (newPosition == 0) {
                        view!!.scrollToPosition(0)
                    } else if (newPosition > oldPos) {
                        view!!.scrollToPosition(newPosition + 1)
                    } else {
                        view!!.scrollToPosition(newPosition - 1)
                    }

                    view!!.setCarouselPosition(newPosition)

                    // Matches loadImage's go-further handling, except that the bottom section is
                    // hidden rather than set gone.
                    if (newPosition == gallerySize - 1 && isGoFurtherAvailable()) {
                        if (navPresenter.isTablet) {
                            //newPosition == gallerySize - 1 means we're viewing Go Further; show the HUD.
                            view!!.showHUD(true)
                        } else {
                            view!!.setTopSectionVisible()
                        }

                        view!!.hideBottomSection()
                    } else {
                        setBottomSectionContents(newPosition)
                        // Normal pages restore the HUD according to the last tap state.
                        if (shouldShowHud) {
                            view!!.showHUD(false)
                        } else {
                            view!!.hideHUD()
                        }
                    }

                    oldPos = newPosition
                    postViewedContent(newPosition)
                }

                // Scroll state changes are not used.
                override fun onPageScrollStateChanged(arg0: Int) {}
            }
}
