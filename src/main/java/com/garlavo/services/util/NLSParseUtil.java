package com.garlavo.services.util;

import com.garlavo.common.parser.Parser;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.NLSRequest;

public class NLSParseUtil {

    private NLSParseUtil() {
    }

    /**
     * Reads JSON content into the class, with the parser configuration that NLSRequest provides.
     */
    public static <T> T parseData(String data, Class<T> clazz) throws ParserException {
        return new Parser(NLSRequest.newParserConfig()).parseJson(data, clazz);
    }
}
