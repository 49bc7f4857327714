/*
 * Renders gallery view state onto an inflated activity binding and turns user actions into
 * GalleryIntent values. Intents come from the merged intentSources list (pager card taps, the menu
 * publisher, caption expand and collapse events, an internal subject fed by click listeners set
 * during rendering, and grid sheet card events) and from produceIntent calls in the page callback
 * and caption link spans. Rendering enters through renderWithSavedState, which sends success
 * states through renderLoaded to the pager, caption, counters, sheets, banner and menu, and error
 * states to showError. App bar show and hide steps are timed with a main-looper Handler and 300 ms
 * delays. cancelPendingAnimations clears those callbacks before new ones are scheduled and on
 * stop.
 */
package com.evtetec.gallery.view

import app.adapters.AdaptersByClass
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.text.bold
import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import androidx.viewpager2.widget.ViewPager2
import pinwheel.CardEvent
import ui.cards.CardAdapter
import com.evtetec.ConnectivityService
import com.evtetec.courier.SendingCourier
import com.evtetec.extensions.setGone
import com.evtetec.extensions.setInvisible
import com.evtetec.extensions.setTextOrHidden
import com.evtetec.extensions.show2
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.toStyling
import com.evtetec.extensions.updateExpandableText
import com.evtetec.gallery.ImageGridGalleryFragment
import com.evtetec.gallery.data.BookmarkMenuData
import com.evtetec.gallery.data.GalleryPhotoCardData
import imagegallery.BookmarkMessaging as ImageGalleryBookmarkMessaging
import com.evtetec.gallery.databinding.ActivityImageGalleryBinding
import com.evtetec.gallery.viewmodel.BannerState
import com.evtetec.gallery.viewmodel.BookmarkProcessingState
import com.evtetec.gallery.viewmodel.BookmarkState
import com.evtetec.gallery.viewmodel.ImageGalleryViewState
import com.evtetec.gallery.viewmodel.ViewState
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.model.core.ContentReference
import com.evtetec.model.core.Contribution
import com.evtetec.model.core.Contributor
import com.evtetec.model.core.Photo2
import com.evtetec.model.core.contributionLabel
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.mvi.view.helper.activity.ActivityHelper2
import com.evtetec.mvi.view.helper.activity.MenuHelper
import com.evtetec.navigation.FragmentArguments
import com.evtetec.widget.expandabletext.ExpandableTextEvent
import com.evtetec.widget.styleabletext.StylingInfo
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.gallery.GalleryMode
import gallery.R
import app.android.ColorResolver
import app.android.DrawableResolver
import app.android.StringResources
import app.android.appendColoredBold
import app.android.appendSpace
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import garrazo.newInstance

/**
 * Android-specific view for the Image Gallery MVI implementation. Responsible for routing view
 * events to [GalleryIntent] implementations and rendering [ImageGalleryViewState] changes to the view.
 */
