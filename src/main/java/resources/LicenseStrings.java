package resources;

/**
 * The strings that this code reads under these names.
 */
public final class LicenseStrings {
    public static final int arrowDescription = R.string.open_license;
}
