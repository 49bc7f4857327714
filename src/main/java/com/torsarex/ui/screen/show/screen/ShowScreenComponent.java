package com.torsarex.ui.screen.show.screen;

import com.torsarex.app.TorsaRexApp;
import com.torsarex.ui.activity.RootActivity;
import com.torsarex.ui.screen.show.Show;

/**
 * Gives the show screen access to app and activity singletons, plus injection into Show views.
 */
public interface ShowScreenComponent extends TorsaRexApp.Singletons, RootActivity.Singletons {
  void inject(Show view);
}
