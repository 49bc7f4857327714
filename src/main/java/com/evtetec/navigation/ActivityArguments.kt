/*
 * Defines a closed set of navigation destinations, each subtype carrying the parameters needed to
 * open one screen or perform one navigation action. Destinations that take parameters are data
 * classes, and those that take none are singleton objects. Subtypes that implement
 * RequestCodeProvider expose a requestCode, either taken from the constructor or derived from
 * another field. Paywall's nested PaywallType is the only Parcelable part, so it alone can be put
 * in a Bundle as-is.
 */
package com.evtetec.navigation

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.navigation2.RequestCodeProvider

/**
 * Because the class is sealed, a when over ActivityArguments can be exhaustive, and adding a
 * subtype forces every such when to handle it.
 */
sealed class ActivityArguments {

    data class ArticleViewer(val id: String) : ActivityArguments()

    /**
     * These fields are var, so changing one after the object is built also changes its equals and
     * hashCode results.
     */
    data class Download(
        var id: String,
        var entity: String,
        var action: String
    ) : ActivityArguments()

    data class Entity(val id: String, val isTopic: Boolean) : ActivityArguments()

    data class Entity2(val id: String, val isTopic: Boolean) : ActivityArguments()

    /**
     * By default sharing is on, the identity token is off, and every optional string is null.
     */
    data class ExternalWebView(
        val url: String,
        val enableShare: Boolean = true,
        val enableIdentityToken: Boolean = false,
        val identityTokenKey: String? = null,
        val tokenFormatter: String? = null,
        val overrideTitle: String? = null
    ) : ActivityArguments()

    data class FullScreenVideoPlayer(val id: String) : ActivityArguments()

    data class Home(val startLocation: String? = null) : ActivityArguments()

    data class FennoDex(
        val id: String,
        val originType: String? = null,
        val originId: String? = null
    ) : ActivityArguments()

    data class AlmeTro(val id: String) : ActivityArguments()

    /**
     * With no arguments this gives a Lifetime paywall with Origin.DEFAULT, requestCode 1 and not
     * launched as a new task. The constructor's requestCode satisfies RequestCodeProvider
     * directly.
     */
    data class Paywall(
        val type: PaywallType = PaywallType.Lifetime,
        val id: String? = null,
        override val requestCode: Int = 1,
        val origin: Origin = Origin.DEFAULT,
        val meterRemaining: Int? = null,
        val subscriberExclusive: Boolean? = null,
        val launchAsNewTask: Boolean = false,
        val customData: Map<String, String>? = null,
        val overrideLocation: String? = null
    ) : ActivityArguments(), RequestCodeProvider {

        enum class Origin {
            DEFAULT,
            METER,
            SETTINGS
        }

        // @Parcelize generates the Parcelable code for each subtype. Objects are singletons, and
        // BrandedOnboarding is the only subtype that carries data (target).
        sealed class PaywallType : Parcelable {

            @Parcelize
            object Annual : PaywallType()

            @Parcelize
            data class BrandedOnboarding(val target: String) : PaywallType()

            @Parcelize
            object Monthly : PaywallType()

            @Parcelize
            object Lifetime : PaywallType()

            @Parcelize
            object Standard : PaywallType()

            @Parcelize
            object Free : PaywallType()

            @Parcelize
            object Gift : PaywallType()

            @Parcelize
            object Bundle2 : PaywallType()

            @Parcelize
            object Promo : PaywallType()

            @Parcelize
            object Upsell : PaywallType()

            @Parcelize
            object Trial : PaywallType()

            @Parcelize
            object Renewal : PaywallType()

            @Parcelize
            object Reactivation : PaywallType()
        }
    }

    /**
     * requestCode is required here, but this class does not implement RequestCodeProvider.
     */
    data class PaywallGateway(
        val requestCode: Int,
        val deepLink: Uri? = null,
        val launchAsNewTask: Boolean = false
    ) : ActivityArguments()

    /**
     * onError defaults to a no-op. The data class equals compares the lambda by reference, so two
     * Identity values with separately created lambdas are unequal even when their screens match.
     */
    data class Identity(
        val screen: Screen,
        val onError: () -> Unit = { }
    ) : ActivityArguments() {
        enum class Screen {
            LOGIN,
            REGISTRATION,
            PROFILE_UPDATE
        }
    }

    /**
     * By default the gallery starts at position 0, enableGarrazo is true and requestCode is -1.
     */
    data class PhotoGalleryViewer(
        val id: String,
        val type: String,
        val initialPosition: Int = 0,
        val enableGarrazo: Boolean = true,
        override val requestCode: Int = -1
    ) : ActivityArguments(), RequestCodeProvider

    data class Search(val id: String = "", val autoCorrect: Boolean? = null) : ActivityArguments()

    /**
     * These parameterless destinations are objects, so there is exactly one instance of each.
     */
    object Cancel : ActivityArguments()

    object Dismiss : ActivityArguments()

    object Logout : ActivityArguments()

    object Splash : ActivityArguments()

    object Settings : ActivityArguments()

    object SyteTo : ActivityArguments()

    /**
     * Sent when a link can't be opened; the screen it leads to is the navigator's choice.
     */
    class Fallback : ActivityArguments()

    data class Browser(val url: String) : ActivityArguments()

    data class DeepLink(val deepLink: Uri) : ActivityArguments()

    data class Subscription(val local: Boolean = false) : ActivityArguments()

    data class FileChooser(override val requestCode: Int) : ActivityArguments(), RequestCodeProvider

    /**
     * requestCode is not a constructor property, so equals, hashCode and toString use
     * shareRequestCode instead. For example, Share("a", null).requestCode is -1, while Share("a",
     * null, 7).requestCode is 7.
     */
    data class Share(
        val shareContent: String,
        val title: String?,
        val shareRequestCode: Int? = null
    ) : ActivityArguments(),
        RequestCodeProvider {
        // Falls back to -1 when no share request code was given
        override val requestCode: Int get() = shareRequestCode ?: -1
    }

    data class SoftwareLicense(
        val activityTitle: String?,
        val fileName: String?
    ) : ActivityArguments()

}
