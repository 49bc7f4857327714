/*
 * Binds an article text block's HTML into one TextView. It picks line spacing and margins from the
 * tags found in the raw HTML.
 */
package com.torsarex.ui.view.article

import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.torsarex.R
import com.torsarex.model.article.ArticleBodyTextModel
import com.torsarex.model.article.ArticleModel
import com.torsarex.util.WebViewLinkMovementMethod
import com.torsarex.util.containsBTag
import com.torsarex.util.containsHeaderTag
import com.torsarex.util.containsPTag

class ArticleTextContentHolder(itemView: View, movementMethod: WebViewLinkMovementMethod) :
        ArticleContentHolder<ArticleBodyTextModel>(itemView) {
    @BindView(R.id.content_textview) lateinit var contentTextView: TextView

    init {
        ButterKnife.bind(this, itemView)
        contentTextView.movementMethod = movementMethod
    }

    override fun bind(article: ArticleModel, content: ArticleBodyTextModel) {
        val spanned = content.text.orEmpty().fromHtml()
        // cut trailing whitespace while keeping the spans
        contentTextView.text = spanned.subSequence(0, spanned.toString().trimEnd().length)

        content.text?.apply {
            // Order matters: a header tag wins over everything. A <p> with a <b>, as in
            // "<p><b>Intro</b></p>", is treated as a subheader with 1.2 spacing, and <p> alone
            // gets 1.5. Text with none of these tags keeps whatever spacing and margins the view
            // already had.
            if (containsHeaderTag(this)) {
                contentTextView.setLineSpacing(1f, 1.2f)
                contentTextView.redrawHeaderContentMargins()
            } else if (containsPTag(this) && containsBTag(this)) {
                contentTextView.setLineSpacing(1f, 1.2f)
                contentTextView.redrawSubheaderContentMargins()
            } else if (containsPTag(this)) {
                contentTextView.setLineSpacing(1f, 1.5f)
                contentTextView.redrawParagraphContentMargins()
            }
        }
        // Runs after the tag-specific margins and for every block, including null text.
        redrawStandardMargins()
    }
}
