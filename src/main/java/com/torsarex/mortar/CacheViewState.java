/*
 * Type-level annotation kept at run time for reflection, with a single boolean element, category,
 * defaulting to false.
 */
package com.torsarex.mortar;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CacheViewState {
  boolean category() default false;
}
