package res;

/**
 * The colours that this code reads under these names.
 */
public final class ColorIds {
    public static final int downloadErrorTint = R.color.error_tint;
    public static final int messageAction = R.color.message_action;
}
