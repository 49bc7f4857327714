package resources;

/**
 * The strings that this code reads under these names.
 */
public final class CardStrings {
    public static final int cardActionLabel = R.string.card_action_label;
    public static final int downloadComplete = R.string.download_completed;
    public static final int downloadFailed = R.string.download_failed;
    public static final int downloadInProgress = R.string.downloading;
    public static final int downloading = R.string.downloading;
    public static final int photoActionLabel = R.string.photo_action_label;
    public static final int photoRoleDescription = R.string.photo_role_description;
}
