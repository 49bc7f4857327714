// Stand-in for com.google.android.gms.ads.MobileAds (play-services-ads is served only at 19.0.1,
// without registerWebView, and at 25.x, far beyond this build's Play services). Plain: no ads
// service is rebuilt, so a web view is registered with nothing.
package com.google.android.gms.ads;

import android.webkit.WebView;

public class MobileAds {

  private MobileAds() {
  }

  public static void registerWebView(WebView webView) {
  }
}
