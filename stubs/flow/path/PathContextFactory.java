// Stand-in for flow.path.PathContextFactory (Square flow-path 0.12, not in the registry): makes and
// tears down the context a path's views live in.
package flow.path;

import android.content.Context;

public interface PathContextFactory {

  Context setUpContext(Path path, Context parentContext);

  void tearDownContext(Context context);
}
