/*
 * Allocates single-bit flags, optionally by name, and FlagsPair turns parsed on and off tag names
 * into a bit pattern and mask for testing a flags word.
 */
package com.garlavo.media.control.assist;

import java.util.HashMap;

public final class FlagsManager {
    public static final int CHANGES_ALL = -1;

    private int mCounter;

    private final HashMap<String, Integer> mDefinedFlags = new HashMap<String, Integer>();

    public int get(String flag) {
        Integer result = mDefinedFlags.get(flag);
        return result != null ? result : 0;
    }

    public int next() {
        // Yields 1, 2, 4 and so on; the call after 1 << 31 returns 0, and the one after that
        // restarts at 1.
        return mCounter == 0 ? (mCounter = 1) : (mCounter <<= 1);
    }

    public int next(String flag) {
        Integer result = next();
        if (mDefinedFlags.put(flag, result) != null) {
            throw new IllegalStateException("Flag - " + flag + " exists.");
        }

        return result;
    }

    public static class FlagsPair {

        public final boolean reverse;
        public final int flags;
        public final int mask;

        public FlagsPair(FlagsManager manager, TagsParser.TagsValue value) {
            int flags = generateFlags(manager, value.on, true);
            int mask = flags | generateFlags(manager, value.off, false);

            // With no known tags the mask is 0, so changed is always false and matches always
            // returns reverse.
            if (mask == 0) {
                flags |= CHANGES_ALL;
            }

            reverse = value.reverse;
            this.mask = mask;
            this.flags = flags;
        }

        private static int generateFlags(FlagsManager manager, String[] flags, boolean on) {
            int result = 0;
            if (flags != null) {
                for (String tag : flags) {
                    if (tag != null) {
                        // Off tag names drop their first character before lookup; unknown names
                        // add no bits.
                        result |= manager.get(on ? tag : tag.substring(1));
                    }
                }
            }
            return result;
        }

        public boolean changed(int changes) {
            return (changes & mask) != 0;
        }

        public boolean matches(int flags) {
            // The masked bits must equal the on bits exactly: on A=1 and off B=2 give flags 1 and
            // mask 3, so 1 matches and 3 does not; reverse inverts the result.
            return ((flags & mask) == this.flags) != reverse;
        }

    }
}
