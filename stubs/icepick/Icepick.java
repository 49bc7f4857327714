// Stand-in for icepick.Icepick (Icepick 3.2.0, served only from Clojars). As the library does, it
// finds by reflection the X$$Icepick injector of the target's class, or of its nearest superclass
// that has one, and lets it save or restore the @State fields; a class without one saves nothing.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public class Icepick {
  private static final Injector.Object<java.lang.Object> NO_OP_OBJECT = new Injector.Object<>();
  private static final Injector.View<java.lang.Object> NO_OP_VIEW = new Injector.View<>();
  private static final Map<Class<?>, Injector> INJECTORS = new LinkedHashMap<>();

  private Icepick() {
  }

  public static <T> void saveInstanceState(T target, Bundle state) {
    Injector.Object<T> injector = getInjector(target, NO_OP_OBJECT);
    injector.save(target, state);
  }

  public static <T> void restoreInstanceState(T target, Bundle state) {
    Injector.Object<T> injector = getInjector(target, NO_OP_OBJECT);
    injector.restore(target, state);
  }

  public static <T extends View> Parcelable saveInstanceState(T target, Parcelable state) {
    Injector.View<T> injector = getInjector(target, NO_OP_VIEW);
    return injector.save(target, state);
  }

  public static <T extends View> Parcelable restoreInstanceState(T target, Parcelable state) {
    Injector.View<T> injector = getInjector(target, NO_OP_VIEW);
    return injector.restore(target, state);
  }

  @SuppressWarnings("unchecked")
  private static <I extends Injector> I getInjector(java.lang.Object target, Injector noOp) {
    Injector injector = findInjector(target.getClass(), noOp);
    return (I) (injector == null ? noOp : injector);
  }

  private static synchronized Injector findInjector(Class<?> cls, Injector noOp) {
    if (cls == null) {
      return noOp;
    }
    if (INJECTORS.containsKey(cls)) {
      return INJECTORS.get(cls);
    }
    String clsName = cls.getName();
    if (clsName.startsWith("android.") || clsName.startsWith("androidx.")
        || clsName.startsWith("java.")) {
      return noOp;
    }
    Injector injector;
    try {
      Class<?> injectorClass = Class.forName(clsName + "$$Icepick", true, cls.getClassLoader());
      injector = (Injector) injectorClass.getDeclaredConstructor().newInstance();
    } catch (ClassNotFoundException e) {
      injector = findInjector(cls.getSuperclass(), noOp);
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException("Unable to create the state injector of " + clsName, e);
    }
    INJECTORS.put(cls, injector);
    return injector;
  }
}
