/*
 * Binds a page card's data into a smart panel page view by loading the page image and then either
 * showing the whole page or zooming into one panel, with everything outside that panel masked.
 * Per-view state (the two attachers, the rendered URL, a pending layout listener and a one-shot
 * load callback) lives in a BindingData kept in the root view's tag and created by
 * ensureBindingData. bindContent asks resolveRenderState for a state and routes it to one of four
 * paths: load then reset, load then render a panel, render a panel on the current image, or
 * animate back to the full page. Panel rendering waits for layout while the view has no width,
 * computes a matrix into the shared imageMatrix with fitPanelToView, then applies it directly or
 * through the pan or fade animator. Taps, double taps and flings on the attachers become CardEvent
 * values published on the card's subject.
 */
package com.evtetec.fennodex.view.adapter

import android.graphics.Color
import android.graphics.Matrix
import android.util.SizeF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.viewbinding.ViewBinding
import bindings.SmartPanelPageBinding
import app.bradaro.model.IssuePageCardData
import cards.BindablePresenter
import com.evtetec.extensions.setGone
import com.evtetec.extensions.setInvisible
import com.evtetec.extensions.show2
import com.evtetec.fennodex.R
import com.evtetec.fennodex.enums.PageTapEvent
import com.evtetec.fennodex.view.MaskingView
import com.evtetec.fennodex.view.adapter.RenderStateFactory.resolveRenderState
import com.evtetec.model.issue.TransitionType
import com.evtetec.ui.image.ImageLoader
import com.github.chrisbanes.photoview.AllowParentInterceptOnEdge
import com.github.chrisbanes.photoview.PhotoView
import android.widget.ProgressBar
import com.github.chrisbanes.photoview.PhotoViewAttacher
import com.github.chrisbanes.photoview.OnFlingListener
import com.github.chrisbanes.photoview.OnPhotoTapListener
import gestures.PhotoAttacher
import player.imaging.ImageRequester
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.min
import app.issue.Coordinates
import app.issue.Panel2
import app.issue.Rectangle2
import app.issue.Size2
import app.issue.Transition2
import pinwheel.CardEvent
import app.android.LayoutResources

/**
 * FennoDexBradaRoPageAdapter is responsible for binding `IssuePageCardData` into the `SmartPanelPageBinding` view.
 *
 * @param fitWidthInLandscape true to govern how the image is fit in landscape mode.
 * @param layoutHelper provides dimension pixel sizes
 * @param isLandscapeOrientation true when the page is shown in landscape orientation
 * @param imageLoader used for loading the thumbnail and full view images.
 * @param panelPanAnimator handles animating an image from one panel to the next
 * @param panelFadeAnimator handles fading an image from one panel to the next
 */
