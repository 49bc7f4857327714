/*
 * Wires LoginWebView's fields and close button to the inflated layout, and undoes that on unbind.
 * The close button is kept in view7f090161 so unbind can remove its listener.
 */
package com.torsarex.ui.screen.loginwebview;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;

public class LoginWebView_ViewBinding implements Unbinder {
  private LoginWebView target;

  private View view7f090161;

  public LoginWebView_ViewBinding(LoginWebView target) {
    // The view itself is the root searched for its children.
    this(target, target);
  }

  public LoginWebView_ViewBinding(final LoginWebView target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.login_webview, "field 'webView'", WebView.class);
    target.facebookWebViewContainer = Utils.findRequiredViewAsType(source, R.id.facebook_webview, "field 'facebookWebViewContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.login_close_button, "method 'onClose'");
    view7f090161 = view;
    // Debounced so taps in quick succession do not each call onClose.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClose(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LoginWebView target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.facebookWebViewContainer = null;

    view7f090161.setOnClickListener(null);
    view7f090161 = null;
  }
}
