/*
 * Implements the article screen as a custom layout that is bound to an ArticlePresenter. The
 * constructor pulls its dependencies from the Dagger component held by the context. Once inflation
 * finishes, it attaches click handlers to the close, favourite, text-size and share containers,
 * and a scroll listener that keeps two public position fields current. Clicks either go to the
 * navigation or article presenter, or show and hide the text-preferences menu. Configuration
 * changes reload the guideline fraction and rebind the list, and saved state is wrapped and
 * unwrapped through Icepick.
 */
package com.torsarex.ui.screen.article

import android.content.Context
import android.content.res.Configuration
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torsarex.R
import com.torsarex.app.AppPreferences
import com.torsarex.dagger.DaggerService
import com.torsarex.flow.Segue
import com.torsarex.mortar.PresentedConstraintLayout
import com.torsarex.ui.screen.article.screen.ArticleScreenComponent
import com.torsarex.ui.view.article.TextMenu
import com.torsarex.ui.view.nav.NavigationPresenter
import com.torsarex.util.TypographicTextView

import icepick.Icepick

@Segue(type = Segue.Type.SLIDE_OVER_UP)
class Article : PresentedConstraintLayout<ArticlePresenter>, View.OnClickListener {
    /**
     * Used by onClick. As a lateinit property, reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigationPresenter: NavigationPresenter
    lateinit var prefs: AppPreferences
    /**
     * Both fields stay 0 until the first scroll callback. They also read 0 when the list has no
     * LinearLayoutManager. With an empty list they can become RecyclerView.NO_POSITION, which is
     * -1.
     */
    var scrollProgress: Int = 0
    var scrollProgressEnd: Int = 0

    /**
     * The cast throws ClassCastException if the context's component is not an
     * ArticleScreenComponent.
     */
    constructor(
            context: Context,
            attrs: AttributeSet)
            : super(context, attrs) {
        (DaggerService.getDaggerComponent(context) as ArticleScreenComponent).inject(this)
    }

