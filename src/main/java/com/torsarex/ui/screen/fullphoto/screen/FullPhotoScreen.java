/*
 * Describes the full-photo screen: its layout, the four values the screen is opened with, and how
 * its dependency component is built from the app's RootComponent. createComponent builds the
 * component with a new inner Module. When the component needs its presenter, that Module reads
 * this screen's fields, so those values reach FullPhotoPresenter without being passed separately.
 */
package com.torsarex.ui.screen.fullphoto.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.app.AppPreferences;
import com.torsarex.di.RootComponent;
import com.torsarex.flow.Layout;
import com.torsarex.model.image.CompositionModel;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.repo.CompositionRepository;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.screen.fullphoto.FullPhotoPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

@Layout(R.layout.screen_full_photo)
public class FullPhotoScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {

  private String id;
  private int position;
  private CompositionModel gallery;
  private boolean isGoFurther;

  public FullPhotoScreen(String id, int position, CompositionModel gallery, boolean isGoFurther) {
    this.id = id;
    this.position = position;
    this.gallery = gallery;
    this.isGoFurther = isGoFurther;
  }

  public static FullPhotoScreenComponent getComponent(Context context) {
    // Casts whatever the context returns for the "_dagger_service" name; any other object type
    // there throws ClassCastException.
    return (com.torsarex.ui.screen.fullphoto.screen.FullPhotoScreenComponent) context.getSystemService(
        "_dagger_service");
  }

  /**
   * Each call builds a new component, and with it a new presenter cache, for this screen.
   */
  @Override public Object createComponent(RootComponent parent) {
    return DaggerFullPhotoScreenComponent.builder().rootComponent(parent).module(new Module())
        .build();
  }

  /**
   * A non-static inner class, so each Module is tied to the screen that created it and reads that
   * screen's field values.
   */
  public class Module {

    public FullPhotoPresenter providesPresenter(ModelViewFactory viewFactory,
                                                NavigationPresenter navigationPresenter,
                                                FeedRepository feedRepo,
                                                UserRepository userRepo,
                                                CompositionRepository galleryRepo,
                                                AppPreferences appPreferences,
                                                TorsaRexAnalytics analytics) {
      return new FullPhotoPresenter(id, position, gallery, isGoFurther, viewFactory,
          navigationPresenter, feedRepo, userRepo, galleryRepo, appPreferences, analytics);
    }
  }
}
