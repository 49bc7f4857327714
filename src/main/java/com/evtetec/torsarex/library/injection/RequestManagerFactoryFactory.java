package com.evtetec.torsarex.library.injection;

import android.content.Context;
import com.bumptech.glide.i_2;
import gs.d_2;
import gs.f_2;
import app.functions.l_2;

/**
 * Supplies the Context-to-i_2 function that the module builds; it needs no upstream provider, only
 * the module itself.
 */
public final class RequestManagerFactoryFactory implements d_2<l_2<Context, i_2>> {
  private final LibraryDependencyModule module;

  public RequestManagerFactoryFactory(LibraryDependencyModule module) {
    this.module = module;
  }

  public static RequestManagerFactoryFactory create(LibraryDependencyModule module) {
    return new RequestManagerFactoryFactory(module);
  }

  public static l_2<Context, i_2> provideRequestManagerFactory(
      LibraryDependencyModule module) {
    return f_2.e(module.createGlideRequestFactory());
  }

  @Override
  public l_2<Context, i_2> get() {
    // Each call goes back to the module, and no single instance is kept here.
    return provideRequestManagerFactory(module);
  }
}