    /**
     * Runs only from onFinishInflate, because the child views must already exist. If any of these
     * ids is missing, findViewById gives null and the call on it throws.
     */
    private fun setEvents() {
        findViewById<FrameLayout>(R.id.article_close_container).setOnClickListener(/* listener = */ this)
        findViewById<RelativeLayout>(R.id.article_fav_icon_container).setOnClickListener(/* listener = */ this)
        findViewById<RelativeLayout>(R.id.button_nav_article_size_container).setOnClickListener(/* listener = */ this)
        findViewById<RelativeLayout>(R.id.article_share_icon_container).setOnClickListener(/* listener = */ this)
        val articleContents: RecyclerView = findViewById(R.id.article_contents)
        // Track the first visible and last fully visible rows while scrolling
        articleContents.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    // RecyclerView also calls this with dx and dy of 0 after a layout pass. This
                    // refreshes the fields even without user scrolling, and the deltas are
                    // ignored.
                    override fun onScrolled(
                            recyclerView: RecyclerView,
                            dx: Int,
                            dy: Int): Unit {
                        scrollProgress = this@Article.findFirstVisibleItemPosition()
                        scrollProgressEnd = this@Article.findLastCompletelyVisibleItemPosition()
                    }
                })
    }

    /**
     * The fallback of 0 matches a real first row, so callers cannot tell "no LinearLayoutManager"
     * from "top of list". GridLayoutManager passes the check because it extends
     * LinearLayoutManager.
     */
    fun findFirstVisibleItemPosition(): Int {
        val articleContents: RecyclerView = findViewById(R.id.article_contents)
        if(articleContents.layoutManager != null && findViewById<RecyclerView>(R.id.article_contents).layoutManager is LinearLayoutManager){
            val articleContents: RecyclerView = findViewById(R.id.article_contents)
            return (articleContents.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        }else{
           return 0
        }
    }

    /**
     * Counts only rows that fit entirely on screen. If one row is taller than the viewport, this
     * can give NO_POSITION (-1) even while content is showing.
     */
    fun findLastCompletelyVisibleItemPosition(): Int {
        val articleContents: RecyclerView = findViewById(R.id.article_contents)
        if(articleContents.layoutManager != null && findViewById<RecyclerView>(R.id.article_contents).layoutManager is LinearLayoutManager){
            val articleContents: RecyclerView = findViewById(R.id.article_contents)
            return (articleContents.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        }else{
            return 0
        }
    }

    /**
     * Unlike the method above, this one also counts a row that is only partly on screen. For
     * example, with rows 3 to 7 fully shown and row 8 cut off, it gives 8 where the other gives 7.
     */
    fun findLastVisibleItemPosition(): Int {
        val articleContents: RecyclerView = findViewById(R.id.article_contents)
        if(articleContents.layoutManager != null && findViewById<RecyclerView>(R.id.article_contents).layoutManager is LinearLayoutManager){
            val articleContents: RecyclerView = findViewById(R.id.article_contents)
            return (articleContents.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        }else{
            return 0
        }
    }

    override
    fun onClick(v: View?): Unit {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when(v?.id){
            com.torsarex.R.id.article_close_container -> navigationPresenter.goBack()
            // Passes the icon view itself, not the container that was tapped.
            com.torsarex.R.id.article_fav_icon_container -> navigationPresenter.toggleLiked(findViewById<AppCompatImageView>(R.id.article_fav_icon))
            com.torsarex.R.id.article_share_icon_container -> presenter.share()
            // Toggles the menu. onDisplay runs each time just before the menu is shown, never when
            // it is hidden. The cast throws if the view is not a TextMenu.
            com.torsarex.R.id.button_nav_article_size_container ->{
                val textPrefs: View = this.findViewById(R.id.article_text_prefs)
                if(textPrefs.visibility == View.VISIBLE){
                    textPrefs.visibility = View.GONE
                }else{
                    (textPrefs as TextMenu).onDisplay()
                    textPrefs.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * text_prefs_bias is resolved again for the new configuration, so qualified resources can
     * supply a different guideline fraction. notifyDataSetChanged then rebinds every row under the
     * new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val typedValue = TypedValue()
        resources.getValue(/* id = */ R.dimen.text_prefs_bias, /* outValue = */ typedValue, /* resolveRefs = */ true)
        val percentage: Float = typedValue.float
        val guideline: Guideline = findViewById(R.id.article_vertical_guideline)
        guideline.setGuidelinePercent(percentage)
        val recycler: RecyclerView? = findViewById(R.id.article_contents)
        recycler?.adapter?.notifyDataSetChanged()
    }

    override
    fun onFinishInflate(): Unit {
        super.onFinishInflate()
        setEvents()
    }

    /**
     * Icepick unwraps its own fields here and hands the inner state to super. This mirrors the
     * wrapping done in onSaveInstanceState.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state))
    }

    override fun onSaveInstanceState(): Parcelable? {
        return Icepick.saveInstanceState(this, super.onSaveInstanceState())
    }

    /**
     * Nothing in this view brings the list back once it is hidden.
     */
    fun showConnectionError(): Unit {
        findViewById<RecyclerView>(R.id.article_contents).setVisibility(/* visibility = */ View.GONE)
        findViewById<TypographicTextView>(R.id.connection_error_text).setVisibility(/* visibility = */ View.VISIBLE)
    }

    /**
     * GONE, not INVISIBLE, so the icon's space is also removed from the layout.
     */
    fun showFavoriteIcon(show: Boolean): Unit {
        findViewById<RelativeLayout>(R.id.article_fav_icon_container).setVisibility(/* visibility = */ if (show) android.view.View.VISIBLE
        else android.view.View.GONE)
    }

    fun showShareButton(show: Boolean): Unit {
        findViewById<RelativeLayout>(R.id.article_share_icon_container).setVisibility(/* visibility = */ if (show) android.view.View.VISIBLE
        else android.view.View.GONE)
    }
}
