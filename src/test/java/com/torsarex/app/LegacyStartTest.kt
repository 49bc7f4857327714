package com.torsarex.app

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evtetec.torsarex.application.ProgramTest
import com.evtetec.torsarex.application.ProgramTestRunner
import com.evtetec.torsarex.application.StartTest
import com.torsarex.R
import com.torsarex.model.feed.AssetsModel
import com.torsarex.model.image.ImageModel
import com.torsarex.model.video.VideoModel
import com.torsarex.mortar.PresentedFrameLayout
import com.torsarex.ui.activity.RootActivity
import com.torsarex.ui.activity.SplashActivity
import com.torsarex.ui.screen.home.screen.HomeScreen
import com.torsarex.ui.screen.loginwebview.screen.LoginWebViewScreen
import com.torsarex.ui.screen.yourtopics.screen.YourTopicsScreen
import com.torsarex.ui.screen.favorites.screen.FavoritesScreen
import com.torsarex.ui.screen.history.screen.HistoryScreen
import com.torsarex.ui.screen.readingoptions.screen.ReadingOptionsScreen
import com.torsarex.ui.screen.settings.screen.SettingsScreen
import com.torsarex.ui.screen.yourtopics.screen.SettingsTopicsScreen
import com.torsarex.ui.screen.video.loading.VideoLoading
import com.torsarex.ui.screen.video.loading.VideoLoadingPresenter
import com.torsarex.ui.screen.video.loading.screen.VideoLoadingScreen
import com.torsarex.ui.screen.article.screen.ArticleScreen
import com.torsarex.ui.screen.search.screen.SearchScreen
import com.torsarex.ui.screen.showall.screen.ShowAllScreen
import com.torsarex.ui.screen.video.screen.VideoScreen
import com.torsarex.ui.screen.classicmagazine.screen.ClassicMagazineScreen
import com.torsarex.ui.screen.fullphoto.screen.FullPhotoScreen
import com.torsarex.ui.screen.magazine.screen.MagazineScreen
import com.torsarex.ui.screen.magazineissue.screen.MagazineIssueScreen
import com.torsarex.util.getThumbnailUri
import contentserver.ContentServer
import flow.Flow
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInstrumentation

/**
 * The older version's start, as a user opens it: the content server stand-in (its documents under legacy/), the
 * older Application (TorsaRexApp), SplashActivity and the RootActivity it goes on to, whose first screen is Home
 * with its tabs, drawn through Flow's history and Mortar. `start` is the README's command.
 */
