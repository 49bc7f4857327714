/*
 * Binds an excerpt content item to a quote text and an optional credit line, then redraws the
 * standard margins. Links in the quote go to the movement method passed in.
 */
package com.torsarex.ui.view.article

import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.torsarex.R
import com.torsarex.model.article.ArticleBodyExcerptModel
import com.torsarex.model.article.ArticleModel
import com.torsarex.util.WebViewLinkMovementMethod

class ArticleExcerptHolder(itemView: View, movementMethod: WebViewLinkMovementMethod) : ArticleContentHolder<ArticleBodyExcerptModel>(itemView) {

  /**
   * Binding has to run before the movement method is set, because quoteTextView is lateinit and
   * only gets a value from ButterKnife.
   */
  init {
    ButterKnife.bind(this, itemView)
    quoteTextView.movementMethod = movementMethod
  }

  @BindView(R.id.feed_attribute)
  lateinit var creditTextView: TextView

  @BindView(R.id.article_quote_textview)
  lateinit var quoteTextView: TextView

  override fun bind(article: ArticleModel, content: ArticleBodyExcerptModel) {
    // If the excerpt is null, neither view is updated, so the holder keeps its previous text; only
    // the margins are redrawn.
    content.excerpt?.let { quote ->
      quoteTextView.text = fromHtml(quote.text ?: "")
      quote.contributor.let {
        // GONE rather than INVISIBLE, so a missing or empty contributor takes up no space under
        // the quote.
        if (it.isNullOrEmpty()) {
          creditTextView.visibility = View.GONE
        } else {
          creditTextView.visibility = View.VISIBLE
          creditTextView.text = quote.contributor
        }
      }
    }
    redrawStandardMargins()
  }
}
