package com.evtetec.prinotia;

/**
 * The strings that this code reads under these names.
 */
public final class PrinoTiaResourceIds {
    public static final int bookmarkAdd = R.string.add_bookmark;
    public static final int bookmarked = R.string.remove_bookmark;
    public static final int completedDownload = R.string.delete_download;
    public static final int downloadPaused = R.string.download;
    public static final int downloadError = R.string.download_retry;
    public static final int downloading = R.string.cancel_download;
    public static final int progressIncomplete = R.string.mark_as_read;
    public static final int progressCompleted = R.string.mark_as_unread;
    public static final int share = R.string.share;
    public static final int viewDetails = R.string.view_details;
    public static final int filters = R.string.filters;
    public static final int filtersCount = R.string.filters_count;
    public static final int sort = R.string.sort;
    public static final int sortLabel = R.string.sort_label;
    public static final int viewLabel = R.string.view_label;
    public static final int viewOptions = R.string.view_options;
}
