/*
 * One row in portrait and the inherited three in landscape; every position gets the same span
 * built from the current row count and 6.
 */
package com.torsarex.ui.view.layout;

import com.torsarex.util.SpanInfo;

public class HeroGridSpanLookup extends GridSpanLookupBase {

    @Override
    protected int totalRowsPortrait() {
        return 1;
    }

    @Override
    public SpanInfo getSpanInfo(int position) {
        return SpanInfo.get(totalRows(), 6);
    }
}
