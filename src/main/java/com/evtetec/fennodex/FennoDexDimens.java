package com.evtetec.fennodex;

/**
 * The dimensions that this code reads under these names.
 */
public final class FennoDexDimens {
    public static final int disabledAlpha = R.dimen.disabled_alpha;
}
