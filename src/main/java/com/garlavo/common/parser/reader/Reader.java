package com.garlavo.common.parser.reader;

import java.util.List;
import java.util.Map;

/**
 * One node of the content being parsed. A null key means the node itself.
 */
public interface Reader {

    Reader getReader(String key);

    /**
     * Walks the path from the given reader, one key per step.
     */
    Reader getReader(Reader reader, String[] path);

    List<Reader> getReaders(String key);

    String getString(String key);

    Map<String, Reader> getReadersMap(String key);
}
