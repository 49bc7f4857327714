package com.torsarex.ui.screen.likes.screen;

import com.torsarex.app.TorsaRexApp;
import com.torsarex.ui.activity.RootActivity;
import com.torsarex.ui.screen.likes.Likes;

/**
 * Exposes the app and root activity singletons to this screen, plus injection of Likes.
 */
public interface LikesScreenComponent extends TorsaRexApp.Singletons, RootActivity.Singletons {

  void inject(Likes likes);
}
