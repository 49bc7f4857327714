/*
 * Holds four literal ints and two values copied from other static fields. The literals are
 * compile-time constants that Java inlines wherever they are used.
 */
package resourceids;

public final class ResourceIdBlockE {
    public static final int firstId = 2131558437;
    public static final int secondId = 2131558634;
    public static final int thirdId = 2131558654;
    public static final int fourthId = 2131558655;

    public static final int sort_filter_dialog = R.layout.sort_filter_dialog;
    public static final int sort_option_item = R.layout.sort_option_item;
}
