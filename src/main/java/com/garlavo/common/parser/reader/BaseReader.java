package com.garlavo.common.parser.reader;

public abstract class BaseReader implements Reader {

    /**
     * A null path gives the reader itself; a step that finds nothing gives null.
     */
    @Override
    public Reader getReader(Reader reader, String[] path) {
        if (reader == null || path == null) {
            return reader;
        }
        for (String key : path) {
            reader = reader.getReader(key);
            if (reader == null) {
                return null;
            }
        }
        return reader;
    }
}
