/*
 * Turns an article into the rows of a RecyclerView, one row per body part, each drawn by the
 * holder that matches the part's content type. setArticle builds the list: it keeps only valid
 * parts, marks text parts that hold a ul tag as lists, moves a leading media part to the top as
 * the hero, then places title, summary, contributors and published rows ahead of the remaining
 * parts. The content type's ordinal serves as the view type, and onCreateViewHolder turns it back
 * into a type to choose the layout and holder. The attached RecyclerView is kept for the hero
 * height, the published string and anchor scrolling, and setRelated appends a related row at the
 * end.
 */
package com.torsarex.ui.adapter

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torsarex.R
import com.torsarex.analytics.TorsaRexAnalytics
import com.torsarex.model.CommonContentModel
import com.torsarex.model.article.ArticleBodyBlockQuoteModel
import com.torsarex.model.article.ArticleBodyCompositionModel
import com.torsarex.model.article.ArticleBodyContributorsModel
import com.torsarex.model.article.ArticleBodyExcerptModel
import com.torsarex.model.article.ArticleBodyImageGroupModel
import com.torsarex.model.article.ArticleBodyImageModel
import com.torsarex.model.article.ArticleBodyImmersiveLeadModel
import com.torsarex.model.article.ArticleBodyPartModel
import com.torsarex.model.article.ArticleBodyQuoteModel
import com.torsarex.model.article.ArticleBodyRelatedContentModel
import com.torsarex.model.article.ArticleBodyTextModel
import com.torsarex.model.article.ArticleBodyVideoModel
import com.torsarex.model.article.ArticleModel
import com.torsarex.ui.view.article.ArticleAuthorContentHolder
import com.torsarex.ui.view.article.ArticleBlockquoteContentHolder
import com.torsarex.ui.view.article.ArticleContentHolder
import com.torsarex.ui.view.article.ArticleExcerptHolder
import com.torsarex.ui.view.article.ArticleGalleryContentHolder
import com.torsarex.ui.view.article.ArticleImageContentHolder
import com.torsarex.ui.view.article.ArticleImageGroupHolder
import com.torsarex.ui.view.article.ArticleImmersiveLeadHolder
import com.torsarex.ui.view.article.ArticleListContentHolder
import com.torsarex.ui.view.article.ArticleQuoteContentHolder
import com.torsarex.ui.view.article.ArticleRelatedContentHolder
import com.torsarex.ui.view.article.ArticleTextContentHolder
import com.torsarex.ui.view.article.ArticleVideoContentHolder
import com.torsarex.ui.view.nav.NavigationPresenter
import com.torsarex.util.formatPublishedDate
import com.torsarex.util.containsULTag
import com.torsarex.util.getTopSnapSmoothScroller
import com.torsarex.util.WebViewLinkMovementMethod

import timber.log.Timber

/**
 * navPresenter goes to the media and related holders, analytics only to the related holder, and
 * the one movementMethod instance is shared by every text-style holder and also hooked for
 * internal links in init.
 */
