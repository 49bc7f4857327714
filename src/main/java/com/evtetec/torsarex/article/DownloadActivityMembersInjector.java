/*
 * Static member injector that assigns a ServiceSubcomponent to
 * DownloadActivity.serviceSubcomponent.
 */
package com.evtetec.torsarex.article;

import com.evtetec.torsarex.application.injection.ServiceSubcomponent;

public final class DownloadActivityMembersInjector {
  public static void injectCourier(DownloadActivity instance,
      ServiceSubcomponent serviceSubcomponent) {
    // Writes the field directly, so the field must not be private for this to compile.
    instance.serviceSubcomponent = serviceSubcomponent;
  }
}
