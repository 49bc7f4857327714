package com.torsarex.util;

import com.torsarex.R;

/**
 * The site's pages that the older screens open by type (Credits' software credits, the legal and
 * help pages), each at its address among the strings.
 */
public class WebViewUtil {

    public enum PageType {
        PRIVACY(R.string.privacy_uri),
        TERMS(R.string.terms_uri),
        CONTACT_US(R.string.contact_us_uri),
        FAQ(R.string.faq_uri),
        CREDITS(R.string.credits_uri);

        private final int uri;

        PageType(int uri) {
            this.uri = uri;
        }

        /**
         * The string resource holding the page's address.
         */
        public int getUri() {
            return uri;
        }
    }
}
