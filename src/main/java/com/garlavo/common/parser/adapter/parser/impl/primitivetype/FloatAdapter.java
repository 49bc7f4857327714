package com.garlavo.common.parser.adapter.parser.impl.primitivetype;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.adapter.parser.BaseStringAdapter;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.strategy.ParserStrategy;

public class FloatAdapter extends BaseStringAdapter<Float> {

    public FloatAdapter(ParserStrategy strategy) {
        super(strategy);
    }

    @Override
    protected Float parse(String value, Node node) throws ParserException {
        try {
            return Float.valueOf(value.trim());
        } catch (NumberFormatException e) {
            throw new ParserException("An error occurs during parsing the node \"" + node + "\" with the value \"" + value + "\"", e);
        }
    }
}
