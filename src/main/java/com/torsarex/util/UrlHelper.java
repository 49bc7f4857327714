package com.torsarex.util;

/**
 * Asks the image service for a picture scaled to the view: "?w=<width>&h=<height>" is added to
 * the URL ("&" instead of "?" when it has a query already).
 */
public class UrlHelper {

    public String getUrlWithHeightAndWidth(String url, String height, String width) {
        return url + (url.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height;
    }

    public String getUrlWithHeightAndWidth(String url, int height, int width) {
        return getUrlWithHeightAndWidth(url, String.valueOf(height), String.valueOf(width));
    }
}