internal class FennoDexBradaRoPageAdapter(
    private val fitWidthInLandscape: Boolean,
    layoutHelper: LayoutResources,
    private val isLandscapeOrientation: Boolean,
    private val imageLoader: ImageRequester,
    private val panelPanAnimator: PanelTransitionAnimator,
    private val panelFadeAnimator: ImageFadeAnimator
) : BindablePresenter<IssuePageCardData>() {
    /**
     * One matrix reused by every render and by the tap listener, which overwrites it with an
     * inverse, so its contents hold only until the next call that writes it.
     */
    private val imageMatrix = Matrix()
    private val swipeMinDistance: Int
    private val swipeMaxVertical: Int

    init {
        // Pixel thresholds read once from dimension resources; the fling listener uses them to
        // tell a horizontal swipe from other gestures.
        swipeMinDistance = layoutHelper.getDimensionPixelSize(R.dimen.swipe_min_distance)
        swipeMaxVertical = layoutHelper.getDimensionPixelSize(R.dimen.swipe_max_vertical)
    }

    private fun bindIssueImage(
        pageView: PhotoView,
        maskingView: MaskingView,
        loadingSpinner: ProgressBar,
        binding: BindingData,
        data: IssuePageCardData,
        onPageImageResetComplete: () -> Unit
    ) {
        // Both views stay hidden until the load callback shows them, and renderedUrl stays null
        // while the load is pending.
        pageView.setInvisible()
        maskingView.setGone()

        binding.renderedUrl = null

        // The callback clears itself after its first run, so whichever of the success or failure
        // handlers fires first runs it and later calls to it do nothing.
        binding.onIssuePageImageLoaded = {
            binding.renderedUrl = data.thumbnail
            onPageImageResetComplete()
            binding.onIssuePageImageLoaded = null
        }

        loadIssuePageImage(
            pageView,
            loadingSpinner,
            imageLoader,
            data.thumbnail,
            data.isSelected,
            ImageLoader.DimensionRatioStrategy.NONE,
            true,
            {
                binding.onIssuePageImageLoaded?.invoke()
            },
            {
                // On failure the callback still runs and reveals the view, and renderedUrl is
                // cleared afterwards; this must follow the invoke, because the callback sets
                // renderedUrl to the thumbnail.
                binding.onIssuePageImageLoaded?.invoke()
                binding.renderedUrl = null
            }
        )
    }


    // returns the size we must make the image with the given matrix so we get the given panel
    private fun scaledPanelSize(
        pageView: PhotoView,
        rectangle: Rectangle2?,
        scale: Float
    ): SizeF {
        // Gives the panel's on-screen size, for example a 400x300 panel at scale 2.5 becomes
        // 1000x750.
        val size = resolvePanelSize(pageView, rectangle)
        return SizeF(size.width * scale, scale * size.height)
    }

    /**
     * Builds a matrix that scales the image uniformly so the panel fits the view, then centres the
     * panel. For example, with a 1080x1920 view and a 540x480 panel at (100,200), the scale is
     * min(2, 4) = 2 and the translation is (-740+540, -880+960) = (-200, 80), so the panel centre
     * (370,440) lands on the view centre (540,960). It returns the scale so callers can size the
     * masking window to match.
     */
    private fun fitPanelToView(
        pageView: PhotoView,
        size: Size2,
        topLeft: Coordinates,
        matrix: Matrix
    ): Float {
        val panelWidth = size.width.toFloat()
        val panelHeight = size.height.toFloat()
        var panelOriginX = -topLeft.x.toFloat()
        var panelOriginY = -topLeft.y.toFloat()
        val pageWidth = pageView.width.toFloat()
        val pageHeight = pageView.height.toFloat()

        matrix.reset()
        val scale = min(pageWidth / panelWidth, pageHeight / panelHeight)
        matrix.setScale(scale, scale, 0f, 0f)

        // translate the origin so the given location is at the center of the view
        panelOriginX += -(panelWidth / 2f)
        panelOriginY += -(panelHeight / 2f)
        val viewX = panelOriginX * scale + (pageWidth / 2f)
        val viewY = panelOriginY * scale + (pageHeight / 2f)
        matrix.postTranslate(viewX, viewY)

        return scale
    }

    /**
     * Only PAN and FADE go through the animators; every other type, NONE included, applies the
     * matrix at once, so transitionToNextPanel never receives NONE from applyPanel.
     */
    private fun isAnimatedTransition(transition: Transition2) = when (transition.type) {
        TransitionType.PAN, TransitionType.FADE -> true
        else -> false
    }

    /**
     * Empty only when both sides are zero; a size with just one zero side counts as set.
     */
    private fun isEmptySize(size: SizeF) = size.width == 0f && size.height == 0f

    private fun resetPageView(
        pageView: PhotoView,
        maskingView: MaskingView,
        bindingData: BindingData
    ) {
        // Swaps the panel attacher back out for the view's original attacher before resetting the
        // scale to 1, so full-page zoom behaviour returns.
        if (pageView.attacher is PhotoAttacher) {
            pageView.attacher = bindingData.defaultAttacher
        }
        pageView.setScale(1f)
        maskingView.setGone()
    }

    /**
     * Animates from the current panel back to the whole page over 0.6 s (600 ms), then resets the
     * view. With a null rectangle the panel is the whole drawable at origin (0,0). In landscape
     * the matrix becomes a pure scale, the smaller of the two view-to-drawable ratios with no
     * translation, and the window covers the full measured view.
     */
    private fun renderNormalMode(page: PhotoView, maskingView: MaskingView, bindingData: BindingData) {
        val panelSize = resolvePanelSize(page, null)
        val pan = fitPanelToView(page, panelSize, Coordinates(0, 0), imageMatrix)
        var scaledPanelSize = scaledPanelSize(page, null, pan)
        if (isLandscapeOrientation) {
            val pageWidth = page.measuredWidth.toFloat()
            val pageHeight = page.measuredHeight.toFloat()
            val drawableWidth = pageWidth / page.drawable.intrinsicWidth.toFloat()
            val drawableHeight = pageHeight / page.drawable.intrinsicHeight.toFloat()
            val scale = drawableWidth.coerceAtMost(drawableHeight)
            scaledPanelSize = SizeF(pageWidth, pageHeight)
            imageMatrix.setScale(scale, scale)
        }

        panelPanAnimator.animatePanelTransition(
            page,
            maskingView,
            imageMatrix,
            scaledPanelSize,
            0.6.secondsToMillis()
        ) {
            resetPageView(page, maskingView, bindingData)
        }
    }

    private fun awaitLayout(
        view: PhotoView,
        onReady: () -> Unit
    ): ViewTreeObserver.OnGlobalLayoutListener {
        // The listener is returned so the caller can keep it and remove it if another render
        // replaces it.
        return PageLayoutListener(view, onReady).also {
            view.viewTreeObserver.addOnGlobalLayoutListener(it)
        }
    }

    private fun resolvePanelSize(
        pageView: PhotoView,
        rectangle: Rectangle2?
    ): Size2 {
        // A missing or zero-sized rectangle falls back to the drawable's intrinsic size, or to the
        // view size when there is no drawable.
        return if (rectangle == null || rectangle.size.width == 0 || rectangle.size.height == 0) {
            val width = pageView.drawable?.intrinsicWidth ?: pageView.width
            val height = pageView.drawable?.intrinsicHeight ?: pageView.height
            Size2(width, height)
        } else {
            rectangle.size
        }
    }

    private fun resolvePanelOrigin(rectangle: Rectangle2?): Coordinates {
        // Uses the same condition as resolvePanelSize, so size and origin always come from the
        // same source.
        return if (rectangle == null || rectangle.size.width == 0 || rectangle.size.height == 0) {
            Coordinates(0, 0)
        } else {
            rectangle.topLeft
        }
    }

    private fun parseColorOr(colorString: String, defaultColor: Int): Int {
        return try {
            Color.parseColor(colorString)
        } catch (_: IllegalArgumentException) {
            // Color.parseColor throws IllegalArgumentException for an unrecognised string; the
            // caller's default is used instead.
            defaultColor
        }
    }

    private fun applyPanel(
        pageView: PhotoView,
        maskingView: MaskingView,
        bindingData: BindingData,
        panel: Panel2,
        transition: Transition2?
    ) {
        // Panels use the PhotoAttacher created in ensureBindingData; the check avoids replacing it
        // when it is already active.
        if (pageView.attacher !is PhotoAttacher) {
            pageView.attacher = bindingData.bradaRoAttacher
        }

        val scale = fitPanelToView(
            pageView,
            resolvePanelSize(pageView, panel.rectangle),
            resolvePanelOrigin(panel.rectangle),
            imageMatrix
        )

        if (transition != null && isAnimatedTransition(transition)) {
            transitionToNextPanel(pageView, maskingView, panel, transition, scale)
        } else {
            // Without an animation the matrix is applied before the window, and both use the same
            // scale, so mask and image line up.
            pageView.imageMatrix = imageMatrix
            applyPanelWindow(pageView, maskingView, panel, scale)
        }
    }

    private fun applyPanelWindow(
        pageView: PhotoView,
        maskingView: MaskingView,
        panel: Panel2,
        scale: Float
    ) {
        // The mask colour comes from the panel's masking string and falls back to black, and the
        // window takes the panel's on-screen size at the given scale.
        maskingView.show2()
        maskingView.setMakingColor(parseColorOr(panel.masking, Color.BLACK))
        maskingView.windowSize = scaledPanelSize(pageView, panel.rectangle, scale)
    }

    /**
     * Converts fractional seconds to whole milliseconds, for example 1.5 becomes 1500.
     */
    private fun Double.secondsToMillis() =
        (this * TimeUnit.SECONDS.toMillis(1L)).toLong()

    // transitions must occur between 2 panels. this function takes the existing sizes
    // and works towards the target panel.
    private fun transitionToNextPanel(
        pageView: PhotoView,
        maskingView: MaskingView,
        panel: Panel2,
        transition: Transition2,
        usedScale: Float
    ) {
        // set the size of the masking view if it hasn't been done
        if (isEmptySize(maskingView.windowSize)) {
            // Starting from the full view size gives the animators a window to shrink or grow
            // from.
            maskingView.windowSize = SizeF(pageView.width.toFloat(), pageView.height.toFloat())
        }
        when (transition.type) {
            TransitionType.PAN -> {
                // The pan animator moves the image to the new matrix and the window to the target
                // size, and the window and colour are reapplied at the end.
                panelPanAnimator.animatePanelTransition(
                    pageView,
                    maskingView,
                    imageMatrix,
                    scaledPanelSize(pageView, panel.rectangle, usedScale),
                    transition.duration.secondsToMillis()
                ) {
                    applyPanelWindow(pageView, maskingView, panel, usedScale)
                }
            }
            TransitionType.FADE -> {
                // The fade animator receives applyPanelWindow as a callback and an empty
                // completion block.
                panelFadeAnimator.animateImage(
                    pageView,
                    imageMatrix,
                    { applyPanelWindow(pageView, maskingView, panel, usedScale) },
                    transition.duration.secondsToMillis()
                ) { }
            }
            // NONE is rejected here, and any other type not matched above does nothing.
            TransitionType.NONE -> throw IllegalArgumentException("Unknown transition type: ${transition.type}.")
            else -> {
            }
        }
    }

    private fun renderPanel(
        pageView: PhotoView,
        maskingView: MaskingView,
        bindingData: BindingData,
        panel: Panel2,
        transition: Transition2?,
        onPanelRendered: (() -> Unit)?
    ) {
        // A width of 0 means the view has not been laid out, so fitPanelToView would have no view
        // size; rendering is deferred until layout.
        if (pageView.width == 0) {
            val layoutListener = bindingData.onGlobalLayoutListener
            // Any earlier pending listener is removed first, so only the most recent panel request
            // renders after layout.
            layoutListener?.let { pageView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
            bindingData.onGlobalLayoutListener = awaitLayout(pageView) {
                // Skips the render if the stored listener has been set to null since registration.
                if (bindingData.onGlobalLayoutListener == null) {
                    return@awaitLayout
                }

                bindingData.onGlobalLayoutListener = null
                applyPanel(pageView, maskingView, bindingData, panel, transition)
                onPanelRendered?.invoke()
            }
        } else {
            applyPanel(pageView, maskingView, bindingData, panel, transition)
            onPanelRendered?.invoke()
        }
    }

    /**
     * Runs on every bind so the listeners publish to the current card's subject. Both attachers
     * share the tap handlers, but only the panel attacher gets the fling handler, so swipe
     * navigation works only while a panel is shown.
     */
    private fun bindGestures(b: BindingData, cardEvent: PublishSubject<CardEvent>) {
        val doubleTapListener = createDoubleTapListener(cardEvent)
        b.defaultAttacher.setOnDoubleTapListener(doubleTapListener)
        b.bradaRoAttacher.setOnDoubleTapListener(doubleTapListener)
        val tapListener = createTapListener(cardEvent)
        b.defaultAttacher.setOnPhotoTapListener(tapListener)
        b.bradaRoAttacher.setOnPhotoTapListener(tapListener)
        val flingListener = createFlingListener(cardEvent)
        b.bradaRoAttacher.setOnFlingListener(flingListener)
    }

    private fun PhotoViewAttacher.setEdgeIntercept(interceptOnEdge: AllowParentInterceptOnEdge) {
        try {
            // Attachers that throw UnsupportedOperationException for this setting are left as they
            // are, and binding continues.
            this.setAllowParentInterceptOnEdge(interceptOnEdge)
        } catch (_: UnsupportedOperationException) {
        }
    }

    private fun ensureBindingData(b: SmartPanelPageBinding): BindingData {
        // On first bind the view's own attacher is kept as the default and a PhotoAttacher is
        // created for panels; later binds reuse the tag, which must hold a BindingData or the cast
        // fails.
        if (b.root.tag == null) {
            b.root.tag = BindingData(b.pageView.attacher, PhotoAttacher(b.pageView))
            b.pageView.attacher.update()
        }
        val bindingData = b.root.tag as BindingData
        bindingData.defaultAttacher.setEdgeIntercept(AllowParentInterceptOnEdge.HORIZONTAL)
        return bindingData
    }

    // Takes over the attachers' own double tap zoom: a single tap toggles the reader UI, and a
    // double tap is left to the photo tap listener, which reports where the page was tapped.
    private fun createDoubleTapListener(cardCardEvent: PublishSubject<CardEvent>) =
        object : GestureDetector.OnDoubleTapListener {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                cardCardEvent.onNext(CardEvent.CardTappedEvent(PageTapEvent.TAP))
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean = false

            override fun onDoubleTapEvent(e: MotionEvent): Boolean = false
        }

    private fun createTapListener(cardCardEvent: PublishSubject<CardEvent>) =
        OnPhotoTapListener { view, float1, float2 ->
            val dstPoint = floatArrayOf(float1, float2)
            // Inverts the view's current image matrix into imageMatrix and maps the tap through
            // it, reporting truncated integers; a matrix that cannot be inverted, such as one with
            // zero scale, reports (0,0).
            val tapCoordinates = if (view.imageMatrix.invert(imageMatrix)) {
                imageMatrix.mapPoints(dstPoint)
                PageTapEvent.DoubleTapEvent(dstPoint[0].toInt(), dstPoint[1].toInt())
            } else {
                PageTapEvent.DoubleTapEvent(0, 0)
            }
            cardCardEvent.onNext(CardEvent.CardTappedEvent(tapCoordinates))
        }

    private fun createFlingListener(cardCardEvent: PublishSubject<CardEvent>) =
        OnFlingListener { e1, e2, velocityX, velocityY ->
            val verticalDistance = abs(e1.y - e2.y)
            // Flings that move too far vertically are refused before the horizontal checks run.
            if (swipeMaxVertical < verticalDistance) {
                return@OnFlingListener false
            }
            val horizontalDistance = e1.x - e2.x
            // Needs more than 200 px/s horizontal speed and more than swipeMinDistance of travel;
            // for example, dragging from x=600 to x=100 gives 500, which is positive, so the
            // finger moved left and NEXT is sent.
            if (200.0f < abs(velocityX) && swipeMinDistance < abs(horizontalDistance)) {
                cardCardEvent.onNext(
                    CardEvent.CardTappedEvent(
                        if (horizontalDistance < 0.0f) PageTapEvent.PREVIOUS else PageTapEvent.NEXT
                    )
                )
                // Returns true only when a navigation event was published, and false otherwise.
                return@OnFlingListener true
            }
            return@OnFlingListener false
        }

    override fun getLayoutId(): Int
        = R.layout.smart_panel_page

    override fun createViewBinder(view: View) = SmartPanelPageBinding.bind(view)

    override fun unbindViewBinder(viewBinder: ViewBinding) {
        super.unbindViewBinder(viewBinder)
        require(viewBinder is SmartPanelPageBinding)
        val bindingData = ensureBindingData(viewBinder)
        // Creates the binding data if the view was never bound, then clears renderedUrl, the same
        // field bindIssueImage clears before each load.
        bindingData.renderedUrl = null
    }

    override fun bindContent(
        viewBinder: ViewBinding,
        data: IssuePageCardData,
        cardCardEvent: PublishSubject<CardEvent>
    ) {
        require(viewBinder is SmartPanelPageBinding)
        val binding = viewBinder
        // The binding data must exist before gestures and attacher setup run, because both act on
        // its attachers.
        val bindingData = ensureBindingData(binding)
        bindGestures(bindingData, cardCardEvent)
        configureAttacher(binding.root.context, bindingData.defaultAttacher, fitWidthInLandscape)
        when (val renderState = resolveRenderState(data, bindingData)) {
            is RenderState.Placeholder -> {
                // Loads the image, then shows the page at full size with the default attacher.
                bindIssueImage(
                    binding.pageView,
                    binding.maskingView,
                    binding.loadingSpinner,
                    bindingData,
                    data
                ) {
                    binding.pageView.show2()
                    resetPageView(binding.pageView, binding.maskingView, bindingData)
                }
            }
            is RenderState.RenderPanel -> {
                // Loads the image and then renders the panel; both views are shown only once the
                // panel is applied, which may happen after layout.
                bindIssueImage(
                    binding.pageView,
                    binding.maskingView,
                    binding.loadingSpinner,
                    bindingData,
                    data
                ) {
                    renderPanel(
                        binding.pageView,
                        binding.maskingView,
                        bindingData,
                        renderState.currentPanel,
                        data.currentTransition
                    ) {
                        binding.maskingView.show2()
                        binding.pageView.show2()
                    }
                }
            }
            is RenderState.RenderPanelWithAnimation -> {
                // Renders on the image already loaded, with no reload, so the transition can
                // animate from the previous panel.
                renderPanel(
                    binding.pageView,
                    binding.maskingView,
                    bindingData,
                    renderState.currentPanel,
                    data.currentTransition
                ) {
                    binding.maskingView.show2()
                    binding.pageView.show2()
                }
            }
            is RenderState.AnimatingPlaceholder -> {
                // The page is shown straight away while it animates back from the panel to the
                // full page.
                binding.pageView.show2()
                renderNormalMode(
                    binding.pageView,
                    binding.maskingView,
                    bindingData
                )
            }
        }
    }

    // Runs the callback once, as soon as the view has been laid out with a width.
    class PageLayoutListener internal constructor(
        private val view: PhotoView,
        private val onReady: () -> Unit
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Layout passes can run before a width is assigned, so the callback waits for a
            // nonzero width and removes itself first so it runs only once.
            if (view.width != 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                onReady()
            }
        }
    }
}
