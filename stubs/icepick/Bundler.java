// Stand-in for icepick.Bundler (Icepick 3.2.0, served only from Clojars): custom storage of a
// @State value in a Bundle.
package icepick;

import android.os.Bundle;

public interface Bundler<T> {

  void put(String key, T value, Bundle bundle);

  T get(String key, Bundle bundle);
}
