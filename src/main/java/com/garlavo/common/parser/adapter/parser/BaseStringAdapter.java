package com.garlavo.common.parser.adapter.parser;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.reader.Reader;
import com.garlavo.common.parser.strategy.ParserStrategy;

/**
 * Base of the adapters that read a single text value; a missing value gives null.
 */
public abstract class BaseStringAdapter<T> extends BaseTypeAdapter<T> {

    public BaseStringAdapter(ParserStrategy strategy) {
        super(strategy);
    }

    @Override
    protected T parse(Reader reader, Node node, String key) throws ParserException {
        String value = reader.getString(key);
        if (value == null) {
            return null;
        }
        return parse(value, node);
    }

    protected abstract T parse(String value, Node node) throws ParserException;
}
