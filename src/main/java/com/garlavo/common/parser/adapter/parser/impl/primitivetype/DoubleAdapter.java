package com.garlavo.common.parser.adapter.parser.impl.primitivetype;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.adapter.parser.BaseStringAdapter;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.strategy.ParserStrategy;

public class DoubleAdapter extends BaseStringAdapter<Double> {

    public DoubleAdapter(ParserStrategy strategy) {
        super(strategy);
    }

    @Override
    protected Double parse(String value, Node node) throws ParserException {
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            throw new ParserException("An error occurs during parsing the node \"" + node + "\" with the value \"" + value + "\"", e);
        }
    }
}
