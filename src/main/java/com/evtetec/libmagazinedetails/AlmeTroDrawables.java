package com.evtetec.libmagazinedetails;

/**
 * The drawables that this code reads under these names.
 */
public final class AlmeTroDrawables {
    public static final int bookmark = R.drawable.ic_bookmark;
    public static final int bookmarked = R.drawable.ic_bookmarked;
    public static final int delete = R.drawable.ic_delete;
    public static final int download = R.drawable.ic_download;
    public static final int error = R.drawable.ic_download_retry;
    public static final int pageView = R.drawable.ic_page_view;
    public static final int stop = R.drawable.ic_download_cancel;
}
