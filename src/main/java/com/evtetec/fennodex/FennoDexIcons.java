package com.evtetec.fennodex;

/**
 * The drawables that this code reads under these names.
 */
public final class FennoDexIcons {
    public static final int bookmark = R.drawable.ic_bookmark;
    public static final int bookmarked = R.drawable.ic_bookmarked;
    public static final int download = R.drawable.ic_download;
    public static final int downloadComplete = R.drawable.ic_download_complete;
    public static final int downloadInProgress = R.drawable.prism_ic_download_download;
    public static final int downloadError = R.drawable.prism_ic_download_complete_error;
    public static final int downloadCompleteIcon = R.drawable.ic_download_complete;
    public static final int downloadErrorIcon = R.drawable.prism_ic_download_complete_error;
    public static final int downloadInProgressIcon = R.drawable.prism_ic_download_download;
    public static final int downloadPausedIcon = R.drawable.ic_download;
    public static final int placeholder = R.drawable.image_placeholder;
    public static final int bradaRoMode = R.drawable.ic_text_mode;
    public static final int standardMode = R.drawable.ic_page_view;
    public static final int issueDetail = R.drawable.ic_issue_detail;
    public static final int displayCutouts = R.drawable.ic_display_cutouts;
    public static final int defaultToggleIcon = R.drawable.ic_text_mode;
    public static final int removeDownload = R.drawable.ic_delete;
    public static final int removeFromLibrary = R.drawable.ic_bookmarked;
    public static final int saveToLibrary = R.drawable.ic_bookmark;
    public static final int reportIssue = R.drawable.ic_report_issue;
    public static final int sharePanel = R.drawable.ic_share;
    public static final int share = R.drawable.ic_share;
}
