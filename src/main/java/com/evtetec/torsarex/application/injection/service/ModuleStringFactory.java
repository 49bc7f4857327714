package com.evtetec.torsarex.application.injection.service;

import gs.d_2;
import gs.f_2;

/**
 * The String it supplies is the module's width parameter key.
 */
public final class ModuleStringFactory implements d_2<String> {
    private final ImageStoreModule module;

    public ModuleStringFactory(ImageStoreModule module) {
        this.module = module;
    }

    public static ModuleStringFactory create(ImageStoreModule module) {
        return new ModuleStringFactory(module);
    }

    public static String provideString(ImageStoreModule module) {
        return f_2.e(module.provideWidthParameterKey());
    }

    @Override
    public String get() {
        return provideString(module);
    }
}
