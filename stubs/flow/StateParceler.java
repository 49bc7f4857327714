// Stand-in for flow.StateParceler (Square Flow 0.12; the registry has only flow 0.2, 0.8 and
// 1.0.0-alpha, whose API differs): turns history entries into Parcelables and back.
package flow;

import android.os.Parcelable;

public interface StateParceler {

  Parcelable wrap(Object instance);

  Object unwrap(Parcelable parcelable);
}
