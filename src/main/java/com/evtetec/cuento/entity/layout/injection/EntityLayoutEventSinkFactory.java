/*
 * Returns the dependencies' share menu item provider as the CardMapper and throws
 * NullPointerException when getShareMenuItemProvider returns null.
 */
package com.evtetec.cuento.entity.layout.injection;

import card.mapper.CardMapper;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class EntityLayoutEventSinkFactory implements Factory<CardMapper> {
  public static CardMapper provideEventSink(EntityLayoutDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getShareMenuItemProvider());
  }
}
