// Stand-in for flow.path.Path (Square flow-path 0.12, not in the registry): a screen in a Flow
// history. A path's views run in a context that knows the path, so Path.get finds it from a view's
// context.
package flow.path;

import android.content.Context;

public abstract class Path {
  static final Path ROOT = new Path() {
  };

  /** Wraps each context the delegate sets up so that Path.get finds the path from it. */
  public static PathContextFactory contextFactory(PathContextFactory delegate) {
    return new ContextFactory(delegate);
  }

  /** The path whose context this is, or whose context this one wraps. */
  @SuppressWarnings("unchecked")
  public static <T extends Path> T get(Context context) {
    LocalPathWrapper wrapper = LocalPathWrapper.get(context);
    if (wrapper == null) {
      throw new IllegalArgumentException("Supplied context has no Path");
    }
    return (T) wrapper.localPath;
  }

  private static final class ContextFactory implements PathContextFactory {
    private final PathContextFactory delegate;

    ContextFactory(PathContextFactory delegate) {
      this.delegate = delegate;
    }

    @Override public Context setUpContext(Path path, Context parentContext) {
      Context context = delegate == null ? parentContext : delegate.setUpContext(path, parentContext);
      return new LocalPathWrapper(context, path);
    }

    @Override public void tearDownContext(Context context) {
      if (delegate != null) {
        delegate.tearDownContext(((LocalPathWrapper) context).getBaseContext());
      }
    }
  }
}
