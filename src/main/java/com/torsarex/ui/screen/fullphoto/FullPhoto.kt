/*
 * Shows a gallery as a full-screen, swipeable pager of zoomable photos, with a fading overlay: a
 * top bar with author and heart, a bottom caption with a show-more toggle, and, on tablets only, a
 * thumbnail carousel. When the presenter reports go-further content, the final page shows related
 * content instead. Dagger injection runs in init, and ButterKnife binds the views in
 * onFinishInflate, which also records the caption's collapsed line limit. The presenter must set
 * the carousel adapter before loadPager runs. Attaching registers a layout listener that re-checks
 * the caption toggle after every layout pass, and detaching removes the pager's page-change
 * listener.
 */
package com.torsarex.ui.screen.fullphoto

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.github.chrisbanes.photoview.PhotoView
import com.torsarex.Mockable
import com.torsarex.R
import com.torsarex.api.TorsaRexCallback
import com.torsarex.api.model.FeedResponseMapper
import com.torsarex.api.model.feed.Source
import com.torsarex.dagger.DaggerService
import com.torsarex.flow.Segue
import com.torsarex.model.CommonContentModel
import com.torsarex.model.feed.FeedBodyModel
import com.torsarex.model.image.CompositionModel
import com.torsarex.model.image.ImageModel
import com.torsarex.mortar.PresentedRelativeLayout
import com.torsarex.repo.FeedRepository
import com.torsarex.ui.adapter.GalleryCarouselAdapter
import com.torsarex.ui.adapter.ModelOnClickListener
import com.torsarex.ui.screen.fullphoto.screen.FullPhotoScreenComponent
import com.torsarex.ui.view.nav.NavigationPresenter
import com.torsarex.ui.view.scroll.HorizontalScroll
import com.torsarex.util.AnimationEndListener
import com.torsarex.util.expandTouchArea
import com.torsarex.util.removeExpandedTouch
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Response

import timber.log.Timber

@Mockable
@Segue(type = Segue.Type.FADE)
open class FullPhoto(context: Context, attrs: AttributeSet) : PresentedRelativeLayout<FullPhotoPresenter>(context, attrs) {

    /**
     * Collapsed line limit for the caption, copied from the inflated layout in onFinishInflate. It
     * stays 0 until then, and collapsing the caption restores it.
     */
    private var maxLines: Int = 0
    /**
     * Caption ellipsize mode from the layout, captured with maxLines and reapplied by
     * setCaptionText.
     */
    private var ellipsize: TextUtils.TruncateAt? = null

    @BindView(R.id.full_photo_exit_button)
    lateinit var exitButton: AppCompatImageView

    @BindView(R.id.full_photo_back_button)
    lateinit var backButton: AppCompatImageView

    @BindView(R.id.full_photo_top_section)
    lateinit var topSection: RelativeLayout

    @BindView(R.id.full_photo_author_text)
    lateinit var author: TextView

    @BindView(R.id.full_photo_heart_icon)
    lateinit var heartIcon: AppCompatImageView

    @BindView(R.id.full_photo_heart_container)
    lateinit var heartIconContainer: RelativeLayout

    @BindView(R.id.full_photo_title)
    lateinit var galleryTitle: TextView

    @BindView(R.id.full_photo_bottom_section)
    lateinit var bottomSection: RelativeLayout

    @BindView(R.id.full_photo_description)
    lateinit var textMediaDescription: TextView

    @BindView(R.id.full_photo_description_more_toggle)
    lateinit var textMediaDescriptionMoreToggle: TextView

    @BindView(R.id.full_photo_carousel_holder)
    lateinit var photoCarouselHolder: RelativeLayout

    @BindView(R.id.full_photo_carousel)
    lateinit var photoCarousel: RecyclerView

    @BindView(R.id.full_photo_view_pager)
    lateinit var viewPager: ViewPager

    @BindView(R.id.full_photo_total_items)
    lateinit var totalItems: TextView

    @BindView(R.id.full_photo_item_number)
    lateinit var itemNumber: TextView

    @BindView(R.id.full_photo_item_number_divider)
    lateinit var itemNumberDivider: View

    @BindString(R.string.open_gallery_button_text)
    lateinit var goFurther: String

    @BindString(R.string.show_less)
    lateinit var showLessText: String

    @BindString(R.string.show_more)
    lateinit var showMoreText: String

    @Inject
    lateinit var navigationPresenter: NavigationPresenter

    @Inject
    lateinit var feedResponseMapper: FeedResponseMapper

    lateinit var carouselAdapter: GalleryCarouselAdapter

