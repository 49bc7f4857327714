// Stand-in for flow.path.LocalPathWrapper (Square flow-path 0.12, not in the registry): the context
// that carries its path, with a layout inflater cloned into it so inflated views carry it too.
package flow.path;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

final class LocalPathWrapper extends ContextWrapper {
  static final String LOCAL_WRAPPER_SERVICE = "flow_local_screen_context_wrapper";

  final Object localPath;
  private LayoutInflater inflater;

  LocalPathWrapper(Context base, Object localPath) {
    super(base);
    this.localPath = localPath;
  }

  static LocalPathWrapper get(Context context) {
    return (LocalPathWrapper) context.getSystemService(LOCAL_WRAPPER_SERVICE);
  }

  @Override public Object getSystemService(String name) {
    if (LOCAL_WRAPPER_SERVICE.equals(name)) {
      return this;
    }
    if (LAYOUT_INFLATER_SERVICE.equals(name)) {
      if (inflater == null) {
        inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
      }
      return inflater;
    }
    return super.getSystemService(name);
  }
}
