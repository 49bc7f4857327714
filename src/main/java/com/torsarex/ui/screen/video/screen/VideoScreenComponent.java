/*
 * Component for the video screen that exposes application and root singletons and injects Video
 * views.
 */
package com.torsarex.ui.screen.video.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.video.Video;

public interface VideoScreenComponent extends ApplicationSingletons, RootSingletons {

    void inject(Video video);
}
