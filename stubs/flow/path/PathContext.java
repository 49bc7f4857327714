// Stand-in for flow.path.PathContext (Square flow-path 0.12, not in the registry): the context of a
// path, made by a PathContextFactory on top of the context of the path it follows, or of the root.
package flow.path;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PathContext extends ContextWrapper {
  private final Path path;
  /** The context set up for each path of the chain, the root first. */
  private final Map<Path, Context> contexts;

  private PathContext(Context baseContext, Path path, Map<Path, Context> contexts) {
    super(baseContext);
    this.path = path;
    this.contexts = contexts;
  }

  /** The root of every chain: a path-less context over baseContext. */
  public static PathContext root(Context baseContext) {
    return new PathContext(baseContext, Path.ROOT,
        Collections.<Path, Context>singletonMap(Path.ROOT, baseContext));
  }

  /**
   * The context of newPath: previousContext's own when it is newPath's, otherwise one set up by the
   * factory on top of the root context of previousContext's chain.
   */
  public static PathContext create(PathContext previousContext, Path newPath,
      PathContextFactory factory) {
    if (newPath == Path.ROOT) {
      throw new IllegalArgumentException("Path is empty.");
    }
    Context rootContext = previousContext.contexts.get(Path.ROOT);
    Map<Path, Context> chain = new LinkedHashMap<>();
    chain.put(Path.ROOT, rootContext);
    Context context = previousContext.path.equals(newPath)
        ? previousContext.contexts.get(newPath)
        : factory.setUpContext(newPath, rootContext);
    chain.put(newPath, context);
    return new PathContext(context, newPath, chain);
  }
}
