package com.evtetec.torsarex.application.injection.service;

import gs.d_2;
import gs.f_2;

import java.util.List;

public final class PageIdListFactory implements d_2<List<Integer>> {
  private final ImageStoreModule module;

  public PageIdListFactory(ImageStoreModule module) {
    this.module = module;
  }

  @Override
  public List<Integer> get() {
    return providePageIdList(module);
  }

  public static PageIdListFactory create(ImageStoreModule module) {
    return new PageIdListFactory(module);
  }

  /**
   * The list is the result of the module's provideBucketWidths; this factory neither copies nor
   * sorts it.
   */
  public static List<Integer> providePageIdList(ImageStoreModule instance) {
    return f_2.e(instance.provideBucketWidths());
  }
}
