/*
 * Keeps the ordered list of open pages, at most one per name, and times each page with
 * SystemClock.uptimeMillis so page STOP events can report how long it was shown. Each Page also
 * carries a background flag that the tracker sets when the app leaves the foreground.
 */
package com.garlavo.android.tracking.qos;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

class PageManager {

    private List<Page> pages = new ArrayList<>();

    public void addPage(Page page) {
        // Uniqueness is by name: adding a page whose name is already open leaves the first page
        // and its start time in place.
        if (!contains(page)) {
            pages.add(page);
        }
    }

    public boolean contains(Page page) {

        if (pages.contains(page)) {
            return true;
        }

        for (Page p : pages) {
            if (p.name.equals(page.name)) {
                return true;
            }
        }

        return false;
    }

    public Page get(int index) {
        return pages.get(index);
    }

    public Page removePage(String name) {
        // Removes and returns the first page with that name, or returns null if none is open.
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).name.equals(name)) {
                return pages.remove(i);
            }
        }

        return null;
    }

    public int size() {
        return pages.size();
    }

    public static class Page {

        private boolean isBackground = false;
        public final String category;
        private long pageTime;
        public final String name;

        public Page(String name, String category) {
            this.name = name;
            this.category = category;
            pageTime = SystemClock.uptimeMillis();
        }

        @Override
        public boolean equals(Object object) {
            if (object != null && object instanceof Page) {
                return this.name.equals(((Page) object).name);
            }

            return super.equals(object);
        }

        public long getPageDuration() {
            long currentTime = SystemClock.uptimeMillis(); // ms
            // Integer division truncates to whole seconds; 2500 ms, for example, gives 2.
            return (currentTime - pageTime) / 1000; // s
        }

        public boolean isBackground() {
            return isBackground;
        }

        public void setBackground(boolean background) {
            isBackground = background;
            // Only resuming resets the start time; going to background keeps it, so the duration
            // still runs up to the STOP.
            if (!background) {
                pageTime = SystemClock.uptimeMillis();
            }
        }

        @Override
        public String toString() {
            return name + " [" + pageTime + "]";
        }
    }
}
