/*
 * Hero grid with a single row in both orientations, so its spans never change with orientation.
 */
package com.torsarex.ui.view.layout;

public class HistoryGridSpanLookup extends HeroGridSpanLookup {
    @Override
    protected int totalRowsPortrait() {
        return 1;
    }

    @Override
    protected int totalRowsLandscape() {
        return 1;
    }
}
