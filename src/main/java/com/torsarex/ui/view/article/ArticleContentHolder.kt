/*
 * Base for article body view holders. setContent stores the article, the part and its position,
 * then calls the subclass bind, so those fields are set before any bind runs. fromHtml converts
 * markup to styled text: header markup gets a header typeface and size over the whole text, and
 * every plain URL span is replaced by a CustomURLSpan. The redraw helpers apply fixed margin
 * dimensions to a given view or to the item view, and each can also be called as a View extension.
 */
package com.torsarex.ui.view.article

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.URLSpan
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.torsarex.R
import com.torsarex.model.article.ArticleBodyPartModel
import com.torsarex.model.article.ArticleModel
import com.torsarex.util.CustomURLSpan
import com.torsarex.util.TorsaRexTypefaceSpan
import com.torsarex.util.containsHeaderTag
import com.torsarex.util.setHorizontalMargins
import com.torsarex.util.setVerticalMargins

abstract class ArticleContentHolder<T : ArticleBodyPartModel>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * These fields are only filled by setContent; reading them earlier throws.
     */
    protected lateinit var article: ArticleModel
    protected lateinit var content: T

    var maxHeight: Int = 0
    protected var holderPosition: Int = 0

    protected abstract fun bind(article: ArticleModel, content: T)

    protected fun fromHtml(html: String): SpannableStringBuilder {
        // This relies on the shared converter returning a SpannableStringBuilder; any other result
        // makes the cast throw.
        val spannable = com.torsarex.util.fromHtml(html) as SpannableStringBuilder
        // Header markup gets the header typeface and size over the whole text
        if (containsHeaderTag(html)) {
            val context = itemView.context

            val typeface = Typeface.createFromAsset(context.assets, "fonts/geographedit/GeographEditApp-Medium.ttf")
            spannable.setSpan(
                    TorsaRexTypefaceSpan(typeface), 0, spannable.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // The dimension is truncated to whole pixels, and the one-argument AbsoluteSizeSpan
            // reads it as pixels.
            val headerSizePixels = itemView.resources.getDimensionPixelOffset(R.dimen.text_title_7_size)
            spannable.setSpan(
                    AbsoluteSizeSpan(headerSizePixels), 0, spannable.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // getSpans returns an array, so removing spans inside the loop does not disturb iteration.
        // A link over "here" at 4..8 in "See here" is replaced by a CustomURLSpan over the same
        // 4..8.
        for (urlSpan in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {

            val start = spannable.getSpanStart(urlSpan)
            val end = spannable.getSpanEnd(urlSpan)

            spannable.removeSpan(urlSpan)

            val url = urlSpan.url
            spannable.setSpan(CustomURLSpan(url, itemView.context), start, end, 0)
        }

        return spannable
    }

    /**
     * The extension compiles to the same JVM signature as fromHtml(String), with the receiver as
     * its first parameter, so it needs a different JVM name.
     */
    @JvmName("fromHtmlOf")
    protected fun String.fromHtml(): SpannableStringBuilder = fromHtml(this)

    fun redrawHeaderContentMargins(view: View) {
        view.setVerticalMargins(R.dimen.article_header_top_margin, R.dimen.article_header_bottom_margin)
    }

    fun redrawHeroContentMargins(view: View) {
        view.setHorizontalMargins(R.dimen.article_hero_content_margin)
    }

    fun redrawHeroMargins(view: View) {
        view.setHorizontalMargins(R.dimen.article_hero_horizontal_margin)
    }

    fun redrawParagraphContentMargins(view: View) {
        view.setVerticalMargins(R.dimen.article_paragraph_top_margin, R.dimen.article_paragraph_bottom_margin)
    }

    fun redrawStandardMargins() {
        // Unlike the other helpers, this one always acts on the whole item view.
        itemView.setHorizontalMargins(R.dimen.article_content_horizontal_margin)
    }

    fun redrawSubheaderContentMargins(view: View) {
        view.setVerticalMargins(R.dimen.article_subheader_top_margin, R.dimen.article_subheader_bottom_margin)
    }

    /**
     * The same margins, for calls made on the view itself.
     */
    @JvmName("redrawHeaderContentMarginsOf")
    fun View.redrawHeaderContentMargins() = redrawHeaderContentMargins(this)

    @JvmName("redrawHeroContentMarginsOf")
    fun View.redrawHeroContentMargins() = redrawHeroContentMargins(this)

    @JvmName("redrawHeroMarginsOf")
    fun View.redrawHeroMargins() = redrawHeroMargins(this)

    @JvmName("redrawParagraphContentMarginsOf")
    fun View.redrawParagraphContentMargins() = redrawParagraphContentMargins(this)

    @JvmName("redrawSubheaderContentMarginsOf")
    fun View.redrawSubheaderContentMargins() = redrawSubheaderContentMargins(this)

    /**
     * The fields are assigned before bind so that subclass code reached from bind can read them.
     */
    fun setContent(article: ArticleModel, content: T, position: Int) {
        this.article = article
        this.content = content
        this.holderPosition = position

        bind(article, content)
    }
}
