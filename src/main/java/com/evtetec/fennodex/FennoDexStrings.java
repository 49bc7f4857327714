package com.evtetec.fennodex;

/**
 * The strings that this code reads under these names.
 */
public final class FennoDexStrings {
    public static final int bradaRoMode = R.string.brada_ro_mode;
    public static final int bradaRoToggleFirstOption = R.string.brada_ro_toggle_first_option;
    public static final int bradaRoToggleSecondOption = R.string.brada_ro_toggle_second_option;
    public static final int defaultToggleTitle = R.string.default_toggle_title;
    public static final int displayCutouts = R.string.display_cutouts;
    public static final int issueDetail = R.string.issue_detail;
    public static final int overflowItemDescription = R.string.overflow_item_description;
    public static final int reportIssue = R.string.report_issue;
    public static final int standardMode = R.string.standard_mode;
    public static final int download = R.string.download;
    public static final int sharePanel = R.string.share;
    public static final int downloadComplete = R.string.downloaded;
    public static final int downloadInProgress = R.string.downloading;
    public static final int downloadError = R.string.download_retry;
    public static final int downloadIssue = R.string.download_issue;
    public static final int removeDownload = R.string.remove_download;
    public static final int saveToLibrary = R.string.save_to_library;
    public static final int removeFromLibrary = R.string.remove_from_library;
}
