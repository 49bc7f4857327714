/*
 * Builds tracking parameter maps for page views: every constructor except the copy one sets the
 * track type to "PAGE" through the event parent, and setPageName adds the page name under the
 * "pageName" key next to the category and action.
 */
package com.garlavo.android.tracking.core.param.event;

/**
 * Page version of {@link NLTrackingEventParams}
 * whose track type is "PAGE"
 *
 * @see NLTrackingEventParams
 */
public class NLTrackingPageParams extends NLTrackingEventParams {

    private static final long serialVersionUID = -7057550715155726691L;

    public NLTrackingPageParams() {
        // Delegates to the two-argument constructor, so the type is still "PAGE", with null
        // category and action.
        this(null, null);
    }

    public NLTrackingPageParams(NLTrackingPageParams source) {
        super(source);
    }

    public NLTrackingPageParams(String pageName) {
        this(null, null, pageName);
    }

    public NLTrackingPageParams(String category, String action) {
        super("PAGE", category, action);
    }

    public NLTrackingPageParams(String category, String action, String pageName) {
        super("PAGE", category, action);
        setPageName(pageName);
    }

    /**
     * Set page name
     *
     * @param pageName
     * @return
     */
    public NLTrackingPageParams setPageName(String pageName) {
        put("pageName", pageName);
        return this;
    }

}
