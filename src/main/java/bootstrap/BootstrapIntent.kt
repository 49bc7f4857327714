/*
 * Builds an explicit Intent that targets BootstrapActivity and carries the given Uri as its data.
 */
package bootstrap

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity

fun createBootstrapIntent(context: Context, uri: Uri) = Intent(context, BootstrapActivity::class.java)
    .apply { data = uri }
