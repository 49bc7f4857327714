/*
 * Declares the screen's component: every application and root singleton, plus injection into a
 * VideoLoading view.
 */
package com.torsarex.ui.screen.video.loading.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.video.loading.VideoLoading;

public interface VideoLoadingScreenComponent extends ApplicationSingletons, RootSingletons {
  void inject(VideoLoading view);
}
