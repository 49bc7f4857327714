/*
 * Provides a String taken from ImageStoreModule.provideWidthParameterKey, with no other inputs. A
 * null from the module makes the static provideString throw a NullPointerException.
 */
package com.evtetec.torsarex.application.injection.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleStringFactory implements Factory<String> {
    private final ImageStoreModule module;

    public ModuleStringFactory(ImageStoreModule module) {
        this.module = module;
    }

    public static ModuleStringFactory create(ImageStoreModule module) {
        return new ModuleStringFactory(module);
    }

    /**
     * Static, so a caller that holds the module needs no factory instance.
     */
    public static String provideString(ImageStoreModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideWidthParameterKey());
    }

    @Override
    public String get() {
        return provideString(module);
    }
}
