package com.torsarex.util;

import android.util.SparseArray;

import timber.log.Timber;

/**
 * The constructor takes rowSpan first, then columnSpan. For example, ONE_BY_TWO spans 1 row and 2
 * columns, and FOR_YOU_PORTRAIT spans 9 rows and 6 columns.
 */
public enum SpanInfo {
    EMPTY(0, 0),
    ONE_BY_TWO(1, 2), ONE_BY_THREE(1, 3), ONE_BY_FOUR(1, 4), ONE_BY_SIX(1, 6),
    TWO_BY_FOUR(2, 4), TWO_BY_SIX(2, 6),
    THREE_BY_TWO(3, 2), THREE_BY_THREE(3, 3), THREE_BY_FOUR(3, 4), THREE_BY_SIX(3, 6),
    FOR_YOU_LANDSCAPE(5, 6),
    FOR_YOU_PORTRAIT(9, 6);

    public final int columnSpan;
    public final int rowSpan;

    /**
     * A two-level lookup from columnSpan to rowSpan to constant. It must be declared above the
     * static block, which runs after it and would otherwise find it null.
     */
    private static final SparseArray<SparseArray<SpanInfo>> mapping = new SparseArray<>();

    static {
        for (SpanInfo item : SpanInfo.values()) {
            register(item);
        }
    }

    SpanInfo(int rowSpan, int columnSpan) {
        this.columnSpan = columnSpan;
        this.rowSpan = rowSpan;
    }

    /**
     * For use with the static initialisation only
     * Colspan -> Rowspan -> SpanInfo
     * Access with SpanInfo.get()
     */
    private static void register(SpanInfo span) {
        // If two constants share a span pair, the first one registered is kept and later ones are
        // ignored.
        if (mapping.get(span.columnSpan) == null) {
            mapping.put(span.columnSpan, new SparseArray<>());
        }
        if (mapping.get(span.columnSpan).get(span.rowSpan) == null) {
            mapping.get(span.columnSpan).put(span.rowSpan, span);
        }
    }

    /**
     * Get the span info for a row and column span
     * Returns EMPTY for missing values
     *
     * @param rowSpan    Model rowSpan
     * @param columnSpan Model colSpan
     * @return Parsed span info values
     */
    public static SpanInfo get(int rowSpan, int columnSpan) {
        // EMPTY itself is registered, so get(0, 0) finds it through the map.
        if (mapping.get(columnSpan) == null) {
            // The log prints columnSpan first, which is the reverse of the argument order.
            Timber.w("Unknown SpanInfo(%d, %d) requested, returning EMPTY", columnSpan, rowSpan);
            return EMPTY;
        } else if (mapping.get(columnSpan).get(rowSpan) == null) {
            Timber.w("Unknown SpanInfo(%d, %d) requested, returning EMPTY", columnSpan, rowSpan);
            return EMPTY;
        }
        return mapping.get(columnSpan).get(rowSpan);
    }
}
