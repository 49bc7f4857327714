package palette;

/**
 * The strings that this code reads under these names.
 */
public final class PaletteStrings {
    public static final int COVER_DATE_FORMAT = R.string.magazine_details_date;
    public static final int CTA_READ = R.string.hero_action_entitled;
    public static final int CTA_SUBSCRIBE = R.string.hero_action_unentitled;
    public static final int DATE_DISCLAIMER = R.string.cover_date_disclaimer;
    public static final int SUBSCRIPTION_DISCLAIMER = R.string.subscription_disclaimer;
}
