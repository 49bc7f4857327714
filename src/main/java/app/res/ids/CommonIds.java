/*
 * Three integer resource identifiers set in a static block rather than in initializers, so they
 * are not compile-time constants and are read when the class loads.
 */
package app.res.ids;

public final class CommonIds {
   public static final int titleId;
   public static final int subtitleId;
   public static final int iconId;

   static {
      titleId = 2131362782;
      subtitleId = 2131362917;
      iconId = 2131362918;
   }
}
