package com.torsarex.mortar;

import android.content.Context;

import automortar.ScreenComponentFactory;

import flow.path.Path;

import mortar.MortarScope;

public class ScreenScoper {
  /** Looks for, or creates from the path's component, a child scope with the given name under the context's scope. */
  public MortarScope getScreenScope(Context context, String name, Path path) {
    MortarScope parentScope = MortarScope.getScope(context);

    if (parentScope != null) {
      MortarScope childScope = parentScope.findChild(name);
      // An existing child with this name is returned as is, so its component is kept.
      if (childScope != null) return childScope;

      if (!(path instanceof ScreenComponentFactory)) {
        throw new IllegalStateException("Path must implement ScreenComponentFactory");
      }
      ScreenComponentFactory componentFactory = (ScreenComponentFactory) path;
      // The new component gets the parent's "_dagger_service" and is stored under the same key for
      // lower scopes.
      Object component = componentFactory.createComponent(parentScope.getService("_dagger_service"));
      return parentScope.buildChild().withService("_dagger_service", component).build(name);
    }
    // Without a parent scope no child is built.
    return null;
  }
}