@Suppress("LongParameterList", "unused")
class ImageGalleryView(
    private val mainAdapter: CardAdapter,
    private val gridAdapter: CardAdapter,
    private val gridAdapterDelegate: AdaptersByClass,
    private val stringHelper: StringResources,
    private val colorHelper: ColorResolver,
    private val drawableHelper: DrawableResolver,
    private val menuHelper: MenuHelper,
    private val toolbarHelper: ActivityHelper2,
    private val fragmentManager: FragmentManager,
    private val menuItemEventPublisher: PublishSubject<GalleryIntent>,
    private val activityHelper: ActivityHelper,
    private val itemId: String,
    private val showGarrazo: Boolean,
    private val connectivityService: ConnectivityService,
    private val bookmarkPredicate: AvailabilityCheck,
    private val imageGalleryBookmarkMessaging: ImageGalleryBookmarkMessaging,
    private val courier: SendingCourier,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit
) : AndroidBindingMviView<ActivityImageGalleryBinding, GalleryIntent, ImageGalleryViewState>(
    savedStateRegistry,
    savedStateKey,
    exceptionHandler
) {

    /**
     * The base class inflates the layout through this factory; getInflater returns the same
     * reference.
     */
    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ActivityImageGalleryBinding =
        ActivityImageGalleryBinding::inflate
    /**
     * Carries intents from listeners attached during rendering: error retry, banner taps and
     * banner dismissal. It is one of the intentSources, so its values reach the same stream as the
     * other intents.
     */
    private val intentSubject3: PublishSubject<GalleryIntent> = PublishSubject.create()

    /**
     * Bound to the main looper, so the delayed runnables below touch views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One of the callbacks that cancelPendingAnimations removes; when it runs it produces a Close
     * intent.
     */
    private val hideLoadingTask = Runnable { produceIntent(GalleryIntent.Close) }
    /**
     * Reuses a sheet already registered under the tag, such as one the FragmentManager re-added
     * after recreation, so a second instance is not shown; otherwise a new one is created. It is
     * created on first access, and intentSources touches it.
     */
    private val gridGalleryFragment by lazy {
        fragmentManager.findFragmentByTag("GridGalleryViewerBottomSheetFragment") as? ImageGridGalleryFragment
            ?: ImageGridGalleryFragment()
    }

    /**
     * Posted by showAppBarAfterDelay and run 300 ms later to play the show animations.
     */
    private val showAppBarRunnable = Runnable { revealContent() }
    /**
     * Posted by animateAppBarIn 300 ms after the hide animations start, so the switch to
     * fullscreen follows them.
     */
    private val hideAppBarRunnable = Runnable { activityHelper.setFullscreen(true) }

    /**
     * Set only when this view creates the garrazo sheet itself; it stays null when a fragment was
     * already registered under itemId.
     */
    private var garrazoSheet: BottomSheetDialogFragment? = null

    fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ActivityImageGalleryBinding =
        viewBindingFactory

    /**
     * Because this is a getter, each read builds new observables and forces the lazy grid fragment
     * into existence; contentTappedIntent reads binding, so the list can only be built once the
     * binding exists.
     */
    override val intentSources: List<Observable<out GalleryIntent>> get() = listOf(
        galleryTappedIntent(),
        menuItemEventPublisher,
        contentTappedIntent(),
        intentSubject3,
        gridGalleryFragment.cardEvents()
    )

    /**
     * The intent depends on the app bar's visibility at the moment of the tap: visible yields
     * Close, while invisible or gone yields Load.
     */
    private fun galleryTappedIntent() = mainAdapter.observeCardEvents()
        .ofType(CardEvent.CardTappedEvent::class.java)
        .map {
            val isVisible = binding.appBar.visibility == View.VISIBLE
            if (isVisible) {
                GalleryIntent.Close
            } else {
                GalleryIntent.Load
            }
        }

    /**
     * A collapsed caption maps to Back and an expanded one to Pause; the two event types are the
     * only cases handled.
     */
    private fun contentTappedIntent() = binding.caption.getDistinctEvents().map {
        when (it) {
            is ExpandableTextEvent.CollapsedEvent -> GalleryIntent.Back
            is ExpandableTextEvent.ExpandedEvent -> GalleryIntent.Pause
        }
    }

    /**
     * Removes every scheduled runnable so no delayed app bar change runs after the view stops.
     */
    override fun onStopped() {
        cancelPendingAnimations()
    }

    override fun onBound() {
        binding.toolbar.setTitle(null)
        toolbarHelper.showUpOnly()
        // Attaches mainAdapter and registers the page callback; renders later rely on the pager
        // having this adapter.
        setupViewPager()
    }

    /**
     * The bundle is not read here; only the content of the state picks the render path.
     */
    override fun renderWithSavedState(viewState: ImageGalleryViewState, bundle: Bundle?) {
        when (val content = viewState.content) {
            is ViewState.SuccessState -> renderLoaded(content)
            is ViewState.ErrorState -> showError(content)
        }
    }

    private fun showError(content: ViewState.ErrorState) {
        // Pending reveals or fullscreen switches are cleared so none runs over the error screen.
        cancelPendingAnimations()
        binding.errorView.errorViewButton.showOrGone(content.config.buttonText)
        // Retry hands content.initializeContent back through intentSubject3, so the retried load
        // uses the error state's own value.
        binding.errorView.errorViewButton.setOnClickListener { intentSubject3.onNext(GalleryIntent.Retry(content.initializeContent)) }

        binding.errorView.errorViewTitle.setText(content.config.title)
        binding.errorView.errorViewMessage.setText(content.config.message)
        // The error view and the app bar are made visible together, whatever the app bar state was
        // before.
        showContentViews()
    }

    private fun renderLoaded(content: ViewState.SuccessState) {
        // Hides the error view first, so a success render replaces an earlier error. Only a
        // GalleryPhotoCardData selection is rendered; any other selected type leaves the rest of
        // the screen as it was.
        hideContentRoot()
        when (val photo = content.selectedItem) {
            is GalleryPhotoCardData -> {
                mainAdapter.submitList(content.photoList)
                bindPhotoCard(photo, content.collapseCaption)
                bindPhotoCount(content)
                showGarrazoSheet(content)

                // The jump is made only when the position differs and without smooth scroll; a
                // jump still fires onPageSelected, which produces SaveState with the new index.
                if (binding.galleryViewPager.currentItem != content.selectedItemPosition) {
                    binding.galleryViewPager.setCurrentItem(content.selectedItemPosition, false)
                }
                // When showMainUI is true the reveal is scheduled; when false animateAppBarIn
                // plays the hide animations, and only if the app bar is visible.
                if (content.showMainUI) {
                    showAppBarAfterDelay()
                } else {
                    animateAppBarIn()
                }
                bindBanner(content.bannerState, content.id)
                updateMenu(content)
                updateGridGallery(content)

                // The cast holds because shouldShowToast has just checked the messaging type.
                // After the snackbar, a Refresh intent is produced.
                if (shouldShowToast(content)) {
                    showSnackbar(
                        content.bookmarkState,
                        imageGalleryBookmarkMessaging as ImageGalleryBookmarkMessaging.ShowToast
                    )
                    produceIntent(GalleryIntent.Refresh)
                }
            }
        }
    }

    private fun updateGridGallery(content: ViewState.SuccessState) {
        // With the grid off, the sheet is dismissed only when its dialog is showing; a sheet that
        // was never shown is left alone.
        if (!content.showGridGallery) {
            if (gridGalleryFragment.dialog?.isShowing == true) {
                gridGalleryFragment.dismiss()
            }
            return
        }

        // Adapters and data are pushed on every render, with an empty title when the state has
        // none. The sheet is shown under the same tag that the lazy lookup searches, so a
        // recreated view finds it.
        gridGalleryFragment.setAdapters(gridAdapter, gridAdapterDelegate)
        gridGalleryFragment.showPhotos(content.title ?: "", content.photoList)
        gridGalleryFragment.showSheetIfNeeded("GridGalleryViewerBottomSheetFragment", fragmentManager)
    }

    private fun showGarrazoSheet(content: ViewState.SuccessState) {
        if (!content.showGarrazo) return
        // The garrazo sheet is tagged with itemId. A fragment already registered under that
        // tag stops a new instance from being created.
        val sheet = fragmentManager.findFragmentByTag(itemId)

        if (garrazoSheet == null && sheet == null) {
            // A missing title becomes an empty string.
            garrazoSheet = newInstance(
                garrazoStyle = FragmentArguments.Garrazo.GarrazoHeaderStyle.FULL,
                uuid = itemId,
                title = content.title.orEmpty()
            )
        }
        // The sheet is shown on a render with showGarrazo set when garrazoSheet is non-null and
        // not already added. If only an existing fragment is registered under itemId, the field
        // stays null and nothing is shown.
        garrazoSheet?.showSheetIfNeeded(itemId, fragmentManager)
    }

    /**
     * Both conditions must hold: the state asks for the message and the injected messaging is the
     * ShowToast variant that carries the texts and helper.
     */
    private fun shouldShowToast(content: ViewState.SuccessState) =
        content.showToastMessage && imageGalleryBookmarkMessaging is ImageGalleryBookmarkMessaging.ShowToast

    private fun updateMenu(content: ViewState.SuccessState) {
        // PROCESSING is checked first, so an item that is bookmarked and processing shows only the
        // in-progress title. A bookmarked item gets the bookmarked texts and icon; any other state
        // gets the bookmark texts and icon.
        val bookmarkData = if (content.bookmarkProcessingState == BookmarkProcessingState.PROCESSING) {
            BookmarkMenuData(title = stringHelper.getString(R.string.bookmark_in_progress))
        } else if (content.bookmarkState == BookmarkState.BOOKMARKED) {
            BookmarkMenuData(
                stringHelper.getString(R.string.bookmarked_title),
                R.drawable.ic_bookmarked,
                stringHelper.getString(R.string.bookmarked_description)
            )
        } else {
            BookmarkMenuData(
                stringHelper.getString(R.string.bookmark_title),
                R.drawable.ic_bookmark,
                stringHelper.getString(R.string.bookmark_description)
            )
        }

        // listOfNotNull drops the bookmark and grid entries when their builders return null, so
        // those items are left out of the list passed to the helper.
        menuHelper.updateMenuItems(
            listOfNotNull(
                MenuHelper.MenuItemProperties(
                    id = R.id.menu_share,
                    showItem = !content.shareUrl.isNullOrEmpty(),
                    clickListener = getContentMenuListener(content)
                ),
                bookmarkMenuEntry(content, bookmarkData),
                getGarrazoClickListener(content)
            )
        )
    }

    /**
     * A null shareUrl gets a listener that returns false, so the click is not consumed. The share
     * item is shown only for a non-empty URL, so an empty URL gets the Share listener but stays
     * hidden.
     */
    private fun getContentMenuListener(content: ViewState.SuccessState) =
        if (content.shareUrl != null) {
            menuClickListener(GalleryIntent.Share(content.title, content.shareUrl, content.id))
        } else {
            MenuItem.OnMenuItemClickListener { false }
        }

    private fun bookmarkMenuEntry(
        content: ViewState.SuccessState,
        bookmarkData: BookmarkMenuData
    ): MenuHelper.MenuItemProperties? {
        // The entry exists when the availability check passes or the content type is exactly
        // "gallery"; otherwise it is null and dropped from the menu list.
        return if (bookmarkPredicate() || content.type == "gallery") {
            MenuHelper.MenuItemProperties(
                id = R.id.menu_bookmark,
                showItem = content.showBookmark,
                clickListener = menuClickListener(bookmarkIntent(content)),
                title = bookmarkData.title,
                drawableOverload = bookmarkData.icon,
                showProgressBar = content.bookmarkProcessingState == BookmarkProcessingState.PROCESSING,
                contentDescription = bookmarkData.contentDescription
            )
        } else {
            null
        }
    }

    /**
     * collapseCaption true leads to bindExpandedCaption, whose arguments collapse the caption, use
     * the collapsed background and set the guideline to 0.5; false takes the opposite set with the
     * guideline at 0.0.
     */
    private fun bindPhotoCard(photo: GalleryPhotoCardData, collapseCaption: Boolean) {
        if (collapseCaption) {
            bindExpandedCaption(photo)
        } else {
            bindCollapsedCaption(photo)
        }

        val photoDetails = getPhotoDetails(photo)

        binding.photoTitle.setTextOrHidden(photoDetails?.title)
        binding.contributor.setTextOrHidden(formatContributors(photoDetails?.metadata?.contributors.orEmpty()))
        // The divider copies the contributor line's visibility, so it hides with an empty
        // contributor text.
        binding.contributorDivider.visibility = binding.contributor.visibility
        // The disclaimer shows only when the flags hold that exact string; missing details,
        // metadata or flags give false and hide it.
        binding.disclaimer.showOrGone(photoDetails?.metadata?.flags?.contains("disclaimer:yourshot") == true)
    }

    private fun bindExpandedCaption(photo: GalleryPhotoCardData) {
        bindCaption(
            R.drawable.caption_background_collapsed,
            false,
            0.5f,
            true,
            getPhotoDetails(photo)
        )
    }

    private fun bindCollapsedCaption(photo: GalleryPhotoCardData) {
        bindCaption(
            R.drawable.caption_background_expanded,
            true,
            0.0f,
            false,
            getPhotoDetails(photo)
        )
    }

    /**
     * Only an InstanceReference carries a Photo2; any other reference gives null, and the
     * null-tolerant calls then hide the title and contributors and clear the caption.
     */
    private fun getPhotoDetails(photo: GalleryPhotoCardData): Photo2? {
        val entity = photo.entity
        return if (entity is ContentReference.InstanceReference) {
            entity.value
        } else {
            null
        }
    }

    /**
     * Contributors are grouped by contribution, in order of first appearance, and the groups are
     * joined with ". ". Example: A and B with contribution X and C with OTHER give the label of X,
     * then "A, B", then ". C", where OTHER gets no label. An empty list gives an empty string.
     */
    private fun formatContributors(contributors: List<Contributor>) = contributors.groupBy(
        Contributor::contribution
    ).entries.joinToString(separator = ". ") { (contribution, slice) ->
        val contributorNames = slice.asSequence()
            .map(Contributor::name)
            .joinToString(separator = ", ")

        if (contribution == Contribution.OTHER) {
            contributorNames
        } else {
            "${contribution.contributionLabel} $contributorNames"
        }
    }

    /**
     * isFullyVisible drives the scroll area's fillViewport, dim is the guideline fraction, and
     * defaultCollapseState picks between collapse and expand.
     */
    private fun bindCaption(
        drawable: Int,
        isFullyVisible: Boolean,
        dim: Float,
        defaultCollapseState: Boolean,
        photoDetails: Photo2?
    ) {
        binding.captionOverlayView.background = drawableHelper.getDrawable(drawable)
        binding.scrollableCaptionArea.isFillViewport = isFullyVisible

        // The collapse state is set before the text is replaced, so the new text is laid out in
        // that state.
        if (defaultCollapseState) binding.caption.collapse() else binding.caption.expand()

        // Each style keeps its start and length. Tapping a link span produces OpenLink with that
        // style's URL. Missing details give no spans.
        val spans = photoDetails?.styles?.map {
            StylingInfo(
                it.toStyling { produceIntent(GalleryIntent.OpenLink(it.url)) },
                it.start,
                it.length
            )
        }.orEmpty()
        binding.caption.updateExpandableText(photoDetails?.caption, spans)
        // Moves the middle guideline to the given fraction of the parent, for example 0.5 for the
        // middle and 0.0 for the top edge.
        setGuidelinePercent(binding.middleScreenGuideline, dim)
    }

    private fun bindPhotoCount(content: ViewState.SuccessState) {
        // displayPosition and photoCount are passed, in that order, as the format arguments.
        binding.photoCountText.text = stringHelper.getFormattedString(
            R.string.photo_count,
            content.displayPosition,
            content.photoCount
        )
    }

    /**
     * The grid menu item produces Cancel through the menu publisher.
     */
    private fun gridGalleryClickListener(): MenuItem.OnMenuItemClickListener =
        menuClickListener(GalleryIntent.Cancel)

    /**
     * The grid item is added only when photoCount is above 1. Example: a single photo gives null,
     * so no grid entry is passed to the menu helper.
     */
    private fun getGarrazoClickListener(content: ViewState.SuccessState): MenuHelper.MenuItemProperties? = if (content.photoCount > 1) {
        MenuHelper.MenuItemProperties(
            id = R.id.menu_grid_gallery,
            showItem = true,
            clickListener = gridGalleryClickListener()
        )
    } else {
        null
    }

    private fun hideContentRoot() {
        // Only the error view is hidden; the app bar keeps whatever state the animation steps give
        // it.
        binding.errorView.root.setGone()
    }

    private fun animateAppBarIn() {
        // Earlier delayed steps are cancelled first, so a pending reveal cannot undo this hide.
        // When the app bar is not visible, nothing else happens.
        cancelPendingAnimations()
        if (binding.appBar.visibility == View.VISIBLE) {
            val hideAppBarAnimation = binding.appBar.loadHideAnimation(R.anim.app_bar_hide)
            val hideControlsAnimation = binding.galleryProgressIndicatorView.loadHideAnimation(R.anim.progress_indicator_hide)

            // Each hide listener sets its target gone when its animation ends and also hides the
            // caption overlay, the caption area and the banner.
            binding.galleryProgressIndicatorView.startAnimation(hideControlsAnimation)
            binding.appBar.startAnimation(hideAppBarAnimation)
            // Fullscreen is switched on 300 ms later, after the hide animations have begun.
            handler.postDelayed(hideAppBarRunnable, 300)
        }
    }

    private fun setupViewPager() {
        binding.galleryViewPager.apply {
            // Keeps two pages on each side of the current one attached, so nearby photos are ready
            // before they are swiped to.
            offscreenPageLimit = 2
            adapter = mainAdapter
        }
        addPageChangeListener()
    }

    /**
     * The click publishes the fixed intent on menuItemEventPublisher, which is also an intent
     * source, and returns true to consume the click; the item argument is not read.
     */
    private fun menuClickListener(intent: GalleryIntent) =
        MenuItem.OnMenuItemClickListener { item ->
            menuItemEventPublisher.onNext(intent)
            true
        }

    private fun addPageChangeListener() {
        binding.galleryViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Starts at 0 until the first page selection; isNearEnd reads it.
            private var currentIndex: Int = 0
            // Holds the previous scroll state; 0 equals SCROLL_STATE_IDLE.
            private var scrollState = 0

            override fun onPageSelected(index: Int) {
                super.onPageSelected(index)
                currentIndex = index
                // Every selection, including one caused by setCurrentItem in renderLoaded, reports
                // the new index through SaveState.
                produceIntent(GalleryIntent.SaveState(index))
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Fires on a change straight from dragging to idle, with no settling step between,
                // and only while isNearEnd holds; it then asks for the garrazo bottom sheet.
                if (isNearEnd() && state == ViewPager2.SCROLL_STATE_IDLE && scrollState == ViewPager2.SCROLL_STATE_DRAGGING) {
                    produceIntent(GalleryIntent.GarrazoBottomSheet(true))
                }
                // Recorded after the check, so the check always compares the new state with the
                // one before it.
                scrollState = state
            }

            // Example: with 5 items, the pager counts as near the end from index 4. Index 0 is
            // excluded, so a one-item gallery or a pager with no adapter never triggers
            // garrazo.
            private fun isNearEnd() = showGarrazo
                && connectivityService.isConnected
                && currentIndex != 0
                && currentIndex >= (binding.galleryViewPager.adapter?.let { it.itemCount - 1 } ?: 0)
        })
    }

    private fun cancelPendingAnimations() {
        // This drops the pending Close, the delayed reveal and the delayed fullscreen switch, so
        // none of them runs after stop or over an error state.
        handler.removeCallbacks(hideLoadingTask)
        handler.removeCallbacks(showAppBarRunnable)
        handler.removeCallbacks(hideAppBarRunnable)
    }

    private fun bindBanner(bannerState: BannerState, galleryId: String) {
        // Changes made below to the banner card's layout are animated by the delayed transition.
        TransitionManager.beginDelayedTransition(binding.bannerCard, AutoTransition())

        // A shown banner gets text by subtype and is made visible, and GalleryModeList is sent on
        // each render of a shown banner. Hidden sets it gone; any other state leaves its
        // visibility as it is.
        if (bannerState is BannerState.Shown) {
            binding.bannerLayout.bannerMessage.text = when (bannerState) {
                is BannerState.Shown.ContentMetering -> buildRemainingLabel(bannerState.remaining)
                is BannerState.Shown.Dismissed -> buildDefaultBannerText()
            }
            binding.bannerCard.show2()
            courier.send(GalleryMode.GalleryModeList)
        } else if (bannerState is BannerState.Hidden) {
            binding.bannerCard.setGone()
        }

        // Listeners are set again on every render, so each one acts on the latest banner state and
        // gallery id.
        binding.bannerCard.setOnClickListener {
            onBannerClicked(bannerState, galleryId)
        }

        binding.bannerLayout.bannerCloseButton.setOnClickListener {
            onBannerActionClicked(bannerState)
        }
    }

    private fun onBannerActionClicked(bannerState: BannerState) {
        // Only a Dismissed banner sends GalleryModeGrid; DismissBanner carries whether it was
        // Dismissed.
        val dismissed = bannerState is BannerState.Shown.Dismissed
        if (dismissed) {
            courier.send(GalleryMode.GalleryModeGrid)
        }
        intentSubject3.onNext(GalleryIntent.DismissBanner(dismissed))
    }

    @Suppress("MaxLineLength")
    private fun onBannerClicked(bannerState: BannerState, galleryId: String) {
        // A Dismissed banner sends GalleryModeSlideshow and asks for a paywall marked as upsell
        // with the gallery id; any other state, ContentMetering included, asks for the default
        // paywall.
        when (bannerState) {
            is BannerState.Shown.Dismissed -> {
                courier.send(GalleryMode.GalleryModeSlideshow)
                intentSubject3.onNext(
                    GalleryIntent.Paywall(
                        fromUpsell = true,
                        galleryId = galleryId
                    )
                )
            }
            else -> intentSubject3.onNext(
                GalleryIntent.Paywall()
            )
        }
    }

    private fun buildRemainingLabel(remaining: Int?): CharSequence {
        // A null count is shown as 0. The count picks the plural form and is also its format
        // argument.
        val remainingValue = remaining ?: 0
        val remainingString = SpannableStringBuilder(stringHelper.getString(R.string.banner_metering_prefix)).appendSpace()
        remainingString.bold {
            append(stringHelper.getPluralString(R.plurals.banner_remaining_items, remainingValue, remainingValue))
        }

        // The result reads: prefix, space, bold count text, space, suffix, space, then the action
        // in the highlight color and bold.
        return remainingString.appendSpace()
            .append(stringHelper.getString(R.string.banner_metering_suffix)).appendSpace()
            .appendColoredBold(
                colorHelper.getColor(R.color.banner_highlight),
                stringHelper.getString(R.string.banner_metering_action)
            )
    }

    /**
     * Default message, two spaces, then the action text in the highlight color and bold.
     */
    private fun buildDefaultBannerText(): CharSequence =
        SpannableStringBuilder(stringHelper.getString(R.string.banner_default_message)).appendSpace().appendSpace()
            .appendColoredBold(
                colorHelper.getColor(R.color.banner_highlight),
                stringHelper.getString(R.string.banner_default_action)
            )

    /**
     * The listener hides the view once the animation ends.
     */
    private fun View.loadHideAnimation(animationResource: Int) =
        AnimationUtils.loadAnimation(context, animationResource).apply {
            setAnimationListener(HideAnimationListener(this@loadHideAnimation))
        }

    /**
     * The listener shows the view as the animation starts, so it is visible while it animates in.
     */
    private fun View.loadShowAnimation(animationResource: Int) =
        AnimationUtils.loadAnimation(context, animationResource).apply {
            setAnimationListener(ShowAnimationListener(this@loadShowAnimation))
        }

    private fun showAppBarAfterDelay() {
        // Clears earlier delayed steps and hides the system bars; the reveal is scheduled 300 ms
        // later only when the app bar is not visible, so an app bar already showing is not
        // animated again.
        cancelPendingAnimations()
        activityHelper.setSystemBarsVisible(false)
        if (binding.appBar.visibility != View.VISIBLE) {
            handler.postDelayed(showAppBarRunnable, 300)
        }
    }

    /**
     * While a bookmark request is processing, the click produces Previous; a bookmarked item
     * produces DeleteBookmark and any other produces Bookmark, each with the content id and type.
     */
    private fun bookmarkIntent(content: ViewState.SuccessState) =
        when {
            content.bookmarkProcessingState == BookmarkProcessingState.PROCESSING ->
                GalleryIntent.Previous
            content.bookmarkState == BookmarkState.BOOKMARKED ->
                GalleryIntent.DeleteBookmark(content.id, content.type)
            else ->
                GalleryIntent.Bookmark(content.id, content.type)
        }

    private fun revealContent() {
        // Both views are set invisible before their show animations start; ShowAnimationListener
        // makes them visible again as each animation begins.
        binding.galleryProgressIndicatorView.setInvisible()
        binding.appBar.setInvisible()
        val showControlsAnimation = binding.galleryProgressIndicatorView.loadShowAnimation(R.anim.progress_indicator_show)
        val showAppBarAnimation = binding.appBar.loadShowAnimation(R.anim.app_bar_show)
        binding.galleryProgressIndicatorView.startAnimation(showControlsAnimation)
        binding.appBar.startAnimation(showAppBarAnimation)
    }

    private fun showSnackbar(state: BookmarkState, showToast: ImageGalleryBookmarkMessaging.ShowToast) {
        (showToast.snackbarHelper).showStringResource(
            binding.snackContainer,
            if (state == BookmarkState.BOOKMARKED) {
                showToast.bookmarkedText
            } else {
                showToast.unbookmarkedText
            },
            anchor = binding.snackContainer
        )
    }

    private fun showContentViews() {
        // Used by the error path so the error screen and the app bar are both on screen.
        binding.errorView.root.show2()
        binding.appBar.show2()
    }

    private fun setGuidelinePercent(guideline: Guideline, value: Float) {
        // The percentage is applied only when the guideline sits in a ConstraintLayout; other
        // params are left untouched. Assigning the params back requests a new layout.
        val params = guideline.layoutParams

        if (params is ConstraintLayout.LayoutParams) {
            params.guidePercent = value
            guideline.layoutParams = params
        }
    }

    /**
     * Shows the bottom sheet unless it is already added or visible.
     */
    private fun BottomSheetDialogFragment.showSheetIfNeeded(tag: String, fragmentManager: FragmentManager) {
        // Both checks must be false before show is called, so a sheet already added is not shown a
        // second time.
        if (!isAdded && !isVisible) {
            show(fragmentManager, tag)
        }
    }

    /**
     * This animation listener is used to hide the view after an animation has completed
     */
    private inner class HideAnimationListener(private val target: View) :
        Animation.AnimationListener {
        /**
         * Every hide animation also hides the caption overlay, the caption area and the banner, so
         * each of the two animations in animateAppBarIn does this on completion.
         */
        override fun onAnimationEnd(animation: Animation) {
            target.setGone()
            binding.captionOverlayView.setGone()
            binding.scrollableCaptionArea.setGone()
            binding.bannerCard.setGone()
        }

        override fun onAnimationRepeat(animation: Animation) = Unit
        override fun onAnimationStart(animation: Animation) = Unit
    }

    /**
     * This animation listener is used to show the view before an animation has started
     */
    private inner class ShowAnimationListener(private val target: View) :
        Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation) = Unit
        override fun onAnimationRepeat(animation: Animation) = Unit
        /**
         * Shows the target with the caption overlay and caption area; the banner is not shown
         * here, so its visibility follows bindBanner.
         */
        override fun onAnimationStart(animation: Animation) {
            target.show2()
            binding.captionOverlayView.show2()
            binding.scrollableCaptionArea.show2()
        }
    }
}
