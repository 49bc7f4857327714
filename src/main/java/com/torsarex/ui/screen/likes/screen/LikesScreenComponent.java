/*
 * Component type for the Likes screen: both singleton interfaces' accessors plus injection of a
 * Likes.
 */
package com.torsarex.ui.screen.likes.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.likes.Likes;

public interface LikesScreenComponent extends ApplicationSingletons, RootSingletons {

  void inject(Likes likes);
}
