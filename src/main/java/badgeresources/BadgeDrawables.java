package badgeresources;

/**
 * The drawables that this code reads under these names.
 */
public final class BadgeDrawables {
    public static final int familyBundle = R.drawable.prism_ic_family_bundle;
    public static final int subscriptionRequiring = R.drawable.prism_ic_subscription_required;
}
