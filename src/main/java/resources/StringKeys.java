package resources;

/**
 * The strings that this code reads under these names.
 */
public final class StringKeys {
    public static final int entityLabel = R.string.entity_label;
}
