/*
 * Shows an article block quote as styled text in one TextView. The creator supplies the movement
 * method, which handles taps on the links that fromHtml turns into custom spans. A null quote
 * renders as empty text, and each bind reapplies the standard margins.
 */
package com.torsarex.ui.view.article

import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.torsarex.R
import com.torsarex.model.article.ArticleBodyBlockQuoteModel
import com.torsarex.model.article.ArticleModel
import com.torsarex.util.WebViewLinkMovementMethod

class ArticleBlockquoteContentHolder(itemView: View, movementMethod: WebViewLinkMovementMethod) : ArticleContentHolder<ArticleBodyBlockQuoteModel>(itemView) {

    @BindView(R.id.content_textview) lateinit var contentTextView: TextView

    init {
        ButterKnife.bind(this, itemView)
        contentTextView.movementMethod = movementMethod
    }

    override fun bind(article: ArticleModel, content: ArticleBodyBlockQuoteModel) {
        contentTextView.text = fromHtml(content.blockquote ?: "")
        redrawStandardMargins()
    }
}
