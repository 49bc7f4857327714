package player.support

import android.os.Handler
import android.os.Looper

/**
 * Runs something on main thread.
 *
 * @param work Work to be done on main thread.
 */
fun runOnMainThread(work:()->Unit) {
    // Runs at once when already on the main thread, otherwise it is posted and runs later.
    if(Looper.getMainLooper().thread == Thread.currentThread())  {
        work.invoke()
    } else {
        Handler(Looper.getMainLooper()).post {
            work.invoke()
        }
    }
}
