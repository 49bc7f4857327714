/*
 * Fills an article's contributors block with a writer byline and a photographer byline, each shown
 * only when its name is present. Each byline is formatted from a string resource with the name.
 * The text from the first occurrence of the name to the end is then set in a bold typeface loaded
 * from assets. After both lines are set, bind applies the standard horizontal margins shared by
 * article holders.
 */
package com.torsarex.ui.view.article

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.torsarex.R
import com.torsarex.model.article.ArticleBodyContributorsModel
import com.torsarex.model.article.ArticleModel
import com.torsarex.util.TorsaRexTypefaceSpan

class ArticleAuthorContentHolder(itemView: View) : ArticleContentHolder<ArticleBodyContributorsModel>(itemView) {

    @BindView(R.id.author_byline) lateinit var authorBylineTextView: TextView
    @BindView(R.id.photographer_byline) lateinit var photographerBylineTextView: TextView

    init {
        // Fills the lateinit views; it must run before bind, because reading them earlier throws.
        ButterKnife.bind(this, itemView)
    }

    override fun bind(article: ArticleModel, content: ArticleBodyContributorsModel) {
        setUpWriter(content)
        setUpPhotographer(content)

        redrawStandardMargins()
    }

    private fun setUpPhotographer(model: ArticleBodyContributorsModel) {
        val photographer = model.photographer
        if (photographer == null) {
            // Holders are reused, so hiding here and showing below are both needed; otherwise a
            // row would keep the visibility left by a previous contributor.
            photographerBylineTextView.visibility = View.GONE
            return
        }

        val photographerByline = itemView.resources.getString(R.string.article_photographer_by_line, photographer)
        val typeface = Typeface.createFromAsset(itemView.context.assets, "fonts/geographbrand/GeographBrandApp-Bold.ttf")

        val spannableStringBuilder = SpannableStringBuilder(photographerByline)
        // The span starts at the name and runs to the end. If the formatted text were "By ab",
        // indexOf gives 3 and the span covers 3..5, so anything the resource puts after the name
        // is bold too.
        spannableStringBuilder.setSpan(
                TorsaRexTypefaceSpan(typeface), photographerByline.indexOf(photographer), photographerByline.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        photographerBylineTextView.text = spannableStringBuilder
        // This is set explicitly because this holder may earlier have been hidden for an article
        // without a photographer.
        photographerBylineTextView.visibility = View.VISIBLE
    }

    private fun setUpWriter(model: ArticleBodyContributorsModel) {
        val writer = model.writer
        if (writer == null) {
            authorBylineTextView.visibility = View.GONE
            return
        }

        val context = itemView.context
        val bylineText = context.resources.getString(R.string.article_author_by_line, writer)

        val typeface = Typeface.createFromAsset(context.assets, "fonts/geographbrand/GeographBrandApp-Bold.ttf")

        val spannableStringBuilder = SpannableStringBuilder(bylineText)
        val pagePageNumberSpan = TorsaRexTypefaceSpan(typeface)
        // Same rule as the photographer line: bold from the first occurrence of the writer name
        // through the end of the byline.
        spannableStringBuilder.setSpan(
                pagePageNumberSpan, bylineText.indexOf(writer), bylineText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        authorBylineTextView.text = spannableStringBuilder
        authorBylineTextView.visibility = View.VISIBLE
    }
}
