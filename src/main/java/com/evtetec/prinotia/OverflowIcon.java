package com.evtetec.prinotia;

/**
 * The drawables that this code reads under these names.
 */
public final class OverflowIcon {
    public static final int bookmarkAdd = R.drawable.ic_bookmark;
    public static final int bookmarked = R.drawable.ic_bookmarked;
    public static final int completedDownload = R.drawable.ic_download_complete;
    public static final int downloadPaused = R.drawable.ic_download;
    public static final int downloadError = R.drawable.prism_ic_download_complete_error;
    public static final int downloading = R.drawable.prism_ic_download_download;
    public static final int progressIncomplete = R.drawable.ic_progress_incomplete;
    public static final int progressCompleted = R.drawable.ic_progress_completed;
    public static final int share = R.drawable.ic_share;
    public static final int viewDetails = R.drawable.ic_issue_detail;
    public static final int filter = R.drawable.ic_filter;
    public static final int sort = R.drawable.ic_sort;
    public static final int viewOptions = R.drawable.ic_view_options;
}
