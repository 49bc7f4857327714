// Stand-in for icepick.Injector (Icepick 3.2.0, served only from Clojars): the base classes of the
// generated X$$Icepick injectors and the Helper they store their fields with.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

public class Injector {

  /** Base of the injectors of plain objects (presenters), which save into the given Bundle. */
  public static class Object<T> extends Injector {

    public void restore(T target, Bundle state) {
    }

    public void save(T target, Bundle state) {
    }
  }

  /** Base of the injectors of views, which wrap the parent's state in a Bundle of their own. */
  public static class View<T> extends Injector {

    public Parcelable restore(T target, Parcelable state) {
      return state;
    }

    public Parcelable save(T target, Parcelable state) {
      return state;
    }
  }

  /** Reads and writes one class's fields under keys prefixed with that class's injector name. */
  public static class Helper {
    private final String baseKey;
    private final Map<String, Bundler<?>> bundlers;

    public Helper(String baseKey, Map<String, Bundler<?>> bundlers) {
      this.baseKey = baseKey;
      this.bundlers = bundlers;
    }

    public Parcelable getParent(Bundle state) {
      return state.getParcelable(baseKey + "$$SUPER");
    }

    public Bundle putParent(Parcelable parent) {
      Bundle bundle = new Bundle();
      bundle.putParcelable(baseKey + "$$SUPER", parent);
      return bundle;
    }

    public String getString(Bundle state, String key) {
      return state.getString(baseKey + key);
    }

    public void putString(Bundle state, String key, String value) {
      state.putString(baseKey + key, value);
    }

    public Serializable getSerializable(Bundle state, String key) {
      return state.getSerializable(baseKey + key);
    }

    public void putSerializable(Bundle state, String key, Serializable value) {
      state.putSerializable(baseKey + key, value);
    }
  }
}
