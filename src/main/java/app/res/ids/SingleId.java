/*
 * One compile-time integer constant holding a resource identifier, inlined wherever it is used.
 */
package app.res.ids;

public final class SingleId {
   public static final int rootId = 2131558430;
}
