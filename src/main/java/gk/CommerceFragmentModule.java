package gk;

/**
 * The layouts that this code reads under these names.
 */
public final class CommerceFragmentModule {
    public static final int webViewLayout = R.layout.component_web_view;
}
