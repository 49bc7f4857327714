/*
 * Declares an AndroidInjector for DownloadActivity with a Builder typed as its
 * AndroidInjector.Factory.
 */
package com.evtetec.torsarex.article;

import dagger.android.AndroidInjector;

public interface DownloadActivitySubcomponent extends AndroidInjector<DownloadActivity> {
  public interface Builder extends AndroidInjector.Factory<DownloadActivity> {
  }
}
