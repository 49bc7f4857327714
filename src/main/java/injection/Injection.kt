package injection

import android.content.BroadcastReceiver
import android.content.Context
import dagger.android.AndroidInjection

/**
 * Injects a receiver the system created, through the application's android injector, which calls
 * the receiver's injection method with its dependencies.
 */
object Injection {

    fun inject(receiver: BroadcastReceiver, context: Context) {
        AndroidInjection.inject(receiver, context)
    }
}