    /**
     * Handed to the related-content strip. It tracks the event first. The cast relies on the
     * composition model type always being a CompositionModel, which opens another full-photo
     * screen with its progress and true. Any other model goes to the navigation presenter's
     * generic model listener.
     */
    private val onClickListener = object : ModelOnClickListener<CommonContentModel> {
        override fun onClicked(model: CommonContentModel) {
            presenter.trackEvent(model)
            if (model.modelType == Source.composition) {
                val compositionModel = model as CompositionModel
                navigationPresenter.goToFullPhotoScreen(compositionModel.id, compositionModel.userProgress, compositionModel, true)
            } else {
                navigationPresenter.modelActionListener.onClicked(model)
            }
        }
    }

    /**
     * Registered on this whole view, not only the caption, so any relayout re-evaluates whether
     * the caption needs a toggle.
     */
    private val descriptionChangeListener = object : OnLayoutChangeListener {
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            checkDescriptionLengthToggle()
        }
    }

    /**
     * Injecting here fills navigationPresenter before onFinishInflate reads isTablet. In the
     * layout preview (edit mode) injection is skipped and those fields stay unset.
     */
    init {
        if (!isInEditMode) {
            DaggerService.getDaggerComponent<FullPhotoScreenComponent>(context).inject(this)
        }
    }

    /**
     * Chooses the toggle label from the laid-out caption. With maxLines 3, an expanded caption of
     * 5 lines gives 5 > 3, so it shows "show less". A collapsed 3-line caption whose last line is
     * ellipsized shows "show more". Anything else hides the toggle. Nothing happens before the
     * caption has a layout.
     */
    private fun checkDescriptionLengthToggle() {
        val layout = textMediaDescription.layout
        if (layout != null) {
            if (textMediaDescription.layout.lineCount > maxLines) {
                setToggleText(showLessText)
                showDescriptionLengthToggle()
            } else if (textMediaDescription.layout.getEllipsisCount(textMediaDescription.lineCount - 1) > 0) {
                setToggleText(showMoreText)
                showDescriptionLengthToggle()
            } else {
                hideDescriptionLengthToggle()
            }
        }
    }

    /**
     * Skips equal text so that repeated layout passes do not set the same label again.
     */
    private fun setToggleText(newText: String) {
        if (textMediaDescriptionMoreToggle.text != newText) {
            textMediaDescriptionMoreToggle.text = newText
        }
    }

    /**
     * Posted rather than applied directly because this runs from inside a layout callback. The
     * enlarged touch area is removed along with the view.
     */
    private fun hideDescriptionLengthToggle() {
        textMediaDescriptionMoreToggle.post(object : Runnable {
            override fun run() {
                textMediaDescriptionMoreToggle.removeExpandedTouch()
                textMediaDescriptionMoreToggle.visibility = View.GONE
            }
        })
    }

    /**
     * Also posted. The touch area grows by gallery_bottom_margin once the toggle is visible.
     */
    private fun showDescriptionLengthToggle() {
        textMediaDescriptionMoreToggle.post(object : Runnable {
            override fun run() {
                textMediaDescriptionMoreToggle.visibility = View.VISIBLE
                textMediaDescriptionMoreToggle.expandTouchArea(resources.getDimensionPixelOffset(R.dimen.gallery_bottom_margin))
            }
        })
    }

    /**
     * Keyed on the toggle's current label. "show more" lifts the line limit, and anything else
     * restores the collapsed limit. The next layout pass relabels the toggle through
     * checkDescriptionLengthToggle.
     */
    private fun toggleDescriptionLength() {
        if (textMediaDescriptionMoreToggle.text == showMoreText) {
            textMediaDescription.maxLines = Integer.MAX_VALUE
        } else {
            textMediaDescription.maxLines = maxLines
        }
    }

    /**
     * Binding has to happen before maxLines and ellipsize are read, because those values come from
     * the bound caption's XML attributes.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        if (!isInEditMode) {
            ButterKnife.bind(this)

            if (!navigationPresenter.isTablet) {
                photoCarouselHolder.visibility = View.GONE
            }

            maxLines = textMediaDescription.maxLines
            ellipsize = textMediaDescription.ellipsize
        }
    }

    @OnClick(R.id.right_hud_text_more)
    fun onMore() {
        toggleDescriptionLength()
    }

    @OnClick(R.id.right_hud_text_share)
    fun share() {
        navigationPresenter.shareContent()
    }

    @OnClick(R.id.right_hud_text_heart)
    fun toggleLiked() {
        navigationPresenter.toggleLiked(heartIcon)
    }

    @OnClick(R.id.full_photo_exit_button)
    fun onExit() {
        navigationPresenter.goBack()
    }

    /**
     * Starts toggle checks and has the presenter fill the bottom section for position 0 whenever
     * the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addOnLayoutChangeListener(descriptionChangeListener)
        presenter.setBottomSectionContents(0)
    }

    /**
     * Removes the listener that loadPager added, so the presenter stops getting page events from a
     * detached pager.
     */
    override fun onDetachedFromWindow() {
        viewPager.removeOnPageChangeListener(presenter.onPageChangeListener)
        super.onDetachedFromWindow()
        removeOnLayoutChangeListener(descriptionChangeListener)
    }

    fun isTopSectionVisible(): Boolean {
        return topSection.visibility == View.VISIBLE
    }

    /**
     * Must be called before setCarouselPosition, setCarouselItems or loadPager. Otherwise the
     * lateinit carouselAdapter throws on first access.
     */
    fun setPhotoCarouselAdapter(photoCarouselAdapter: GalleryCarouselAdapter) {
        carouselAdapter = photoCarouselAdapter
        photoCarousel.adapter = carouselAdapter
    }

    fun setCarouselPosition(newPosition: Int) {
        carouselAdapter.setPosition(newPosition)
    }

    fun scrollToPosition(position: Int) {
        photoCarousel.smoothScrollToPosition(position)
    }

    fun setAuthorText(author: String) {
        this.author.text = author
    }

    /**
     * A caption expanded for the previous photo is collapsed again, with its ellipsize restored,
     * before the new text is shown. The text is trimmed so stray whitespace does not add lines.
     */
    fun setCaptionText(newText: String) {
        if (textMediaDescription.maxLines != maxLines) {
            textMediaDescription.maxLines = maxLines
            textMediaDescription.ellipsize = ellipsize
        }
        textMediaDescription.text = newText.trim()
    }

    fun setItemNumberText(newText: String) {
        itemNumber.text = newText
    }

    fun setCarouselItems(carouselItems: List<ImageModel>) {
        carouselAdapter.setItems(carouselItems)
    }

    /**
     * Each section is made VISIBLE before its alpha animates to 1, so the fade can be seen. On the
     * last page the bottom section is left out, and the carousel is included only on tablets.
     * playTogether takes a collection, hence toSet.
     */
    fun showHUD(isLastPage: Boolean) {
        val animatorSet = AnimatorSet()
        val topSectionAnimator = ObjectAnimator.ofFloat(topSection, View.ALPHA, 1f)
        val photoCarouselHolderAnimator = ObjectAnimator.ofFloat(photoCarouselHolder, View.ALPHA, 1f)
        val bottomSectionAnimator = ObjectAnimator.ofFloat(bottomSection, View.ALPHA, 1f)

        val animationList = mutableListOf<Animator>()

        animationList.add(topSectionAnimator)
        topSection.visibility = View.VISIBLE

        if (!isLastPage) {
            animationList.add(bottomSectionAnimator)
            bottomSection.visibility = View.VISIBLE
        }

        if (navigationPresenter.isTablet) {
            animationList.add(photoCarouselHolderAnimator)
            photoCarouselHolder.visibility = View.VISIBLE
        }

        animatorSet.playTogether(animationList.toSet())
        animatorSet.start()
    }

    /**
     * All three sections fade together. They become GONE only when the set ends, so the fade is
     * not cut short and hidden sections stop taking touches.
     */
    fun hideHUD() {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(topSection, View.ALPHA, 0f),
                ObjectAnimator.ofFloat(photoCarouselHolder, View.ALPHA, 0f),
                ObjectAnimator.ofFloat(bottomSection, View.ALPHA, 0f)
        )
        animatorSet.addListener(AnimationEndListener {
            topSection.visibility = View.GONE
            photoCarouselHolder.visibility = View.GONE
            bottomSection.visibility = View.GONE
        })
        animatorSet.start()
    }

    /**
     * Makes the top section visible and fades it back to full opacity, for example after hideHUD.
     */
    fun setTopSectionVisible() {
        topSection.visibility = View.VISIBLE
        topSection.animate().alpha(1f)
    }

    fun setBottomSectionGone() {
        bottomSection.visibility = View.GONE
    }

    fun setBottomSectionVisible() {
        bottomSection.visibility = View.VISIBLE
    }

    /**
     * The back button takes the exit button's place. The two are not shown together.
     */
    fun showBackButtton() {
        backButton.visibility = View.VISIBLE
        exitButton.visibility = View.GONE
    }

    fun showFavoriteIcon() {
        heartIconContainer.visibility = View.VISIBLE
    }

    fun hideFavoriteIcon() {
        heartIconContainer.visibility = View.GONE
    }

    /**
     * Fades the section to transparent but leaves it VISIBLE, unlike setBottomSectionGone.
     */
    fun hideBottomSection() {
        bottomSection.animate().alpha(0f)
    }

    /**
     * Builds the pager from the presenter's gallery id and repository, then jumps to
     * startPosition. presenter.loadImage is called directly for the first position, and the
     * page-change listener covers later swipes.
     */
    fun loadPager(startPosition: Int) {
        viewPager.adapter = PhotoPagerAdapter(context, presenter.gallery?.id, presenter.feedRepository)
        viewPager.currentItem = startPosition

        viewPager.addOnPageChangeListener(presenter.onPageChangeListener)
        // Keeps two pages on each side of the current one alive, so neighbouring photos are not
        // reloaded on short swipes.
        viewPager.offscreenPageLimit = OFFSCREEN_PAGE_LIMIT

        galleryTitle.text = presenter.gallery?.title
        val galleryImages = presenter.gallery?.images?.size ?: 0
        // The counter shows only for galleries of two or more images. For 5 images totalItems
        // reads "5". For 0 or 1 image the number, total and divider are all hidden.
        if (galleryImages > 1) {
            totalItems.text = galleryImages.toString()
        } else {
            totalItems.visibility = View.GONE
            itemNumber.visibility = View.GONE
            itemNumberDivider.visibility = View.GONE
        }

        presenter.loadImage(startPosition)
        // The carousel highlight follows the startPosition the pager opened at.
        setCarouselPosition(startPosition)
    }

    /**
     * Pages are the inflated views themselves, so isViewFromObject compares by identity. The page
     * count comes from presenter.gallerySize, and photo pages index the gallery's images by
     * position.
     */
    inner class PhotoPagerAdapter(context: Context, private var modelId: String?, var feedRepository: FeedRepository) : PagerAdapter() {
        private val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        override fun getCount(): Int {
            return presenter.gallerySize
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        /**
         * The last index is count - 1. With a count of 6, position 5 becomes the related-content
         * page when go-further content is available. Otherwise it is an ordinary photo.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The last page shows related content when it is available
            if (position >= count - 1 && presenter.isGoFurtherAvailable()) {
                val relatedContentView = layoutInflater.inflate(R.layout.item_gallery_related_carousel, container, false)
                // Tapping the related page goes to the same handler as tapping a photo.
                relatedContentView.setOnClickListener(object : OnClickListener {
                    override fun onClick(v: View) {
                        presenter.onPhotoTap()
                    }
                })
                val related = relatedContentView.findViewById<HorizontalScroll>(com.torsarex.R.id.related_content)
                // Related content is fetched only when a gallery id exists. Without one the strip
                // is never filled.
                modelId?.let { feedRepository.fetchFeedRelated(it, null, loadRelatedCallback(related)) }
                container.addView(relatedContentView)
                return relatedContentView
            }

            val itemView = layoutInflater.inflate(R.layout.item_full_photo, container, false)
            val imageView = itemView.findViewById<PhotoView>(R.id.full_photo_image)
            imageView.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View) {
                    presenter.onPhotoTap()
                }
            })

            // The spinner stays up until Picasso reports success or failure. It is hidden in both
            // cases, so a failed image shows no endless spinner.
            val loading = itemView.findViewById<View>(R.id.loading_spinner)
            loading.visibility = View.VISIBLE

            // fit() waits until the PhotoView is measured and scales the image to it. centerInside
            // keeps the whole photo visible without cropping.
            Picasso.get()
                    .load(presenter.gallery?.images?.get(position)?.uri)
                    .fit()
                    .centerInside()
                    .into(imageView, object : Callback {
                        override fun onSuccess() {
                            loading.visibility = View.GONE
                        }

                        override fun onError(e: Exception) {
                            Timber.d("Picasso error: $e")
                            loading.visibility = View.GONE
                        }
                    })
            container.addView(itemView)
            return itemView
        }

        /**
         * Removes exactly the view that instantiateItem added and returned as the page key.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    /**
     * Builds the callback that fills one related strip. A null body still fills the strip, with an
     * empty list, the go-further title and "show all" hidden. Errors are only logged, so the strip
     * stays unfilled.
     */
    fun loadRelatedCallback(related: HorizontalScroll): TorsaRexCallback<FeedBodyModel> {
        return object : TorsaRexCallback<FeedBodyModel>() {
            override fun onComplete(response: Response<*>, feedBodyModel: FeedBodyModel?) {
                val modelList: List<CommonContentModel> = if (feedBodyModel == null) ArrayList() else ArrayList(feedResponseMapper.fromResponses(feedBodyModel.results))
                related.setFeedModelData(navigationPresenter, goFurther, modelList, onClickListener, presenter.screenEvent)
                related.setTitle(goFurther)
                related.setShowAllHidden()
            }

            override fun onError(call: Call<*>?, t: Throwable) {
                Timber.e(t.message)
            }
        }
    }

    companion object {
        const val OFFSCREEN_PAGE_LIMIT = 2
    }
}
