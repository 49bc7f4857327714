package deviceinfo;

/**
 * The strings that this code reads under these names.
 */
public final class ContentIdentifier {
    public static final int finishDialogMessage = R.string.finish_dialog_message;
    public static final int notificationPermissionRationaleMessage = R.string.notification_permission_rationale_message;
    public static final int notificationPermissionRationaleTitle = R.string.notification_permission_rationale_title;
    public static final int notificationPermissionRationaleTitleArgument = R.string.notification_permission_rationale_title_argument;
    public static final int openUrlErrorMessage = R.string.open_url_error_message;
    public static final int permissionRationaleNegativeLabel = R.string.permission_rationale_negative_label;
    public static final int permissionRationalePositiveLabel = R.string.permission_rationale_positive_label;
}
