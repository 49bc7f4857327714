package com.garlavo.common.parser.adapter.parser.impl.primitivetype;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.adapter.parser.BaseRadixNumAdapter;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.strategy.ParserStrategy;

public class LongAdapter extends BaseRadixNumAdapter<Long> {

    public LongAdapter(ParserStrategy strategy) {
        super(strategy);
    }

    @Override
    protected Long parse(String value, Node node, int radix) throws ParserException {
        try {
            return Long.valueOf(splitPrefix(value.trim(), radix), radix);
        } catch (NumberFormatException e) {
            throw new ParserException("An error occurs during parsing the node \"" + node + "\" with the value \"" + value + "\"", e);
        }
    }
}
