package badgeresources;

/**
 * The strings that this code reads under these names.
 */
public final class BadgeStrings {
    public static final int familyBundle = R.string.prism_card_family_bundle;
    public static final int subscriptionRequiring = R.string.prism_card_subscription_required;
}
