/*
 * Source-retained annotation holding one Class value; compiled classes never carry it.
 */
package com.torsarex.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DaggerScope {
    Class<?> value();
}
