/*
 * Exposes the module's menu PublishSubject of LayoutAction through a single static method and
 * throws NullPointerException when provideMenuPublishSubject returns null. The module decides
 * whether callers share one subject.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

public abstract class EntityLayoutSubjectFactory implements Factory<PublishSubject<LayoutAction>> {
  public static PublishSubject<LayoutAction> provideSubject(EntityLayoutMviModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideMenuPublishSubject());
  }
}
