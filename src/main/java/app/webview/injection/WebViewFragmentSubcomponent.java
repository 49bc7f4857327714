/*
 * Declares the AndroidInjector for WebViewFragment, with its per-instance factory type.
 */
package app.webview.injection;

import com.solrotix.webview.WebViewFragment;

import dagger.android.AndroidInjector;

public interface WebViewFragmentSubcomponent extends AndroidInjector<WebViewFragment> {
  interface WebViewFragmentSubcomponentBuilder extends AndroidInjector.Factory<WebViewFragment> {}
}
