/*
 * Shows an article's related content as a horizontal scroll row. bind hands the scroll the
 * navigation presenter, the related items, a click listener and a deferred screen-tracking object,
 * then sets its title, padding and adapter. One click listener is shared by the scroll and the
 * adapter. Every item click records the GO_FURTHER event and then passes the model to the
 * presenter's model action listener.
 */
package com.torsarex.ui.view.article

import android.view.View

import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife

import com.torsarex.R
import com.torsarex.analytics.AnalyticsEvent
import com.torsarex.analytics.AnalyticsScreen
import com.torsarex.analytics.DelayedScreenTrackable
import com.torsarex.analytics.TorsaRexAnalytics
import com.torsarex.model.CommonContentModel
import com.torsarex.model.article.ArticleBodyRelatedContentModel
import com.torsarex.model.article.ArticleModel
import com.torsarex.ui.adapter.HorizontalSearchAdapter
import com.torsarex.ui.adapter.ModelOnClickListener
import com.torsarex.ui.view.nav.NavigationPresenter
import com.torsarex.ui.view.scroll.HorizontalScroll

class ArticleRelatedContentHolder(
        itemView: View,
        val navPresenter: NavigationPresenter,
        private val analytics: TorsaRexAnalytics)
    : ArticleContentHolder<ArticleBodyRelatedContentModel>(itemView) {

    @BindView(R.id.horizontal_scroll) lateinit var horizontalScroll: HorizontalScroll
    @BindString(R.string.label_go_further) lateinit var goFurther: String

    /**
     * Pixel offset read once from resources in init and reused as the scroll's top padding on
     * every bind.
     */
    private var articleGoFurtherTopPadding: Int = 0

    private val onClickListener = object : ModelOnClickListener<CommonContentModel> {
        override fun onClicked(model: CommonContentModel) {
            analytics.trackEvent(AnalyticsEvent.GO_FURTHER, model, null)
            navPresenter.modelActionListener.onClicked(model)
        }
    }

    init {
        ButterKnife.bind(this, itemView)
        articleGoFurtherTopPadding = itemView.resources.getDimensionPixelOffset(R.dimen.article_go_further_top_padding)
    }

    /**
     * Wraps the ARTICLE_RELATED screen call in an object so the scroll can fire it later. The
     * article is captured per bind, so the event names the article bound at that time.
     */
    private fun generateRelatedScreenEvent(article: ArticleModel) : DelayedScreenTrackable {
        return object : DelayedScreenTrackable {
            override fun trackScreen() {
                analytics.trackScreen(AnalyticsScreen.ARTICLE_RELATED, article, null)
            }
        }
    }

    override fun bind(article: ArticleModel, content: ArticleBodyRelatedContentModel) {
        val trackable = generateRelatedScreenEvent(article)
        horizontalScroll.setTitle(R.string.label_go_further)
        horizontalScroll.setFeedModelData(navPresenter, goFurther, content.relatedContent, onClickListener, trackable)
        horizontalScroll.setShowAllHidden()
        horizontalScroll.setPadding(0, articleGoFurtherTopPadding, 0, 0)
        // A new adapter is built on each bind, holding the same listener as the scroll.
        horizontalScroll.setFeedAdapter(HorizontalSearchAdapter(onClickListener))
    }
}
