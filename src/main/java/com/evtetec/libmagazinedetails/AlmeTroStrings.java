package com.evtetec.libmagazinedetails;

/**
 * The strings that this code reads under these names.
 */
public final class AlmeTroStrings {
    public static final int deleting = R.string.deleting;
    public static final int pageViewDigitalEntitled = R.string.page_view_digital_entitled;
    public static final int pageViewPrintReplicaEntitled = R.string.page_view_print_replica_entitled;
    public static final int pageViewPrintReplicaUnentitled = R.string.page_view_print_replica_unentitled;
    public static final int processing = R.string.processing;
    public static final int bookmark = R.string.bookmark;
    public static final int unBookmark = R.string.remove_bookmark;
    public static final int download = R.string.download;
    public static final int deleteDownload = R.string.delete_download;
    public static final int retry = R.string.download_retry;
    public static final int stopDownload = R.string.stop_download;
    public static final int entitiesTitle = R.string.issue_detail_header_more;
    public static final int featuresTitle = R.string.issue_detail_header_features;
    public static final int subscriptionDisclaimer = R.string.subscription_disclaimer;
}
