/*
 * Renders an article text block as a vertical list. The HTML is split into items by
 * fromHtmlAsList, and each item is inflated from a row layout into the bound LinearLayout with the
 * shared link movement method.
 */
package com.torsarex.ui.view.article

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.torsarex.R
import com.torsarex.model.article.ArticleBodyTextModel
import com.torsarex.model.article.ArticleModel
import com.torsarex.util.WebViewLinkMovementMethod
import com.torsarex.util.fromHtmlAsList

class ArticleListContentHolder(itemView: View, val movementMethod: WebViewLinkMovementMethod) :
        ArticleContentHolder<ArticleBodyTextModel>(itemView) {

    @BindView(R.id.list_view) lateinit var listView: LinearLayout

    private val inflater: LayoutInflater = LayoutInflater.from(itemView.context)

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(article: ArticleModel, content: ArticleBodyTextModel) {
        // The holder can be bound again to other content, so old rows are cleared first. A null
        // text leaves the list empty.
        listView.removeAllViews()

        val bullets = content.text?.fromHtmlAsList()
        bullets?.forEach { text ->
            val listItem = inflater.inflate(R.layout.item_article_content_list_item, listView, false)
            val listItemTextView = listItem.findViewById<TextView>(R.id.list_item_text)
            listItemTextView.movementMethod = movementMethod
            listItemTextView.text = text.fromHtml()
            listView.addView(listItem)
        }

        redrawStandardMargins()
    }
}
