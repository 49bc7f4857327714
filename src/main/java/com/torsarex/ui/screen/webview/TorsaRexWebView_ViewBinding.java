/*
 * Binds TorsaRexWebView's view fields and click handlers to views found inside a source view, and
 * undoes this on unbind. The constructor finds each required view by id, casting it when the field
 * needs a specific type. It attaches debouncing click listeners that call onOptions, onExit and
 * onRefresh. The clickable views are kept in fields so unbind can remove their listeners.
 */
package com.torsarex.ui.screen.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;

public class TorsaRexWebView_ViewBinding implements Unbinder {
  private TorsaRexWebView target;

  private View optionsView;

  private View exitView;

  private View refreshView;

  public TorsaRexWebView_ViewBinding(TorsaRexWebView target) {
    // With one argument, the target view itself is the source that is searched for child views.
    this(target, target);
  }

  public TorsaRexWebView_ViewBinding(final TorsaRexWebView target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.torsarex_webview, "field 'webView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.webview_title, "field 'title'", TextView.class);
    // The options view is both a field and a click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.webview_options, "field 'options' and method 'onOptions'");
    target.options = Utils.castView(view, R.id.webview_options, "field 'options'", AppCompatImageView.class);
    optionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptions();
      }
    });
    view = Utils.findRequiredView(source, R.id.webview_exit, "method 'onExit'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.webview_refresh, "method 'onRefresh'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefresh();
      }
    });
  }

  @Override
  public void unbind() {
    TorsaRexWebView target = this.target;
    // The target is cleared before anything else, so a second unbind call throws here instead of
    // hitting the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.title = null;
    target.options = null;

    optionsView.setOnClickListener(null);
    optionsView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
