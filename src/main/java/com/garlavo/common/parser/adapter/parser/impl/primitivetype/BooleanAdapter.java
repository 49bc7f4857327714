package com.garlavo.common.parser.adapter.parser.impl.primitivetype;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.adapter.parser.BaseStringAdapter;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.strategy.ParserStrategy;

public class BooleanAdapter extends BaseStringAdapter<Boolean> {

    public BooleanAdapter(ParserStrategy strategy) {
        super(strategy);
    }

    @Override
    protected Boolean parse(String value, Node node) throws ParserException {
        String text = value.trim();
        // "1" and "0" are read as well as "true" and "false".
        if ("1".equals(text)) {
            return Boolean.TRUE;
        }
        if ("0".equals(text)) {
            return Boolean.FALSE;
        }
        return Boolean.valueOf(text);
    }
}
