/*
 * Runs the article screen. On load it measures the screen height, attaches the content adapter and
 * requests the article. A successful fetch hands the model to the adapter and restores a saved
 * scroll position, taken from local preferences or else from the user's server stats, and then
 * requests related feed content. Scrolling sends 30/60/90 milestones to analytics, and each time
 * scrolling stops a delayed task saves progress locally and posts it to the user repository.
 * Dropping the view saves progress once more, detaches the scroll listener and cancels pending
 * requests on all three repositories.
 */
package com.torsarex.ui.screen.article

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.torsarex.R
import com.torsarex.analytics.AnalyticsEvent
import com.torsarex.analytics.AnalyticsScreen
import com.torsarex.analytics.TorsaRexAnalytics
import com.torsarex.analytics.adobe.AdobeScreenContentBuilder
import com.torsarex.api.TorsaRexCallback
import com.torsarex.api.model.FeedResponseMapper
import com.torsarex.api.model.feed.Action
import com.torsarex.api.model.user.ContentViewBodyModel
import com.torsarex.app.AppPreferences
import com.torsarex.flow.Layout
import com.torsarex.model.article.ArticleModel
import com.torsarex.model.feed.FeedBodyModel
import com.torsarex.model.issue.IssueModel
import com.torsarex.model.user.IdUserModel
import com.torsarex.mortar.CacheViewState
import com.torsarex.repo.ArticleRepository
import com.torsarex.repo.FeedRepository
import com.torsarex.repo.UserRepository
import com.torsarex.ui.adapter.ArticleContentAdapter
import com.torsarex.ui.view.article.ArticleVideoContentHolder
import com.torsarex.ui.view.nav.Likeable
import com.torsarex.ui.view.nav.NavigationPresenter
import com.torsarex.util.LikeUtil
import com.torsarex.util.ShareIntentBuilder
import com.torsarex.util.WebViewLinkMovementMethod
import icepick.Icepick
import mortar.ViewPresenter
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

