/*
 * Shows a quote block's HTML text and a credit line. The credit prefers the contributor's name,
 * falls back to the role, and is hidden when both are missing.
 */
package com.torsarex.ui.view.article

import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.torsarex.R
import com.torsarex.model.article.ArticleBodyQuoteModel
import com.torsarex.model.article.ArticleModel
import com.torsarex.util.WebViewLinkMovementMethod

class ArticleQuoteContentHolder(
        itemView: View, movementMethod: WebViewLinkMovementMethod) : ArticleContentHolder<ArticleBodyQuoteModel>(itemView) {
    @BindView(R.id.article_quote_textview) lateinit var quoteTextView: TextView
    @BindView(R.id.feed_attribute) lateinit var creditTextView: TextView

    init {
        ButterKnife.bind(this, itemView)
        // Set once in init, since the same movement method serves every bind.
        quoteTextView.movementMethod = movementMethod
    }

    override fun bind(article: ArticleModel, content: ArticleBodyQuoteModel) {
        // When quote is null, neither text view is changed.
        content.quote?.apply {
            quoteTextView.text = text.orEmpty().fromHtml()

            // hide the credit line when the contributor has neither a name nor a role
            if (contributor?.name.isNullOrEmpty() && contributor?.role.isNullOrEmpty()) {
                creditTextView.visibility = View.GONE
            } else {
                creditTextView.visibility = View.VISIBLE
                // For example, a null name with the role "Editor" shows "Editor"; with both set,
                // the name wins.
                creditTextView.text = if (contributor?.name.isNullOrEmpty()) contributor?.role else contributor?.name
            }
        }
        redrawStandardMargins()
    }
}
