/*
 * Base for number adapters that read a radix from the node's @Format annotation and pass it to the
 * subclass's three-argument parse.
 */
package com.garlavo.common.parser.adapter.parser;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.reflect.Format;
import com.garlavo.common.parser.strategy.ParserStrategy;

public abstract class BaseRadixNumAdapter<T> extends BaseStringAdapter<T> {

    public BaseRadixNumAdapter(ParserStrategy strategy) {
        super(strategy);
    }

    protected final T parse(String value, Node node) throws ParserException {
        Format format = node.getAnnotation(Format.class);
        // Falls back to base 10 when there is no annotation or its radix is zero or negative, so a
        // radix of 0 gives 10.
        int radix = format != null && format.radix() > 0 ? format.radix() : 10;
        return parse(value, node, radix);
    }

    protected abstract T parse(String value, Node node, int radix) throws ParserException;

    protected String splitPrefix(String value, int radix) {
        if (value == null) {
            return null;
        }
        if (radix != 16) {
            return value;
        }
        // Only base 16 strips a leading 0x or 0X, so "0xFF" becomes "FF"; every other radix keeps
        // the text unchanged.
        if (value.startsWith("0x") || value.startsWith("0X")) {
            return value.substring(2);
        }
        return value;
    }

}
