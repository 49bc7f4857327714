/*
 * Builds one registry that maps each ArticleSection subclass to the presenter that binds it, so a
 * caller can look up the presenter by the section's class. The constructor hands its helpers,
 * image loaders and player dependencies to the individual adapters and keeps only the shared view
 * pool. Seventeen entries exist right after construction. registerExtraAdapters must be called
 * afterwards to add the group and node presenters, which read from this same registry to render
 * the sections nested inside them.
 */
package app.article

import android.webkit.WebChromeClient

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import imageloader.ImageRequestHandler
import app.player4.PlayerCommandStore
import com.evtetec.ConnectivityService
import com.evtetec.articleviewernative.view.ArticleImageResolver
import com.evtetec.articleviewernative.view.pinwheel.adapters.ArticleGalleryItemAdapter
import com.evtetec.articleviewernative.view.pinwheel.adapters.AudioItemAdapter
import com.evtetec.articleviewernative.view.pinwheel.adapters.BodyTextAdapter
import com.evtetec.articleviewernative.view.pinwheel.adapters.BylineItemAdapter
import com.evtetec.articleviewernative.view.pinwheel.adapters.CarouselAdapter
import com.evtetec.articleviewernative.view.pinwheel.adapters.DateAdapter
import com.evtetec.articleviewernative.view.pinwheel.adapters.HeadlineAdapter
import com.evtetec.articleviewernative.view.pinwheel.adapters.ImageSectionAdapter
import com.evtetec.articleviewernative.view.pinwheel.adapters.LeadPhotoItemAdapter
import com.evtetec.articleviewernative.view.pinwheel.adapters.MediaCaptionAdapter
import com.evtetec.articleviewernative.view.pinwheel.adapters.NestedListAdapter
import com.evtetec.articleviewernative.view.pinwheel.adapters.PaywallAdapter2
import com.evtetec.articleviewernative.view.pinwheel.adapters.PhotoItemAdapter
import com.evtetec.articleviewernative.view.pinwheel.adapters.PlaceholderCardAdapter
import com.evtetec.articleviewernative.view.pinwheel.adapters.QuoteAdapter
import com.evtetec.articleviewernative.view.pinwheel.adapters.SummaryCardAdapter
import com.evtetec.articleviewernative.view.pinwheel.adapters.VideoCardAdapter
import com.evtetec.articleviewernative.view.pinwheel.adapters.VideoSectionAdapter
import com.evtetec.articleviewernative.view.pinwheel.adapters.ArticleWebAdapter
import com.evtetec.model.article.ArticleSection
import com.evtetec.courier.SendingCourier

import cards.BindablePresenter

import kotlin.reflect.KClass

import app.android.ColorResolver
import app.android.DrawableResolver
import app.android.LayoutResources
import app.android.StringResources

/**
 * The two image loaders serve different adapters: imageLoaderGallery goes only to the gallery
 * adapter, and imageLoaderDefault goes to the lead photo, photo and image section adapters.
 * fragmentManager reaches the two video adapters and the audio adapter, while articleId reaches
 * only the two video adapters.
 */
class ArticleSectionAdapters(
    colorHelper: ColorResolver,
    layoutHelper: LayoutResources,
    drawableHelper: DrawableResolver,
    stringHelper: StringResources,
    fragmentManager: FragmentManager,
    mediaPlayerCommandRelay: PlayerCommandStore,
    imageLoaderDefault: ImageRequestHandler,
    imageLoaderGallery: ImageRequestHandler,
    articleImageUrlResolver: ArticleImageResolver,
    connectivityService: ConnectivityService,
    articleId: String,
    private val sharedViewPool: RecyclerView.RecycledViewPool,
    webViewFullScreenChromeClient: WebChromeClient,
    courier: SendingCourier
) {
    /**
     * Keys are exact KClass values, so looking up a section type not listed here returns null,
     * never a parent type's presenter. The map is mutable so that registerExtraAdapters can add
     * entries later. The value type allows null, although every entry built here is non-null.
     */
    val adapters: MutableMap<KClass<out ArticleSection>, BindablePresenter<*>?> = mutableMapOf(
        ArticleSection.PaywallSection::class to PaywallAdapter2(
            stringHelper,
            colorHelper,
            courier
        ),
        ArticleSection.BodySection::class to BodyTextAdapter(),
        ArticleSection.BylineSection::class to BylineItemAdapter(colorHelper),
        ArticleSection.DateSection::class to DateAdapter(),
        ArticleSection.HeaderSection::class to HeadlineAdapter(layoutHelper),
        ArticleSection.QuoteSection::class to QuoteAdapter(),
        ArticleSection.SummarySection::class to SummaryCardAdapter(),
        ArticleSection.LeadPhoto::class to LeadPhotoItemAdapter(
            imageLoaderDefault,
            articleImageUrlResolver
        ),
        ArticleSection.Photo::class to PhotoItemAdapter(
            imageLoaderDefault,
            articleImageUrlResolver,
        ),
        ArticleSection.ImageSection::class to ImageSectionAdapter(
            imageLoaderDefault,
            articleImageUrlResolver,
        ),
        ArticleSection.GallerySection::class to ArticleGalleryItemAdapter(
            stringHelper,
            imageLoaderGallery,
            articleImageUrlResolver,
        ),
        ArticleSection.MediaCreditSection::class to MediaCaptionAdapter(drawableHelper),
        ArticleSection.WebViewSection::class to ArticleWebAdapter(webViewFullScreenChromeClient),
        ArticleSection.LeadVideoSection::class to VideoSectionAdapter(
            fragmentManager,
            mediaPlayerCommandRelay,
            articleId
        ),
        ArticleSection.VideoSection::class to VideoCardAdapter(
            fragmentManager,
            mediaPlayerCommandRelay,
            articleId
        ),
        ArticleSection.AudioSection::class to AudioItemAdapter(
            fragmentManager,
            connectivityService
        ),
        ArticleSection.SeparatorSection::class to PlaceholderCardAdapter()
    )

    /**
     * Adds the GroupSection and NodeSection presenters after the map exists, so the registry
     * passed to them already holds the seventeen base entries. It returns this same instance for
     * chaining. Calling it again replaces both entries with new adapter instances, because
     * assigning to an existing map key overwrites it.
     */
    fun registerExtraAdapters(): ArticleSectionAdapters = apply {
        // These adapters render nested sections through this registry and the shared view pool
        adapters[ArticleSection.GroupSection::class] = NestedListAdapter(this, sharedViewPool)
        // Like the group adapter, the carousel receives this registry and the same
        // RecycledViewPool instance held by this class.
        adapters[ArticleSection.NodeSection::class] = CarouselAdapter(this, sharedViewPool)
    }
}
