/*
 * Describes one service call for NLSCoreClient. Subclasses supply the method name appended to the
 * server URL, the choice of GET or POST, and how to parse the reply text into their response type.
 * Parameters and optional headers build up on the instance before it is sent. A static,
 * replaceable factory creates the parser configuration that subclasses can use when parsing.
 */
package com.garlavo.services;

import com.garlavo.common.parser.Parser;
import com.garlavo.common.parser.exception.ParserException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class NLSRequest<T extends NLSResponse> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Shared by all requests and replaced only through setNLSParserConfigFactory.
     */
    private static NLSParserConfigFactory parserConfigFactory = new DefaultParserConfigFactory();

    public interface NLSParserConfigFactory {
        Parser.ParserConfig createParserConfig();
    }

    private static class DefaultParserConfigFactory implements NLSParserConfigFactory {

        @Override
        public Parser.ParserConfig createParserConfig() {
            return new Parser.ParserConfig();
        }
    }

    public static Parser.ParserConfig newParserConfig() {
        return parserConfigFactory.createParserConfig();
    }

    public static void setNLSParserConfigFactory(NLSParserConfigFactory parserConfigFactory) {
        // A null factory is ignored, so the current one stays in use.
        if (parserConfigFactory != null) {
            NLSRequest.parserConfigFactory = parserConfigFactory;
        }
    }

    //App server
    public static final int APP_SERVICE = 1;
    //API server
    public static final int API_SERVICE = 2;
    // PCM server
    public static final int PCM_SERVICE = 3;
    // Localization personalization service
    public static final int PERSONALIZE_SERVICE = 4;


    private Map<String, String> requestParams = new HashMap<>();

    private Map<String, String> headers;

    public int getServiceType() {
        // Defaults to the API server; NLSCoreClient maps each of the four constants to a different
        // configured server.
        return API_SERVICE;
    }

    public abstract String getMethodName();

    public abstract boolean isUsePost();

    public abstract T parseResponse(String response) throws ParserException;

    @Deprecated
    public boolean useIdentityProvider() {
        return false;
    }

    public void putParam(String key, String value) {
        requestParams.put(key, value);
    }

    public void putParams(Map<String, String> params) {
        if (params != null) {
            requestParams.putAll(params);
        }
    }

    public Map<String, String> getRequestParams() {
        // Returns the live map, so changes the caller makes affect what is sent.
        return requestParams;
    }

    public Map<String, String> getHeaders() {
        // May be null; NLSCoreClient then sends only its own authorization header.
        return this.headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public String getCode() {
        return "70000";
    }

    @Override
    public String toString() {
        return "NLSRequest{" +
                "mParams=" + requestParams +
                ", mHeaders=" + headers +
                '}';
    }
}
