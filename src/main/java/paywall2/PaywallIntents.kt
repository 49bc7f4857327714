/*
 * Builds the Intent that opens PaywallGatewayActivity with requestCode under the REQUEST_CODE
 * extra. It optionally starts a fresh task that clears the existing one, and sets deepLink as the
 * data URI only when it is non-null.
 */
package paywall2

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evtetec.dtci.cuento.core.paywallgateway.PaywallGatewayActivity

fun createPaywallIntent(
    context: Context,
    requestCode: Int,
    deepLink: Uri?,
    launchAsNewTask: Boolean = false
): Intent =
    Intent(context, PaywallGatewayActivity::class.java)
        .apply {
            putExtra("REQUEST_CODE", requestCode)

            if (launchAsNewTask) {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            deepLink?.let { data = it }
        }
