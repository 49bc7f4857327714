/*
 * Turns accessibility state changes into a stream of ToggleAccessibilityMode intents. Subscribing
 * registers a listener, each callback emits an intent, and disposing the subscription removes that
 * listener. Nothing is emitted when the stream is subscribed, only on later changes.
 */
package com.evtetec.media.video.injection

import android.accessibilityservice.AccessibilityServiceInfo
import android.view.accessibility.AccessibilityManager
import com.evtetec.media.video.view.VideoIntent
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

fun observeAccessibilityState(
  accessibilityManager: AccessibilityManager
) =
  Observable.create<VideoIntent> { emitter ->
    subscribeAccessibilityListener(accessibilityManager, emitter)
  }

private fun subscribeAccessibilityListener(
  accessibilityManager: AccessibilityManager,
  emitter: ObservableEmitter<VideoIntent>
) {
  val stateChangeListener =
    AccessibilityManager.AccessibilityStateChangeListener { enabled ->
      notifyAccessibilityState(emitter, accessibilityManager, enabled)
    }
  accessibilityManager.addAccessibilityStateChangeListener(stateChangeListener)
  // Ties the listener's lifetime to the subscription, so a disposed stream leaves no listener
  // registered with the manager.
  emitter.setCancellable {
    unregisterAccessibilityListener(accessibilityManager, stateChangeListener)
  }
}

private fun notifyAccessibilityState(
  emitter: ObservableEmitter<VideoIntent>,
  accessibilityManager: AccessibilityManager,
  enabled: Boolean
) {
  // A callback that arrives after disposal is dropped.
  if (!emitter.isDisposed) {
    // The value sent is not the listener's enabled flag but whether any spoken-feedback service is
    // enabled, so turning on only a non-spoken service sends false.
    emitter.onNext(VideoIntent.ToggleAccessibilityMode(accessibilityManager.isAccessibilityServiceEnabled()))
  }
}

private fun unregisterAccessibilityListener(
  accessibilityManager: AccessibilityManager,
  stateChangeListener: AccessibilityManager.AccessibilityStateChangeListener
) {
  accessibilityManager.removeAccessibilityStateChangeListener(stateChangeListener)
}

fun AccessibilityManager.isAccessibilityServiceEnabled(): Boolean {
  val enabledAccessibilityServiceList = getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
  return !enabledAccessibilityServiceList.isEmpty()
}
