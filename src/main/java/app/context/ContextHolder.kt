/*
 * Holds the current Android Context and notifies each registered CommerceFragmentModule whenever
 * one is attached. A listener added after a context is already attached is called back at once.
 */
package app.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextHolder {

  @Volatile private var context: Context? = null

  /**
   * A copy-on-write set lets listeners be added or removed while attachContext iterates.
   */
  private val listeners: MutableSet<CommerceFragmentModule> = CopyOnWriteArraySet()

  fun addListener(listener: CommerceFragmentModule) {
    context?.let { listener.onContextAttached(it) }
    listeners += listener
  }

  fun removeListener(listener: CommerceFragmentModule) {
    listeners -= listener
  }

  fun attachContext(context: Context) {
    this.context = context
    listeners.forEach { it.onContextAttached(context) }
  }

  fun getContext() = context

  fun clearContext() {
    context = null
  }
}
