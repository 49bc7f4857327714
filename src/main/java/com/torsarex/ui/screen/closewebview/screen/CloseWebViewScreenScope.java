package com.torsarex.ui.screen.closewebview.screen;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * One presenter for the life of a CloseWebViewScreenComponent.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface CloseWebViewScreenScope {
}