@RunWith(ProgramTestRunner::class)
@Config(application = TorsaRexApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LegacyStartTest : ProgramTest() {
    companion object {
        /** Opens SplashActivity as the launcher does and follows it to RootActivity; returns RootActivity's controller once Home shows. */
        fun open(): ActivityController<RootActivity> {
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            // The connectivity state a device keeps as a sticky broadcast (RootActivity's NetworkReceiver reads it on registering).
            @Suppress("DEPRECATION") context.sendStickyBroadcast(Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION))
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(context, SplashActivity::class.java)
            val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
            var next: Intent? = null
            StartTest.settleUntil { next = shadowOf(splash).nextStartedActivity; next != null }
            val root = Robolectric.buildActivity(RootActivity::class.java, next).setup()
            StartTest.settleUntil { "Watch" in StartTest.texts(root.get().window.decorView) }
            return root
        }

        private fun top(activity: RootActivity): Any = Flow.get(activity).history.top()

        /**
         * Signs in from Settings as a user does: the sign-in page's redirect to its return URL reaches its
         * WebViewClient as the WebView sends it; the stand-in's user, not onboarded, picks a topic, then Done.
         */
        private fun signIn(root: RootActivity) {
            val window = root.window.decorView
            window.findViewById<View>(R.id.sign_in_status_text).performClick()
            StartTest.settleUntil { top(root) is LoginWebViewScreen }
            val login = window.findViewById<android.webkit.WebView>(R.id.login_webview)
            assertTrue(top(root) is LoginWebViewScreen && login.isShown)
            assertEquals("https://api.example/v1/user/www/sign-in?allow_fb=true", shadowOf(login).lastLoadedUrl)
            assertTrue(shadowOf(login).webViewClient.shouldOverrideUrlLoading(login, "https://www.signin.example/sign_in?code=c1"))
            StartTest.settleUntil { top(root) is YourTopicsScreen && "Photography" in StartTest.texts(window) }
            assertTrue(top(root) is YourTopicsScreen && "Photography" in StartTest.texts(window))
            window.findViewById<View>(R.id.topic2).performClick()
            window.findViewById<View>(R.id.done_button).performClick()
            StartTest.settleUntil { window.findViewById<View>(R.id.signed_in_container)?.isShown == true }
        }

        /* From the start, Settings' sign-in opens the sign-in page; returns its WebView. */
        private fun openSignInPage(root: RootActivity): android.webkit.WebView {
            val window = root.window.decorView
            window.findViewById<View>(R.id.nav_settings).performClick()
            StartTest.settleUntil { top(root) is SettingsScreen && window.findViewById<View>(R.id.sign_in_status_text)?.isShown == true }
            window.findViewById<View>(R.id.sign_in_status_text).performClick()
            StartTest.settleUntil { top(root) is LoginWebViewScreen }
            return window.findViewById(R.id.login_webview)
        }
    }

    /**
     * Each test starts the app as a new process would: the manifest's install-time permissions are granted before the
     * Application starts, as a device grants them (Segment's client asks for INTERNET), and the statics that the test
     * JVM keeps from the last test's Application (Segment's registry of clients, Picasso's singleton) are empty.
     */
    @Before fun newProcess() {
        (com.segment.analytics.Analytics::class.java.getDeclaredField("INSTANCES").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        com.squareup.picasso.Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        val instrumentation = Shadow.extract<ShadowInstrumentation>(ShadowInstrumentation.getInstrumentation())
        ShadowInstrumentation::class.java.getDeclaredMethod("grantPermissions", Array<String>::class.java).apply { isAccessible = true }
            .invoke(instrumentation, arrayOf(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE))
    }

    @Test
    fun start() {
        val activity = open().get()
        // Until the first tab's feed shows its cards.
        StartTest.settleUntil { activity.window.decorView.findViewById<View>(com.torsarex.R.id.content_recyclerview)?.isShown == true }
        val root = activity.window.decorView
        println("${activity.javaClass.name}\n${StartTest.tree(root)}")
        File("target/legacy-start.png").outputStream().use { StartTest.draw(root).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun theStartShowsHomeWithItsFourTabs() {
        val root = open().get()
        assertTrue(top(root) is HomeScreen)
        // The first tab's feed comes from the stand-in (legacy/feed.json) through the older version's API client.
        StartTest.settleUntil { "Where the glaciers sing" in StartTest.texts(root.window.decorView) }
        val texts = StartTest.texts(root.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("For You", "Read", "Look", "Watch", "Where the glaciers sing")))
    }

    @Test
    fun aLinkPutsItsScreenOnFlowsHistoryAndBackReturnsHome() {
        val root = open()
        // The link given to the running RootActivity (as a notification's or a browser's intent reaches it).
        root.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.torsarex.example/open?article=la1")))
        StartTest.settleUntil { "The listeners have come back every spring for twenty years." in StartTest.texts(root.get().window.decorView) }
        assertTrue(top(root.get()) is ArticleScreen)
        assertEquals(2, Flow.get(root.get()).history.size())
        // The article's close button goes back.
        root.get().window.decorView.findViewById<View>(com.torsarex.R.id.article_close_container).performClick()
        StartTest.settleUntil { top(root.get()) is HomeScreen }
        assertEquals(1, Flow.get(root.get()).history.size())
        assertTrue("Watch" in StartTest.texts(root.get().window.decorView))
    }

    @Test
    fun anArticleWithoutABodyShowsItsTitle() {
        val root = open()
        // The stand-in's article has no body parts (legacy/article/la0.json); its title and summary still show.
        root.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.torsarex.example/open?article=la0")))
        StartTest.settleUntil { "Notes from the ice shelf" in StartTest.texts(root.get().window.decorView) }
        assertTrue(top(root.get()) is ArticleScreen)
        assertTrue(StartTest.texts(root.get().window.decorView).containsAll(listOf("Notes from the ice shelf", "The body of this article is still being written.")))
    }

    @Test
    fun assetsWithAnEmptyImageListTakeTheVideosThumbnail() {
        // The card's and the cover's image: an empty images list (not null) falls back to the first video's thumbnail.
        val thumbnail = ImageModel(uri = "http://127.0.0.1:8931/images/placeholder.png")
        assertEquals(thumbnail.uri, getThumbnailUri(AssetsModel(emptyList(), listOf(VideoModel(thumbnail = thumbnail)))))
    }

    @Test
    fun theVideoLoadingScreenKeepsItsClipAcrossARecreate() {
        val root = open()
        root.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.torsarex.example/open?clip=lv404")))
        StartTest.settleUntil { "Video unavailable" in StartTest.texts(root.get().window.decorView) }
        // The activity and its Mortar scopes go, as when the system ends the app's process; a new one starts from
        // the state saved (the presenter's clip id saved with Icepick).
        val saved = Bundle().also { root.saveInstanceState(it) }
        fun icepicked(state: Bundle): List<Any?> = state.keySet().flatMap { key ->
            (state.get(key) as? Bundle)?.let { icepicked(it) } ?: listOfNotNull(state.get(key).takeIf { key.endsWith("\$\$Icepick.id") })
        }
        assertEquals(listOf("lv404"), icepicked(saved))
        root.get().finish()
        root.pause().stop().destroy()
        val again = Robolectric.buildActivity(RootActivity::class.java, root.intent).setup(saved)
        StartTest.settleUntil { "Video unavailable" in StartTest.texts(again.get().window.decorView) }
        assertTrue(top(again.get()) is VideoLoadingScreen)
        val loading = generateSequence(again.get().window.decorView.findViewById<View>(com.torsarex.R.id.video_error_popup).parent) { it.parent }
            .filterIsInstance<VideoLoading>().first()
        val presenter = PresentedFrameLayout::class.java.getDeclaredField("presenter").apply { isAccessible = true }.get(loading)
        assertEquals("lv404", VideoLoadingPresenter::class.java.getDeclaredField("id").apply { isAccessible = true }.get(presenter))
    }

    /**
     * Settings' account and support items, tapped as a user does, back between them: subscribe (billing answers
     * unpaid: no price buttons), a support link's page and a link tapped on it, and sign in. The support page's
     * events reach its WebViewClient as the WebView sends them: the page's load, then the tap; signed in, the user
     * comes back to Settings.
     */
    @Test
    fun settingsOpensItsAccountAndSupportScreens() {
        val root = open().get()
        fun view(id: Int): View = root.window.decorView.findViewById(id)
        fun shows(screen: String, text: String) {
            StartTest.settleUntil { top(root).javaClass.simpleName == screen && text in StartTest.texts(root.window.decorView) }
            assertEquals(screen, top(root).javaClass.simpleName)
            assertTrue(text, text in StartTest.texts(root.window.decorView))
        }
        view(com.torsarex.R.id.nav_settings).performClick()
        shows("SettingsScreen", "Privacy policy")
        view(com.torsarex.R.id.subscribe_text).performClick()
        shows("SubscriptionScreen", "Restore purchases")
        assertEquals(View.GONE, view(com.torsarex.R.id.subscribe_month_button).visibility)
        view(com.torsarex.R.id.close_button).performClick()
        shows("SettingsScreen", "Privacy policy")
        (view(com.torsarex.R.id.support_list) as android.view.ViewGroup).getChildAt(1).findViewById<View>(com.torsarex.R.id.support_item_text).performClick()
        shows("CloseWebViewScreen", "Privacy policy")
        val page = view(com.torsarex.R.id.webview) as android.webkit.WebView
        assertEquals("https://www.torsarex.example/privacy", shadowOf(page).lastLoadedUrl)
        shadowOf(page).webViewClient.onPageFinished(page, "https://www.torsarex.example/privacy")
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://www.torsarex.example/help"))
        shows("TorsaRexWebViewScreen", "https://www.torsarex.example/help")
        view(com.torsarex.R.id.webview_exit).performClick()
        shows("CloseWebViewScreen", "Privacy policy")
        view(com.torsarex.R.id.back_button).performClick()
        shows("SettingsScreen", "Sign in")
        // Sign in, a topic, then Done: the onboarding ends back on Settings, signed in.
        signIn(root)
        shows("SettingsScreen", "Privacy policy")
        assertTrue(view(com.torsarex.R.id.signed_in_container).isShown && !view(com.torsarex.R.id.sign_in_status_text).isShown)
    }

    /** An onboarded user leaves the sign-in page while its sign-in goes on: the sign-in ends without an error, on Settings. */
    @Test
    fun leavingTheSignInPageBeforeItsSignInEndsKeepsTheApp() {
        val content = File("target/content-onboarded").also { File("stubs/contentserver/content").copyRecursively(it, overwrite = true) }
        File(content, "legacy/user/auth/auth0.json").apply { writeText(readText().replace("\"onboarded\": false", "\"onboarded\": true")) }
        server.stop()
        val onboarded = ContentServer(8931, content.toPath()).apply { start() }
        val errors = mutableListOf<Throwable>()
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler { errors += it }
        try {
            val root = open().get()
            val window = root.window.decorView
            val login = openSignInPage(root)
            // The stand-in answers one request at a time: one whose body doesn't come yet holds the sign-in's replies back.
            java.net.Socket("127.0.0.1", 8931).use { held ->
                held.getOutputStream().write("POST /held HTTP/1.1\r\nHost: 127.0.0.1\r\nContent-Length: 1\r\n\r\n".toByteArray())
                Thread.sleep(200)
                assertTrue(shadowOf(login).webViewClient.shouldOverrideUrlLoading(login, "https://www.signin.example/sign_in?code=c1"))
                window.findViewById<View>(R.id.login_close_button).performClick()
                StartTest.settleUntil { top(root) is SettingsScreen && !login.isAttachedToWindow }
            }
            repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(100) }
            assertEquals(emptyList<Throwable>(), errors)
            assertTrue(top(root) is SettingsScreen)
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null)
            onboarded.stop()
            server.start()
        }
    }

    /** The sign-in's return URL seen first on the WebView's request thread signs in once, on the main thread. */
    @Test
    fun aReturnUrlSeenOnTheRequestThreadSignsInOnce() {
        val root = open().get()
        val window = root.window.decorView
        val login = openSignInPage(root)
        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl() = Uri.parse("https://www.signin.example/sign_in?code=c1")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        var error: Throwable? = null
        Thread { try { shadowOf(login).webViewClient.shouldInterceptRequest(login, request) } catch (e: Throwable) { error = e } }.apply { start(); join() }
        assertEquals(null, error)
        StartTest.settleUntil { top(root) is YourTopicsScreen && "Photography" in StartTest.texts(window) }
        assertEquals(1, Flow.get(root).history.asIterable().count { it is YourTopicsScreen })
    }

    /** Opened without a connection, Search shows its connection error in place of its hints. */
    @Test
    fun searchOpenedOfflineShowsTheConnectionError() {
        val root = open().get()
        val window = root.window.decorView
        shadowOf(root.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        root.sendBroadcast(Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        root.findViewById<View>(com.torsarex.R.id.nav_search).performClick()
        StartTest.settleUntil { top(root) is SearchScreen }
        assertTrue(window.findViewById<View>(com.torsarex.R.id.connection_error_text).isShown)
        assertTrue(!window.findViewById<View>(com.torsarex.R.id.hints_container).isShown)
    }

    /** A support page's mail link and the next page's phone link, on a device with no app for them: the page stays. */
    @Test
    fun aMailOrPhoneLinkWithNoAppForItKeepsThePage() {
        val root = open().get()
        fun view(id: Int): View = root.window.decorView.findViewById(id)
        view(com.torsarex.R.id.nav_settings).performClick()
        StartTest.settleUntil { top(root) is SettingsScreen && "Privacy policy" in StartTest.texts(root.window.decorView) }
        (view(com.torsarex.R.id.support_list) as android.view.ViewGroup).getChildAt(1).findViewById<View>(com.torsarex.R.id.support_item_text).performClick()
        StartTest.settleUntil { top(root).javaClass.simpleName == "CloseWebViewScreen" }
        shadowOf(root.application).checkActivities(true)
        val page = view(com.torsarex.R.id.webview) as android.webkit.WebView
        shadowOf(page).webViewClient.onPageFinished(page, "https://www.torsarex.example/privacy")
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "mailto:help@torsarex.example"))
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://www.torsarex.example/help"))
        StartTest.settleUntil { top(root).javaClass.simpleName == "TorsaRexWebViewScreen" }
        val help = view(com.torsarex.R.id.torsarex_webview) as android.webkit.WebView
        assertTrue(shadowOf(help).webViewClient.shouldOverrideUrlLoading(help, "tel:+15550100"))
        assertEquals("TorsaRexWebViewScreen", top(root).javaClass.simpleName)
    }

    @Test
    fun searchFindsTheStandInsItemsAndShowsAllOfASection() {
        val root = open().get()
        val window = root.window.decorView
        root.findViewById<View>(com.torsarex.R.id.nav_search).performClick()
        // The trending terms come from the stand-in (legacy/trending.json); a tap on one searches for it.
        StartTest.settleUntil { top(root) is SearchScreen && "lighthouses" in StartTest.texts(window) }
        assertTrue(top(root) is SearchScreen)
        val trending = window.findViewById<RecyclerView>(com.torsarex.R.id.trending_items)
        trending.getChildAt(0).performClick()
        // The stand-in's results for "ice" (legacy/search-actions/query=ice.json): a section per kind.
        StartTest.settleUntil { "Seals under the ice" in StartTest.texts(window) }
        val read = window.findViewById<View>(com.torsarex.R.id.read_results)
        assertTrue(StartTest.texts(read).toString(), StartTest.texts(read).containsAll(listOf("Read", "3 results", "See all", "Where the glaciers sing")))
        // Three results in all, two shown: the section's show-all opens them all.
        read.findViewById<View>(com.torsarex.R.id.show_all).performClick()
        StartTest.settleUntil { top(root) is ShowAllScreen && "Ice roads of the north" in StartTest.texts(window) }
        assertTrue(top(root) is ShowAllScreen)
        // The show-all list (legacy/feed/read/query=ice.json) under its title.
        assertTrue(StartTest.texts(window).toString(), StartTest.texts(window).containsAll(listOf("Read: ice", "Ice roads of the north")))
    }

    @Test
    fun aClipsLinkLoadsTheClipAndOpensTheVideoScreen() {
        val root = open()
        // The video loading screen finds the clip (legacy/feed/lv1.json) and goes on to the video screen in its place.
        root.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.torsarex.example/open?clip=lv1")))
        val window = root.get().window.decorView
        StartTest.settleUntil { top(root.get()) is VideoScreen && "The reef at dawn" in StartTest.texts(window) }
        assertTrue(top(root.get()) is VideoScreen)
        // Its own views: the header with the clip's title and description (no media here: the player can't play).
        assertTrue(window.findViewById<View>(com.torsarex.R.id.video_header_frame).isShown)
        assertTrue("Three minutes under the waves." in StartTest.texts(window))
    }

    @Test
    fun theMagazineOpensItsIssuesAndAPhoto() {
        val root = open().get()
        val window = root.window.decorView
        fun shows(text: String) {
            StartTest.settleUntil { text in StartTest.texts(window) }
            assertTrue(StartTest.texts(window).toString(), text in StartTest.texts(window))
        }
        fun tap(list: RecyclerView, position: Int) {
            list.scrollToPosition(position)
            StartTest.settleUntil { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        val issues = { window.findViewById<RecyclerView>(com.torsarex.R.id.magazine_items) }
        // The navigation bar's magazine: the newest issue (legacy/issues.json) heads the list of the others.
        window.findViewById<View>(com.torsarex.R.id.nav_magazine).performClick()
        shows("2024-06-01 issue")
        assertTrue(top(root) is MagazineScreen)
        // An issue's card (unpaid: the purchase it may restore isn't there, and the issue opens) shows its articles.
        tap(issues(), 2)
        shows("The river that runs backwards")
        assertTrue(top(root) is MagazineIssueScreen)
        // Its article, then the photo in the article's body, full screen with its caption.
        tap(window.findViewById(com.torsarex.R.id.recycler_view), 2)
        shows("Twice a day the sea pushes the river back up its own valley.")
        assertTrue(top(root) is ArticleScreen)
        window.findViewById<RecyclerView>(com.torsarex.R.id.article_contents).scrollToPosition(4)
        StartTest.settleUntil { window.findViewById<View>(com.torsarex.R.id.content_imageview) != null }
        window.findViewById<View>(com.torsarex.R.id.content_imageview).performClick()
        shows("The tidal bore at the river's mouth, an hour after the turn.")
        assertTrue(top(root) is FullPhotoScreen)
        // Back to the list (each screen's own back control), and the classic issue (free) opens page by page.
        for (back in listOf(com.torsarex.R.id.full_photo_exit_container, com.torsarex.R.id.article_close_container, com.torsarex.R.id.back_button)) {
            val size = Flow.get(root).history.size()
            window.findViewById<View>(back).performClick()
            StartTest.settleUntil { Flow.get(root).history.size() < size }
        }
        assertTrue(top(root) is MagazineScreen)
        tap(issues(), 3)
        shows("1 | 3")
        assertTrue("January 1925" in StartTest.texts(window))
        assertTrue(top(root) is ClassicMagazineScreen)
    }

    @Test
    fun settingsOpensEachOfItsScreens() {
        val root = open().get()
        fun view(id: Int): View? = root.window.decorView.findViewById(id)
        fun shows(id: Int) = view(id)?.isShown == true
        fun showsText(text: String) = text in StartTest.texts(root.window.decorView)
        // The navigation bar's settings item, then each of Settings' items in turn; each screen's back arrow returns.
        view(R.id.nav_settings)!!.performClick()
        StartTest.settleUntil { shows(R.id.version_name) }
        assertTrue(top(root) is SettingsScreen)
        fun visit(item: Int, back: Int, shown: () -> Boolean, then: () -> Unit = {}): Any {
            view(item)!!.performClick()
            StartTest.settleUntil(shown)
            assertTrue(shown())
            val screen = top(root)
            then()
            view(back)!!.performClick()
            StartTest.settleUntil { shows(R.id.version_name) }
            assertTrue(top(root) is SettingsScreen)
            return screen
        }
        // A guest: favorites and history show their sign-in message, topics its "no topics" panel, not the topics.
        assertTrue(visit(R.id.favorites_text, R.id.back_button, { showsText("Sign in to keep your favorites on all your devices.") }) is FavoritesScreen)
        assertTrue(visit(R.id.history_text, R.id.back_button, { showsText("Sign in to keep your history on all your devices.") }) is HistoryScreen)
        assertTrue(visit(R.id.your_topics_container, R.id.back_button, { shows(R.id.no_your_topics) && !shows(R.id.topic1) }) is SettingsTopicsScreen)
        // Reading options marks the stored text size (medium at first); a tap on large marks large alone.
        fun checked(id: Int) = (view(id) as? android.widget.RadioButton)?.isChecked == true
        assertTrue(visit(R.id.reading_options_text, R.id.back_arrow, { checked(R.id.readingoptions_medium_button) && !checked(R.id.readingoptions_large_button) }) {
            view(R.id.readingoptions_large)!!.performClick()
            StartTest.settleUntil { checked(R.id.readingoptions_large_button) } // and ButterKnife's debounce lets the next tap in
            assertTrue(checked(R.id.readingoptions_large_button) && !checked(R.id.readingoptions_medium_button))
        } is ReadingOptionsScreen)
        // Signed in: each screen shows the user's own, from the stand-in's user/.
        signIn(root)
        visit(R.id.favorites_text, R.id.back_button, { showsText("Where the glaciers sing") })
        visit(R.id.history_text, R.id.back_button, { showsText("The last lighthouse keepers") && !shows(R.id.no_history_text_2) })
        visit(R.id.your_topics_container, R.id.back_button, { showsText("Animals") && shows(R.id.topic1) && !shows(R.id.no_your_topics) })
    }
}
