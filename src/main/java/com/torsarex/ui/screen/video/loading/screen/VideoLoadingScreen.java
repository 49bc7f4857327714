/*
 * Describes the video loading screen as a navigation path bound to the screen_load_video layout,
 * carrying the id and video type to load. createComponent builds a
 * DaggerVideoLoadingScreenComponent from the parent RootComponent and a Module tied to this
 * screen, so the presenter receives this screen's id and type.
 */
package com.torsarex.ui.screen.video.loading.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.di.RootComponent;
import com.torsarex.flow.Layout;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.repo.FeedRepository;
import com.torsarex.ui.screen.video.VideoRequest;
import com.torsarex.ui.screen.video.loading.VideoLoadingPresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;

@Layout(R.layout.screen_load_video)
public class VideoLoadingScreen extends TorsaRexPath
    implements ScreenComponentFactory<RootComponent> {

  private String id;
  private VideoRequest.VideoType type;

  public VideoLoadingScreen(String id, VideoRequest.VideoType type) {
    this.id = id;
    this.type = type;
  }

  public static VideoLoadingScreenComponent getComponent(Context context) {
    return (VideoLoadingScreenComponent) context.getSystemService("_dagger_service");
  }

  /**
   * A non-static inner class, so each Module reads id and type from the screen that created it.
   * The component caches the first presenter it builds.
   */
  public class Module {
    public VideoLoadingPresenter providesPresenter(FeedRepository feedRepository,
        NavigationPresenter navigationPresenter, FeedResponseMapper feedResponseMapper) {
      return new VideoLoadingPresenter(id, type, feedRepository, navigationPresenter,
          feedResponseMapper);
    }
  }

  @Override public Object createComponent(RootComponent parentComponent) {
    return DaggerVideoLoadingScreenComponent.builder()
        .rootComponent(parentComponent)
        .module(new Module())
        .build();
  }
}
