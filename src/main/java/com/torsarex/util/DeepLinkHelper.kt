/*
 * Maps incoming links and notification data to navigation screens, and opens the Play Store
 * listing for a package. getScreenForUri first tries a single key=value query and hands it to
 * getScreen, which turns the key into a Source and the value into a content id. Without such a
 * query it matches path markers and hosts in a fixed order. An unknown source falls back to the
 * home screen, while an unmatched link yields null.
 */
package com.torsarex.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.torsarex.R
import com.torsarex.api.model.feed.Source
import com.torsarex.mortar.TorsaRexPath
import com.torsarex.ui.screen.article.screen.ArticleScreen
import com.torsarex.ui.screen.fullphoto.screen.FullPhotoScreen
import com.torsarex.ui.screen.home.screen.HomeScreen
import com.torsarex.ui.screen.loginwebview.screen.LoginWebViewScreen
import com.torsarex.ui.screen.magazine.MagazinePresenter
import com.torsarex.ui.screen.magazine.screen.MagazineScreen
import com.torsarex.ui.screen.magazineissue.screen.MagazineIssueScreen
import com.torsarex.ui.screen.settings.screen.SettingsScreen
import com.torsarex.ui.screen.subscription.screen.SubscriptionScreen
import com.torsarex.ui.screen.video.VideoRequest
import com.torsarex.ui.screen.video.loading.screen.VideoLoadingScreen
import timber.log.Timber
import java.util.Locale

class DeepLinkHelper {

    /**
     * True when at least one activity that accepts CATEGORY_DEFAULT resolves the intent, which is
     * the filter an implicit startActivity applies.
     */
    fun canHandleIntent(intent: Intent, packageManager: PackageManager): Boolean {
        return packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size > 0
    }

    fun getScreen(source: String, id: String): TorsaRexPath {
        val sourceEnum = try {
            // valueOf is case-sensitive and throws on an unknown name; the catch turns that into
            // null so the when falls through to HomeScreen.
            Source.valueOf(source)
        } catch (e: Exception) {
            Timber.e(e, "Unknown source from push notification: %s", source)
            null
        }
        return when (sourceEnum) {
            Source.issue -> MagazineIssueScreen(null, id)
            Source.article -> ArticleScreen(id, "", null)
            Source.composition -> FullPhotoScreen(id, 0, null, false)
            Source.clip -> VideoLoadingScreen(id, VideoRequest.VideoType.valueOf(source))
            else -> HomeScreen()
        }
    }

    fun getScreenForUri(uri: Uri?): TorsaRexPath? {
        uri?.let {
            // Lowercased so the SIGN_IN and RESTORE_PURCHASES markers match regardless of case;
            // the whole URI string, host included, is searched.
            val path = uri.toString().lowercase(Locale.getDefault())
            val query = uri.query
            query?.let {
                // A query containing '=' always returns from this block, so the path and host
                // rules below never run for it; a query without '=' falls through to them.
                if (query.contains("=")) {
                    val keyValue = query.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Only a single pair is accepted: 'issue=42' gives [issue, 42] and opens that
                    // issue, 'a=1&b=2' splits into three parts and 'article=' drops its empty tail
                    // to one part, so both return null.
                    if (keyValue.size == 2) {
                        return getScreen(keyValue[0], keyValue[1])
                    }
                    return null
                }
            }
            if (path.contains(SIGN_IN)) {
                return LoginWebViewScreen(null, "https://phx-api.publisher.example/v1/user/www/sign-in?allow_fb=true")
            }
            if (path.contains(RESTORE_PURCHASES)) {
                return SettingsScreen(true)
            }
            if (uri.host?.equals("mmdb-staging.publisher.example", ignoreCase = true) == true) {
                return LoginWebViewScreen(null, uri.toString())
            }
            // Last-segment checks use the original case, unlike the lowercased path above, and
            // magazine wins over subscribe when a segment contains both.
            uri.lastPathSegment?.let { lastPathSegment ->
                if (lastPathSegment.contains(MAGAZINE)) {
                    return MagazineScreen(MagazinePresenter.Type.ALL)
                }
            }
            uri.lastPathSegment?.let { lastPathSegment ->
                if (lastPathSegment.contains(SUBSCRIBE)) {
                    return SubscriptionScreen(null, false, null)
                }
            }
        }
        return null
    }

    fun goToPlayStore(context: Context, packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.play_store_uri, packageName)))
        val activities = context.packageManager.queryIntentActivities(intent, 0)

        // Only the Play Store app is targeted; if no resolving activity belongs to it, nothing is
        // started and the call returns silently.
        activities.firstOrNull { it.activityInfo.applicationInfo.packageName == "com.android.vending"}?.let { info ->
            val name = ComponentName(
                    info.activityInfo.applicationInfo.packageName,
                    info.activityInfo.name)

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Pinning the component skips any chooser, and NEW_TASK lets a non-activity context
            // start it.
            intent.component = name
            context.startActivity(intent)
        }

    }

    /**
     * The EXTRA_ keys are public for callers; the private values are the substrings matched in
     * getScreenForUri.
     */
    companion object {
        const val EXTRA_SOURCE = "content_source"
        const val EXTRA_CONTENT_ID = "content_id"
        const val EXTRA_NOTIFICATION_ID = "notification_id"
        private const val MAGAZINE = "magazine"
        private const val SUBSCRIBE = "subscribe"
        private const val RESTORE_PURCHASES = "restore_purchases"
        private const val SIGN_IN = "sign_in"
    }

}
