/*
 * Marks a class with a layout resource id and reads it back at runtime through Util.getLayout,
 * which caches each class's id after the first reflective lookup.
 */
package com.torsarex.flow;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.LinkedHashMap;
import java.util.Map;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Layout {
  int value();

  class Util {
    private static final Map<Class, Integer> PATH_LAYOUT_CACHE = new LinkedHashMap<>();

    private Util() {
    }

    public static int getLayout(Object object) {
      Class<?> type = object.getClass();
      Integer cached = PATH_LAYOUT_CACHE.get(type);
      if (cached == null) {
        Layout layout = type.getAnnotation(Layout.class);
        if (layout == null) {
          throw new IllegalArgumentException(String.format("@%s annotation not found on class %s",
              Layout.class.getSimpleName(), type.getName()));
        }

        cached = layout.value();
        PATH_LAYOUT_CACHE.put(type, cached);
      }
      return cached;
    }
  }

}
