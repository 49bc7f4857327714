/*
 * Shows a group of article images as a non-scrolling grid inside one article row. The constructor
 * binds the view and installs an adapter built with the navigation presenter plus a two-span grid
 * layout manager. Each bind then pushes the article title, the inherited maxHeight and the image
 * list into that adapter and redraws the hero margins.
 */
package com.torsarex.ui.view.article

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.torsarex.R
import com.torsarex.model.article.ArticleBodyImageGroupModel
import com.torsarex.model.article.ArticleModel
import com.torsarex.ui.adapter.ArticleImageGroupAdapter
import com.torsarex.ui.view.nav.NavigationPresenter

class ArticleImageGroupHolder(itemView: View, navigationPresenter: NavigationPresenter)
    : ArticleContentHolder<ArticleBodyImageGroupModel>(itemView) {

    companion object {
        private const val IMAGE_SPAN = 2
    }

    @BindView(R.id.recycler_view) lateinit var recyclerView: RecyclerView

    init {
        ButterKnife.bind(this, itemView)
        recyclerView.adapter = ArticleImageGroupAdapter(navigationPresenter)
        // With vertical scrolling turned off, the grid never scrolls on its own.
        recyclerView.layoutManager = object : GridLayoutManager(itemView.context, IMAGE_SPAN) {
            override fun canScrollVertically(): Boolean = false

            init {
                // Every image takes the full row.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Returning 2 out of the 2 spans leaves no room for a second item on the row.
                    override fun getSpanSize(position: Int): Int = IMAGE_SPAN
                }
            }
        }
    }

    override fun bind(article: ArticleModel, content: ArticleBodyImageGroupModel) {
        (recyclerView.adapter as? ArticleImageGroupAdapter)?.apply {
            setArticleTitle(article.title)
            setMaxHeight(this@ArticleImageGroupHolder.maxHeight)
            // A null image group or null image list becomes an empty list.
            setImages(content.imageGroup?.images.orEmpty())
        }

        itemView.redrawHeroMargins()
    }

}
