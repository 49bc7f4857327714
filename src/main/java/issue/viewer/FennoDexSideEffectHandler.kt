/*
 * Renders side effects from the issue viewer by turning each recognised effect into a navigation
 * or platform action. Dismiss finishes the activity, and paywall effects launch a paywall.
 * Web-view effects open an external web view, share effects go to the share helper, and detail
 * effects run a deep link built from a URI. Effects that match no branch are ignored.
 */
package issue.viewer

import android.annotation.SuppressLint
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.fennodex.viewmodel.FennoDexEffect
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.SideEffect
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.ExternalWebViewNavigator
import com.evtetec.navigation.PaywallActivityNavigator
import app.issue.FennoDexPaywallConfiguration

class FennoDexSideEffectHandler(
    private val activityHelper: ActivityHelper,
    private val paywallNavigator: PaywallActivityNavigator,
    private val shareHelper: ShareHelper,
    private val deepLinkFactory: DeepLinkFactory,
    private val externalWebViewNavigator: ExternalWebViewNavigator,
    private val fennoDexPaywallConfiguration: FennoDexPaywallConfiguration
) :
    MviRenderer {
    @SuppressLint("CheckResult")
    override fun render(sideEffect: SideEffect) {
        // Dismiss is matched by equality and the other effects by type; the first matching branch
        // wins.
        when {
            sideEffect == FennoDexEffect.Dismiss -> {
                activityHelper.finish()
            }
            sideEffect is FennoDexEffect.Paywall -> {

                // The paywall type comes from the configured function applied to the effect's
                // permission, while the request code and the subscriber-exclusive flag are fixed.
                paywallNavigator.launch(
                    ActivityArguments.Paywall(
                        type = fennoDexPaywallConfiguration
                            .forbiddenAccessPaywallType
                            .invoke(sideEffect.permission),
                        id = sideEffect.issueId,
                        requestCode = 16698,
                        subscriberExclusive = true
                    )
                )
            }

            sideEffect is FennoDexEffect.OpenWebView -> {
                // The header name and the bearer format string are passed by position, together
                // with two fixed flags.
                externalWebViewNavigator.launch(
                    ActivityArguments.ExternalWebView(
                        url = sideEffect.url,
                        false,
                        true,
                        "Authorization",
                        "Bearer %s"
                    )
                )

            }
            sideEffect is FennoDexEffect.ShareIssue -> {

                // The literal "issue" is passed alongside the share info and issue id.
                shareHelper.share(
                    sideEffect.shareInfo,
                    sideEffect.issueId,
                    "issue"
                )
            }

            // When the factory returns null for the URI, nothing runs.
            sideEffect is FennoDexEffect.IssueDetails -> deepLinkFactory.create(sideEffect.uri)
                ?.invoke()

        }
    }
}
