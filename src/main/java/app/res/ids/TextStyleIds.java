/*
 * Two compile-time integer constants, labelId and labelStyleId, holding resource identifiers.
 */
package app.res.ids;

public final class TextStyleIds {
   public static final int labelId = 2131951645;
   public static final int labelStyleId = 2131951651;
}