class ArticleContentAdapter(
    private val navPresenter: NavigationPresenter,
    private val analytics: TorsaRexAnalytics,
    private val onVideoClickListener: ArticleVideoContentHolder.OnVideoClickListener,
    private val movementMethod: WebViewLinkMovementMethod
) : RecyclerView.Adapter<ArticleContentHolder<out ArticleBodyPartModel>>() {

    /**
     * The ordinal of this type becomes the view type, so it must stay in step with the values()
     * lookup in onCreateViewHolder.
     */
    private val contentType: (Int) -> ArticleBodyPartModel.ArticleContentType = {
        item(it).contentType
    }

    /**
     * Indexes items directly, so a position outside the list throws IndexOutOfBoundsException.
     */
    private val item: (Int) -> ArticleBodyPartModel = { items[it] }

    /**
     * Every row is inflated through the AppTheme_ArticleContentLight wrapper, whatever theme the
     * host uses; attachToRoot is false because RecyclerView attaches rows itself.
     */
    private val itemView: (ViewGroup, Int) -> View = { parent, layout ->
        val contextThemedWrapper =
            ContextThemeWrapper(parent.context, R.style.AppTheme_ArticleContentLight)
        LayoutInflater.from(contextThemedWrapper).inflate(layout, parent, false)
    }

    /**
     * Non-null only between attach and detach; while it is null the hero height is not set, the
     * published row is empty and anchor links do nothing.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * setArticle replaces this list as a whole, while setRelated only appends to it.
     */
    private var items: MutableList<ArticleBodyPartModel> = arrayListOf()
    /**
     * Nothing binds before setArticle runs, because items stays empty until that same call assigns
     * this.
     */
    private lateinit var article: ArticleModel

    init {
        // Links handled by the shared movement method, in any text holder that uses it, are routed
        // here to scroll within this list.
        movementMethod.setInternalLinkListener { destinationId ->
            handleInternalAnchorLink(destinationId)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * For example, a part whose type is the fourth enum constant gets view type 3, and
     * onCreateViewHolder reads values()[3] to get the type back.
     */
    override fun getItemViewType(position: Int): Int = contentType(position).ordinal

    /**
     * Example: a RecyclerView 2000 px tall with a 300 px peek gives 1700; with no resources
     * nothing is subtracted, and with no RecyclerView the result is 0.
     */
    private fun getMaxHeroHeight(): Int {
        // Hero max height is calculated to consist of the RecyclerView's height minus the distance
        // the user must scroll to reveal the article content. Thus, the "peek" distance.
        return recyclerView?.height?.minus(recyclerView?.resources?.getDimensionPixelOffset(R.dimen.article_peek) ?: 0) ?: 0
    }

    override fun onBindViewHolder(holder: ArticleContentHolder<out ArticleBodyPartModel>, position: Int) {
        if (recyclerView != null) {
            // Every holder gets this value, not only the hero, and it is recomputed on each bind
            // so size changes after layout are picked up.
            holder.maxHeight = getMaxHeroHeight()
        }
        val item = item(position)
        // Each cast relies on onCreateViewHolder having made this holder class for this item's
        // content type; a mismatch throws ClassCastException. Title, summary, published and plain
        // text all reach ArticleTextContentHolder with an ArticleBodyTextModel.
        when(holder) {
            is ArticleImmersiveLeadHolder -> holder.setContent(article, item as ArticleBodyImmersiveLeadModel, position)
            is ArticleImageContentHolder -> holder.setContent(article, item as ArticleBodyImageModel, position)
            is ArticleImageGroupHolder -> holder.setContent(article, item as ArticleBodyImageGroupModel, position)
            is ArticleGalleryContentHolder -> holder.setContent(article, item as ArticleBodyCompositionModel, position)
            is ArticleVideoContentHolder -> holder.setContent(article, item as ArticleBodyVideoModel, position)
            is ArticleExcerptHolder -> holder.setContent(article, item as ArticleBodyExcerptModel, position)
            is ArticleQuoteContentHolder -> holder.setContent(article, item as ArticleBodyQuoteModel, position)
            is ArticleBlockquoteContentHolder -> holder.setContent(article, item as ArticleBodyBlockQuoteModel, position)
            is ArticleRelatedContentHolder -> holder.setContent(article, item as ArticleBodyRelatedContentModel, position)
            is ArticleAuthorContentHolder -> holder.setContent(article, item as ArticleBodyContributorsModel, position)
            is ArticleListContentHolder -> holder.setContent(article, item as ArticleBodyTextModel, position)
            is ArticleTextContentHolder -> holder.setContent(article, item as ArticleBodyTextModel, position)
       }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ArticleContentHolder<out ArticleBodyPartModel> {
        // Immersive lead and image share one layout but get different holders, and excerpt and
        // quote share the quote layout.
        return when (ArticleBodyPartModel.ArticleContentType.values()[viewType]) {
            ArticleBodyPartModel.ArticleContentType.immersive_lead -> {
                val view = itemView(parent, R.layout.item_article_content_image)
                ArticleImmersiveLeadHolder(view, navPresenter)
            }
            ArticleBodyPartModel.ArticleContentType.image -> {
                val view = itemView(parent, R.layout.item_article_content_image)
                ArticleImageContentHolder(view, navPresenter)
            }
            ArticleBodyPartModel.ArticleContentType.image_group -> {
                val view = itemView(parent, R.layout.item_article_content_image_group)
                ArticleImageGroupHolder(view, navPresenter)
            }
            ArticleBodyPartModel.ArticleContentType.composition -> {
                val view = itemView(parent, R.layout.item_article_content_gallery)
                ArticleGalleryContentHolder(view, navPresenter)
            }
            ArticleBodyPartModel.ArticleContentType.video -> {
                val view = itemView(parent, R.layout.item_article_content_video)
                ArticleVideoContentHolder(view, navPresenter, onVideoClickListener)
            }
            ArticleBodyPartModel.ArticleContentType.excerpt -> {
                val view = itemView(parent, R.layout.item_article_content_quote)
                ArticleExcerptHolder(view, movementMethod)
            }
            ArticleBodyPartModel.ArticleContentType.quote -> {
                val view = itemView(parent, R.layout.item_article_content_quote)
                ArticleQuoteContentHolder(view, movementMethod)
            }
            ArticleBodyPartModel.ArticleContentType.blockquote -> {
                val view = itemView(parent, R.layout.item_article_content_blockquote)
                ArticleBlockquoteContentHolder(view, movementMethod)
            }
            ArticleBodyPartModel.ArticleContentType.related -> {
                val view = itemView(parent, R.layout.view_horizontal_scroll)
                ArticleRelatedContentHolder(view, navPresenter, analytics)
            }
            ArticleBodyPartModel.ArticleContentType.author -> {
                val view = itemView(parent, R.layout.item_article_content_author)
                ArticleAuthorContentHolder(view)
            }
            ArticleBodyPartModel.ArticleContentType.list -> {
                val view = itemView(parent, R.layout.item_article_content_list)
                ArticleListContentHolder(view, movementMethod)
            }
            ArticleBodyPartModel.ArticleContentType.title -> {
                val view = itemView(parent, R.layout.item_article_content_title)
                ArticleTextContentHolder(view, movementMethod)
            }
            ArticleBodyPartModel.ArticleContentType.summary -> {
                val view = itemView(parent, R.layout.item_article_content_summary)
                ArticleTextContentHolder(view, movementMethod)
            }
            ArticleBodyPartModel.ArticleContentType.published -> {
                val view = itemView(parent, R.layout.item_article_content_published)
                ArticleTextContentHolder(view, movementMethod)
            }
            else -> {
                // Any type not listed above, plain text included, uses the generic text layout.
                val view = itemView(parent, R.layout.item_article_content_text)
                ArticleTextContentHolder(view, movementMethod)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept so hero height, the published string and anchor scrolling can reach the view and
        // its resources.
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cleared so the adapter holds no reference to a detached view.
        this.recyclerView = null
    }

    fun setArticle(article: ArticleModel) {
        this.article = article
        // A fresh list, so rows from an earlier article and any related row are discarded.
        this.items = arrayListOf()
        // An article without valid body parts still shows its title, summary and published line.
        (article.bodyparts?.filter { it.isValidContent() }?.toMutableList() ?: mutableListOf()).also { parts ->
            // Handle possible ul content in text bodypart
            parts.forEach {
                // filter returns a new list holding the same objects, so this change of type also
                // alters the part inside article.bodyparts.
                if (it is ArticleBodyTextModel && it.text?.containsULTag() == true) {
                    it.contentType = ArticleBodyPartModel.ArticleContentType.list
                }
            }

            // Grab first bodypart to check for specific hero types
            val hero: ArticleBodyPartModel? = parts.firstOrNull()?.let {
                // Only these four types count as a hero; the part is removed from parts so it is
                // not shown twice. Example: [video, text, image] gives hero video and body [text,
                // image], and the later image stays in the body.
                when(it.contentType) {
                    ArticleBodyPartModel.ArticleContentType.immersive_lead,
                    ArticleBodyPartModel.ArticleContentType.image,
                    ArticleBodyPartModel.ArticleContentType.video,
                    ArticleBodyPartModel.ArticleContentType.composition -> {
                        parts.remove(it)
                        it
                    }
                    else -> null.also { Timber.d("Looks like no hero content for this article!") }
                }
            }

            // Create some helper models for heading content
            val articleTitle = ArticleBodyTextModel(article.title).apply { contentType = ArticleBodyPartModel.ArticleContentType.title }
            // The summary is built from article.description and shown by ArticleTextContentHolder
            // with the summary layout.
            val articleSummary = ArticleBodyTextModel(article.description).apply { contentType = ArticleBodyPartModel.ArticleContentType.summary }
            // A missing contributor list becomes an empty one, which hasContributors below uses to
            // leave the row out.
            val contributors = ArticleBodyContributorsModel().apply { setContributors(article.contributors ?: emptyList()) }
            // The string comes from the attached RecyclerView's resources, so if setArticle runs
            // before attach this row holds an empty string.
            val published = ArticleBodyTextModel(recyclerView?.resources?.getString(R.string.published_line, formatPublishedDate(article.published)) ?: "").apply { contentType = ArticleBodyPartModel.ArticleContentType.published }

            // Final order: hero if any, title, summary, contributors if any, published, then body
            // parts. With both hero and contributors, the first body part sits at index 5.
            hero?.also(items::add)
            items.add(articleTitle)
            items.add(articleSummary)
            if (contributors.hasContributors()) {
                items.add(contributors)
            }
            items.add(published)
            items.addAll(parts)
            // The whole list changed, so a full refresh is used rather than range notifications.
            notifyDataSetChanged()
        }
    }

    /**
     * Smoothly scrolls to the first body part containing the given anchor id, so that it shows at the
     * top of the screen.
     */
    fun handleInternalAnchorLink(destinationId: String) {
        // Parts are checked in list order and the first match wins; with no match nothing happens.
        for ((index, item) in items.withIndex()) {
            if (item.containsAnchorId(destinationId)) {
                // With no attached RecyclerView the search stops here without scrolling.
                val smoothScroller = recyclerView?.getTopSnapSmoothScroller() ?: return
                // The target is the adapter index, which matches the layout position because items
                // holds every row in display order.
                smoothScroller.targetPosition = index
                recyclerView?.layoutManager?.startSmoothScroll(smoothScroller)
                return
            }
        }
    }

    /**
     * Null or empty feeds add nothing; each non-empty call appends one more related row, and a
     * later setArticle removes it.
     */
    fun setRelated(relatedFeeds: List<CommonContentModel>?, relatedNext: String?) {
        val related: ArticleBodyRelatedContentModel? = relatedFeeds?.let { feeds ->
            if (feeds.isEmpty()) null
            else ArticleBodyRelatedContentModel().apply {
                relatedContent = feeds
                next = relatedNext
            }
        }
        if (related != null) {
            items.add(related)
            // items.size - 1 is the index of the row just appended, so only that row is inserted
            // and existing rows stay in place.
            notifyItemInserted(items.size - 1)
        }
    }

}