@Layout(R.layout.screen_article)
@CacheViewState
class ArticlePresenter constructor(
  internal var articleId: String,
  private val articleTitle: String,
  private val issueModel: IssueModel?,
  private val feedRepository: FeedRepository,
  private val articleRepository: ArticleRepository,
  private val navigationPresenter: NavigationPresenter,
  private val appPrefs: AppPreferences,
  private val analytics: TorsaRexAnalytics,
  private val feedResponseMapper: FeedResponseMapper,
  movementMethod: WebViewLinkMovementMethod,
  private val userRepository: UserRepository
) : ViewPresenter<Article>(), ArticleVideoContentHolder.OnVideoClickListener, Likeable {

  /**
   * Display height in pixels, set in onLoad. The scroll milestones are fractions of it, so they
   * measure distance in screens, not share of the article.
   */
  private var screenHeight: Int = 0
  private var article: ArticleModel? = null
  private val contentAdapter: ArticleContentAdapter = ArticleContentAdapter(navigationPresenter, analytics, this, movementMethod)
  private var shareIntentBuilder: ShareIntentBuilder? = null
  /**
   * Adapter position to restore or save. It comes from preferences, from server stats, or from the
   * view's own scrollProgress.
   */
  private var scrollProgress: Int = 0

  private val saveProgressTask = object : Runnable {
    override fun run() {
      saveProgress()
    }
  }

  private val onScrollListener = object : RecyclerView.OnScrollListener() {
    // Holds the total dy since the listener was attached. The flags let each milestone fire at
    // most once for the life of this listener.
    private var yOffset = 0
    private var didNotifyScrollThirty = false
    private var didNotifyScrollSixty = false
    private var didNotifyScrollNinety = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      if (newState == RecyclerView.SCROLL_STATE_IDLE && view != null) {
        // Removing before posting means only the last idle state within the delay triggers a save.
        view!!.removeCallbacks(saveProgressTask)
        view!!.postDelayed(saveProgressTask, SAVE_PROGRESS_DELAY_MS.toLong())
      }
    }

    @Override
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      if (view == null) {
        return
      }
      yOffset += dy
      // Because of the else-if chain, at most one milestone fires per callback. With screenHeight
      // 2000, a jump to 1900 fires only the thirty milestone (at 600). Sixty and ninety then fire
      // on the next two scroll events while yOffset stays at or above 1200 and 1800.
      if (yOffset >= screenHeight * 0.3 && !didNotifyScrollThirty) {
        didNotifyScrollThirty = true
        analytics.trackEvent(AnalyticsEvent.SCROLL_THIRTY, null)
      } else if (yOffset >= screenHeight * 0.6 && !didNotifyScrollSixty) {
        didNotifyScrollSixty = true
        analytics.trackEvent(AnalyticsEvent.SCROLL_SIXTY, null)
      } else if (yOffset >= screenHeight * 0.9 && !didNotifyScrollNinety) {
        didNotifyScrollNinety = true
        analytics.trackEvent(AnalyticsEvent.SCROLL_NINETY, null)
      }
    }
  }

  private fun adobeTrackAnalytics() {
    val builder = AdobeScreenContentBuilder()
    // Sends nothing if the article has not loaded.
    article?.let { article ->
      if (article.isFromMagazine()) {
        // default values
        var month = "no month"
        var year = "no year"

        issueModel?.let { issue ->
          month = com.torsarex.util.formatMonth(issue.published)
          year = com.torsarex.util.formatYear(issue.published)
        }
        val map = builder.setLevelOneVar("ngm")
            .setLevelTwoVar("article detail")
            .setLevelThreeVar(year)
            .setLevelFourVar(month)
            .setNameVar(articleTitle)
            .buildMetadata("ngm:article detail")

        analytics.trackScreen(AnalyticsScreen.ARTICLE, article, map)
      } else {
        val map = builder.setLevelOneVar("article")
            .setLevelTwoVar(articleTitle)
            .buildMetadata("article")

        analytics.trackScreen(AnalyticsScreen.ARTICLE, article, map)
      }
    }
  }

  private fun fetchRelated() {
    feedRepository.fetchFeedRelated(articleId, null, object : TorsaRexCallback<FeedBodyModel>() {
      override fun onComplete(response: Response<*>, model: FeedBodyModel?) {
        // Related items reach the adapter only on a successful, non-null response with the view
        // still attached.
        if (response.isSuccessful && model != null) {
          val contents = feedResponseMapper.fromResponses(model.results)
          val next = model.next
          if (view != null) {
            contentAdapter.setRelated(contents, next)
          }
        }
      }

      override fun onError(call: Call<*>?, throwable: Throwable) {
        // Canceled calls, such as those cancelled in dropView, do not raise the connection notice.
        if(call != null && !call.isCanceled) {
          navigationPresenter.notifyNoTorsaRexConnection()
        }
      }

    })
  }

  private fun fetchUserProgress() {
    userRepository.fetchUserStats(arrayOf(articleId), object : TorsaRexCallback<List<IdUserModel>>() {
      override fun onComplete(response: Response<*>, model: List<IdUserModel>?) {
        if (response.isSuccessful && model != null && model.isNotEmpty()) {
          // The server value replaces the local one only when at least one entry came back. A null
          // user or progress gives 0.
          scrollProgress = model[0].user?.progress ?: 0
        }

        // loadScroll runs on success and on failure alike, so related content is still requested.
        loadScroll()
      }

      override fun onError(call: Call<*>?, throwable: Throwable) {
        if(call != null && !call.isCanceled) {
          navigationPresenter.notifyNoTorsaRexConnection()
        }
        loadScroll()
      }
    })
  }

  private fun loadArticle() {
    if (view == null) {
      return
    }

    // article is set by queueArticleCalls just before this method is called.
    contentAdapter.setArticle(article!!)

    // A stored value of 0 means no local position, so the server is asked. Either path ends in
    // loadScroll and then fetchRelated.
    scrollProgress = appPrefs.getArticleProgress(articleId)
    if (scrollProgress == 0) {
      fetchUserProgress()
    } else {
      loadScroll()
    }
    adobeTrackAnalytics()
    (view!!.findViewById(R.id.article_contents) as RecyclerView).addOnScrollListener(onScrollListener)

    shareIntentBuilder = ShareIntentBuilder(article)
    navigationPresenter.setShareIntentBuilder(shareIntentBuilder)
    navigationPresenter.setLikeListener(this, view!!.findViewById(R.id.article_fav_icon) as AppCompatImageView)
  }

  private fun loadScroll() {
    if (view == null) {
      return
    }

    // The position is restored only when the adapter holds more items than the view's
    // scrollProgressEnd value.
    if (scrollProgress > 0 && shouldRestoreScrollPosition()) {
      (view!!.findViewById(R.id.article_contents) as RecyclerView).scrollToPosition(scrollProgress)
    }

    fetchRelated()
  }

  private fun queueArticleCalls() {
    articleRepository.fetchArticleWithArticleId(articleId, object : TorsaRexCallback<ArticleModel>() {
      override fun onComplete(response: Response<*>, model: ArticleModel?) {
        if (response.isSuccessful && model != null) {
          article = model
          loadArticle()
        } else {
          // A failed or empty response leaves the article unset and shows the error on the view.
          view?.showConnectionError()
        }
      }

      override fun onError(call: Call<*>?, throwable: Throwable) {
        view?.showConnectionError()
        if(call != null && !call.isCanceled){
          navigationPresenter.notifyNoTorsaRexConnection()
        }
      }
    })
  }

  private fun saveProgress() {
    if (view == null) {
      Timber.w("Unable to save article scrollProgress, view is already gone")
      return
    }
    // There is nothing to save before article content has reached the adapter.
    if (contentAdapter.itemCount == 0) {
      return
    }

    scrollProgress = view!!.scrollProgress
    var index = view!!.findLastCompletelyVisibleItemPosition()
    // This is -1 when no item is fully on screen.
    if (index == -1) {
      // Fall back to the scroll progress when no item is completely visible
      index = scrollProgress
    }
    // Example: index 15 of 60 items gives a percent of 25.0.
    var percent = index * 100f / contentAdapter.itemCount

    // Once the last item is visible, both values reset to 0 so the next visit starts at the top.
    if (view!!.findLastVisibleItemPosition() >= contentAdapter.itemCount - 1) {
      // Reset location to the beginning if we've scrolled to the bottom
      scrollProgress = 0
      percent = 0f
    }

    val body = ContentViewBodyModel()
    body.action = Action.read.name
    body.contentId = articleId
    body.progress = scrollProgress
    body.percent = percent

    // The local value is written before the post. The post has no callback, so its result is
    // ignored.
    appPrefs.setArticleProgress(articleId, scrollProgress)
    Timber.d("Saving article scrollProgress: %d - %d - %f", scrollProgress, index, body.percent)
    userRepository.postUserContentView(body, null)
  }

  private fun shouldRestoreScrollPosition(): Boolean {
    return contentAdapter.itemCount > 0 && contentAdapter.itemCount > view!!.scrollProgressEnd
  }

  @Override
  override fun dropView(view: Article) {
    // saveProgress needs the view still attached, so it runs before super.dropView.
    saveProgress()
    (view.findViewById(R.id.article_contents) as RecyclerView).removeOnScrollListener(onScrollListener)

    feedRepository.cancelPendingRequests()
    articleRepository.cancelPendingRequests()
    userRepository.cancelPendingRequests()

    super.dropView(view)
  }

  @Override
  override fun getLikeStatus(): Boolean? {
    return LikeUtil.isLiked(article, Action.read)
  }

  @Override
  override fun onLoad(savedInstanceState: Bundle?) {
    // State is restored even when no view is attached.
    Icepick.restoreInstanceState(this, savedInstanceState)

    if (view == null) {
      return
    }

    val metrics = DisplayMetrics()
    val wm = view!!.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    wm.defaultDisplay.getMetrics(metrics)
    screenHeight = metrics.heightPixels

    (view!!.findViewById(R.id.article_contents) as RecyclerView).adapter = contentAdapter

    // The favorite icon is shown only for logged-in users.
    view!!.showFavoriteIcon(appPrefs.isLoggedIn)

    queueArticleCalls()
  }

  @Override
  override fun onSave(outState: Bundle?) {
    Icepick.saveInstanceState(this, outState)
  }

  @Override
  override fun onVideoClick(position: Int) {
    // A video click saves progress at once instead of waiting for the scroll debounce.
    saveProgress()
  }

  fun share() {
    val builder = shareIntentBuilder

    // The builder exists only after loadArticle has run, so sharing is a no-op before the article
    // arrives.
    if (view != null && builder != null) {
      analytics.trackEvent(AnalyticsEvent.SHARE, builder.shareIntentAnalyticsData)

      builder.openSharingDialog(view!!.context)
    }
  }

  @Override
  override fun toggleLiked(): Boolean? {
    // Returns false without toggling while the article is unloaded.
    if(article == null){
      return false
    }
    LikeUtil.onToggle(article!!, Action.read, userRepository, navigationPresenter, appPrefs)
    return getLikeStatus()
  }

  companion object {
    /**
     * Milliseconds of idle scrolling before progress is saved.
     */
    private val SAVE_PROGRESS_DELAY_MS = 2000
  }
}
