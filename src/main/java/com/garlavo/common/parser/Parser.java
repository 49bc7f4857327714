/*
 * Turns JSON or XML text into Java objects by handing a root reader and a root Node to a
 * TypeAdapter picked for the requested type. Each Parser keeps three ordered lists (adapter
 * factories, exclusion strategies, instance creators): they are copied from a ParserConfig, and
 * setDefault then appends the built-in entries, so configured entries are always consulted before
 * built-ins. The parserStrategy object exposes those same lists to the adapters, so nested values
 * are resolved by the same rules as the root. ParserBuilder and ParserConfig collect the custom
 * entries and the date settings before a Parser is built.
 */
package com.garlavo.common.parser;

import android.text.TextUtils;

import com.garlavo.common.parser.adapter.instance.InstanceAdapter;
import com.garlavo.common.parser.adapter.instance.impl.ListInstanceAdapter;
import com.garlavo.common.parser.adapter.instance.impl.MapInstanceAdapter;
import com.garlavo.common.parser.adapter.instance.impl.ReflectiveInstanceAdapter;
import com.garlavo.common.parser.adapter.instance.impl.SetInstanceAdapter;
import com.garlavo.common.parser.adapter.parser.TypeAdapter;
import com.garlavo.common.parser.adapter.parser.impl.ListAdapter;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.factory.AdapterFactoryHelper;
import com.garlavo.common.parser.factory.ReflectiveAdapterFactory;
import com.garlavo.common.parser.factory.TypeAdapterFactory;
import com.garlavo.common.parser.reader.Reader;
import com.garlavo.common.parser.reader.impl.JsonReader;
import com.garlavo.common.parser.reader.impl.XmlReader;
import com.garlavo.common.parser.strategy.DefaultExclusionStrategy;
import com.garlavo.common.parser.strategy.ExclusionStrategy;
import com.garlavo.common.parser.strategy.ParserStrategy;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class Parser implements IParse {
    /**
     * The name of Logger for this module.
     */
    public static final String PARSER_LOGGER_TAG = "NLCommonParser";
    /**
     * The Logger instance for this module.
     */
    public static Logger sParserLogger;
    /**
     * Built lazily by getDefault with a fresh ParserConfig, so it only ever has the built-in
     * factories, strategies and creators.
     */
    private static Parser defaultInstance;
    /**
     * One object shared by every Parser; setDefault appends it to each parser's exclusion list
     * after any configured strategies.
     */
    private static final ExclusionStrategy defaultExclusionStrategy = new DefaultExclusionStrategy();
    /**
     * Bound to parserStrategy, so the objects it builds look up their field adapters through this
     * parser's lists; setDefault adds it last, making it the fallback for types no earlier factory
     * claims.
     */
    private final ReflectiveAdapterFactory reflectiveAdapterFactory;
    /**
     * Searched in order and the first non-null adapter wins, so position decides which adapter
     * handles a type.
     */
    private final List<TypeAdapterFactory> typeAdapterFactories;
    private final List<ExclusionStrategy> exclusionStrategies;
    private final List<InstanceAdapter> instanceCreators;
    /**
     * Read only in setDefault, where they configure the built-in factories from
     * AdapterFactoryHelper.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private final String dateFormatPattern, dateFormatTimeZone;

    /**
     * The anonymous class reads the outer fields each time it is called, so it sees the entries
     * setDefault appends even though this initializer runs before the constructor body.
     */
    private final ParserStrategy parserStrategy = new ParserStrategy() {
        @SuppressWarnings("ConstantConditions")
        @Override
        public Object getInstance(Type type, String tagName) throws ParserException {
            // A creator that matches but returns null does not end the search; the loop moves on
            // to the next creator, so a configured creator can decline a type and leave it to a
            // built-in one such as ListInstanceAdapter.
            for (InstanceAdapter instanceCreator : instanceCreators) {
                Object instance = null;
                if (instanceCreator.match(type)) {
                    instance = instanceCreator.newInstance(type, tagName);
                }
                if (instance != null) {
                    return instance;
                }
            }
            // A miss is only logged and returns null; callers have to handle a null instance
            // themselves.
            getLogger().warn("Can not find the Instance Creator for the type \"{}\".", type);
            return null;
        }

        @Override
        public TypeAdapter getTypeAdapter(Type type) throws ParserException {
            // Same first-non-null search as Parser.getTypeAdapter, plus a warning when nothing
            // matches.
            for (TypeAdapterFactory factory : typeAdapterFactories) {
                TypeAdapter adapter = factory.create(type);
                if (adapter != null) {
                    return adapter;
                }
            }
            getLogger().warn("Can not find the Type Adapter for the type \"{}\".", type);
            return null;
        }

        @Override
        public boolean skip(Field field) {
            // A null field is never excluded.
            if (field == null) {
                return false;
            }
            // The strategies are combined with OR: one strategy returning true excludes the field,
            // and the rest are not asked.
            for (ExclusionStrategy exclusionStrategy : exclusionStrategies) {
                if (exclusionStrategy.skip(field)) {
                    return true;
                }
            }
            return false;
        }
    };

    @SuppressWarnings("ConstantConditions")
    public static Parser getDefault() {
        // Double-checked locking, so concurrent first callers create only one default instance.
        if (defaultInstance == null) {
            synchronized (Parser.class) {
                if (defaultInstance == null) {
                    defaultInstance = new Parser(new ParserConfig());
                }
            }
        }
        return defaultInstance;
    }

    public static Logger getLogger() {
        // Created on first use unless a caller has already assigned the public field.
        if (sParserLogger == null) {
            sParserLogger = LoggerFactory.getLogger(PARSER_LOGGER_TAG);
        }
        return sParserLogger;
    }

    public Parser(ParserConfig config) {
        getLogger().info("[V3.0.5]create parser instance -> config:{}", config);

        // Copy constructors give the parser its own lists, so adding to the config after
        // construction does not change this parser, although the factory, strategy and creator
        // objects themselves are shared.
        this.typeAdapterFactories = new ArrayList<TypeAdapterFactory>(config.getTypeAdapterFactories());
        this.exclusionStrategies = new ArrayList<ExclusionStrategy>(config.getExclusionStrategies());
        this.instanceCreators = new ArrayList<InstanceAdapter>(config.getInstanceCreators());
        this.dateFormatPattern = config.getDateFormatPattern();
        this.dateFormatTimeZone = config.getDateFormatTimeZone();
        // Must be created before setDefault, which appends it to typeAdapterFactories.
        this.reflectiveAdapterFactory = new ReflectiveAdapterFactory(parserStrategy);
        setDefault();
    }

    public Reader getJsonRootReader(String data) throws ParserException {
        return JsonReader.getRootReader(data);
    }

    public ParserStrategy getParserStrategy() {
        return parserStrategy;
    }

    /**
     * Returns null on a miss without logging; parseJson and parseXML turn that null into a
     * ParserException.
     */
    @SuppressWarnings("NullableProblems")
    public TypeAdapter getTypeAdapter(Type type) throws ParserException {
        for (TypeAdapterFactory factory : typeAdapterFactories) {
            TypeAdapter adapter = factory.create(type);
            if (adapter != null) {
                return adapter;
            }
        }
        return null;
    }

    public Reader getXmlRootReader(String data) throws ParserException {
        return XmlReader.getRootReader(data);
    }

    @Override
    @SuppressWarnings({"unchecked", "SuspiciousMethodCalls"})
    public <T extends CommonParser.IParsableObject> T parse(String data, Class<T> type)
            throws ParserException {
        // Newlines are removed only from the logged copy; the reader still gets the unchanged
        // data.
        String loggedData = data == null ? null : data.replaceAll("\n", "");
        getLogger().info("parse-> clazz:{}, data(formatted):{}", type, loggedData);
        // JSON is checked first, so a type implementing both marker interfaces is parsed as JSON;
        // a type implementing neither always throws.
        if (CommonParser.IJSONObject.class.isAssignableFrom(type)) {
            return parseJson(data, type);
        } else if (CommonParser.IXMLObject.class.isAssignableFrom(type)) {
            return parseXML(data, type);
        }
        loggedData = "An error occurs during parsing clazz \"" + type
                + "\",  this type MUST an implementer of interface \"IXMLObject or IJSONObject\".";
        getLogger().error("parse-> " + loggedData);
        throw new ParserException(loggedData);
    }

    @Override
    public <T> T parseJson(String data, Class<T> type) throws ParserException {
        return parseJson(data, (Type) type);
    }

    @SuppressWarnings("unchecked")
    protected <T> T parseJson(String data, Type type) throws ParserException {
        String loggedData = data == null ? null : data.replaceAll("\n", "");
        getLogger().info("parseJson-> type:{}, data(formatted):{}", type, loggedData);
        // The trimmed copy is used only for the empty check: whitespace-only input such as "  \n"
        // throws, while the reader is still given the untrimmed text.
        String trimmedData = data == null ? null : data.trim();
        if (TextUtils.isEmpty(trimmedData)) {
            getLogger().warn("parseJson-> Json data is EMPTY !!!");
            throw new ParserException("Json data is EMPTY !!!");
        }
        TypeAdapter adapter = getTypeAdapter(type);
        if (adapter == null) {
            loggedData = "An error occurs during parsing the type \"" + type + "\",  can not find out the TypeAdapter for this type";
            getLogger().warn("parseJson-> " + loggedData);
            throw new ParserException(loggedData);
        }
        // The root Node carries the requested type; the cast to T is unchecked, so a wrong adapter
        // result fails only where the caller uses it.
        T result = (T) adapter.parse(getJsonRootReader(data), new Node(type));
        getLogger().info("parseJson-> result-> {}", result);
        return result;
    }

    public <T> ArrayList<T> parseJsonList(String data, Class<T> componentType)
            throws ParserException {
        return parseJsonList(data, (Type) componentType);
    }

    @SuppressWarnings("unchecked")
    protected <T> ArrayList<T> parseJsonList(String data, Type componentType) throws ParserException {
        String loggedData = data == null ? null : data.replaceAll("\n", "");
        getLogger().info("parseJsonList-> componentType:{}, data(formatted):{}", componentType, loggedData);
        // Null becomes "" here instead of null as in parseJson; TextUtils.isEmpty treats both as
        // empty, so the same exception follows.
        String trimmedData = data == null ? "" : data.trim();
        if (TextUtils.isEmpty(trimmedData)) {
            getLogger().warn("parseJsonList-> Json data is EMPTY !!!");
            throw new ParserException("Json data is EMPTY !!!");
        }
        // Only the first and last characters of the trimmed text are checked: "  [1,2]\n" passes,
        // while "{\"a\":1}" is rejected before any reading starts.
        if (!trimmedData.startsWith("[") || !trimmedData.endsWith("]")) {
            getLogger().warn("parseJsonList-> Json data is NOT Array !!!, use \"parse()\" or \"parseJson()\" method.");
            throw new ParserException("Json data is NOT Array !!!, use \"parse()\" or \"parseJson()\" method.");
        }
        // The list adapter is built directly instead of being looked up in typeAdapterFactories,
        // so a configured factory for ArrayList is not used here; the component type is passed
        // separately for the elements.
        ArrayList<?> result = (ArrayList<?>) new ListAdapter(parserStrategy).parse(getJsonRootReader(data),
                new Node(ArrayList.class), null, componentType);
        getLogger().info("parseJsonList-> result-> {}", result);
        // Unchecked cast; element types are decided by the list adapter, not checked against T
        // here.
        return (ArrayList<T>) result;
    }

    @Deprecated
    public <T> T parseJsonWithType(String data, Type type) throws ParserException {
        return parseJson(data, type);
    }

    @Override
    public <T> T parseXML(String data, Class<T> type) throws ParserException {
        return parseXML(data, (Type) type);
    }

    @SuppressWarnings("unchecked")
    protected <T> T parseXML(String data, Type type) throws ParserException {
        String loggedData = data == null ? null : data.replaceAll("\n", "");
        getLogger().info("parseXML-> type:{}, data(formatted):{}", type, loggedData);
        String trimmedData = data == null ? null : data.trim();
        if (TextUtils.isEmpty(trimmedData)) {
            getLogger().warn("parseXML-> XML data is EMPTY !!!");
            throw new ParserException("XML data is EMPTY !!!");
        }
        TypeAdapter adapter = getTypeAdapter(type);
        if (adapter == null) {
            loggedData = "An error occurs during parsing the type \"" + type + "\",  can not find out the TypeAdapter for this type";
            getLogger().warn("parseXML-> " + loggedData);
            throw new ParserException(loggedData);
        }
        T result = (T) adapter.parse(getXmlRootReader(data), new Node(type));
        getLogger().info("parseXML-> result-> {}", result);
        return result;
    }

    @Deprecated
    public <T> T parseXMLWithType(String data, Type type) throws ParserException {
        return parseXML(data, type);
    }

    /**
     * Built-ins go after the configured factories, so a configured factory for, say, String takes
     * precedence over factoryString; the reflective factory and ReflectiveInstanceAdapter are
     * appended last as the general fallbacks.
     */
    protected void setDefault() {
        AdapterFactoryHelper helper = new AdapterFactoryHelper(parserStrategy, dateFormatPattern,
                dateFormatTimeZone);
        typeAdapterFactories.add(helper.factoryByte());
        typeAdapterFactories.add(helper.factoryShort());
        typeAdapterFactories.add(helper.factoryInteger());
        typeAdapterFactories.add(helper.factoryLong());
        typeAdapterFactories.add(helper.factoryFloat());
        typeAdapterFactories.add(helper.factoryDouble());
        typeAdapterFactories.add(helper.factoryBoolean());
        typeAdapterFactories.add(helper.factoryCharacter());
        typeAdapterFactories.add(helper.factoryString());
        typeAdapterFactories.add(helper.factoryDate());
        typeAdapterFactories.add(helper.factoryEnum());
        typeAdapterFactories.add(helper.factoryList());
        typeAdapterFactories.add(helper.factorySet());
        typeAdapterFactories.add(helper.factoryMap());
        typeAdapterFactories.add(helper.factoryArray());
        typeAdapterFactories.add(reflectiveAdapterFactory);
        exclusionStrategies.add(defaultExclusionStrategy);
        instanceCreators.add(new ListInstanceAdapter());
        instanceCreators.add(new SetInstanceAdapter());
        instanceCreators.add(new MapInstanceAdapter());
        instanceCreators.add(new ReflectiveInstanceAdapter());
    }

    @Deprecated
    public static class ParserBuilder {

        /**
         * One config per builder: each create() call builds a Parser that copies the config's
         * lists at that moment, so later additions affect only later create() calls.
         */
        private final ParserConfig parserConfig = new ParserConfig();

        @Deprecated
        public static Parser createDefault() {
            // Builds a new, separate Parser each call, not the shared instance from getDefault.
            return new Parser(new ParserConfig());
        }

        public ParserBuilder addExclusionStrategy(ExclusionStrategy exclusionStrategy) {
            parserConfig.addExclusionStrategy(exclusionStrategy);
            return this;
        }

        public ParserBuilder addInstanceCreator(InstanceAdapter instanceCreator) {
            parserConfig.addInstanceCreator(instanceCreator);
            return this;
        }

        /**
         * Types are matched with ==, which works for Class objects; a parameterized type matches
         * only if the same Type instance is passed in. A null adapter or null types array is
         * ignored without error, and an empty array adds a factory that never matches.
         */
        public ParserBuilder addTypeAdapter(final TypeAdapter adapter, final Type... types) {
            if (adapter != null && types != null) {
                parserConfig.addTypeAdapterFactory(new TypeAdapterFactory() {
                    @Override
                    public TypeAdapter create(Type type) throws ParserException {
                        if (type == null) {
                            return null;
                        }
                        for (Type element : types) {
                            if (type == element) {
                                return adapter;
                            }
                        }
                        return null;
                    }
                });
            }
            return this;
        }

        public ParserBuilder addTypeAdapterFactory(TypeAdapterFactory factory) {
            parserConfig.addTypeAdapterFactory(factory);
            return this;
        }

        public Parser create() {
            return new Parser(parserConfig);
        }

        /**
         * Returns the live config; its list getters also return the live lists, so changes made
         * through them affect later create() calls.
         */
        public ParserConfig getParserConfig() {
            return parserConfig;
        }

        public ParserBuilder setDateFormatPattern(String dateFormatPattern) {
            parserConfig.setDateFormatPattern(dateFormatPattern);
            return this;
        }

        public ParserBuilder setDateFormatTimeZone(String dateFormatTimeZone) {
            parserConfig.setDateFormatTimeZone(dateFormatTimeZone);
            return this;
        }
    }

    public static class ParserConfig implements Serializable {
        /**
         * Default pattern with millisecond precision and a numeric zone offset ("Z").
         */
        public static final String S_DATE_FORMAT_DEFAULT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
        public static final String S_DATE_FORMAT_DEFAULT_TIMEZONE_ID = "US/Eastern";
        /**
         * The getters hand these lists out directly, and Parser copies them only when constructed.
         */
        private List<TypeAdapterFactory> typeAdapterFactories;
        private List<ExclusionStrategy> exclusionStrategies;
        private List<InstanceAdapter> instanceCreators;
        private String dateFormatPattern;
        private String dateFormatTimeZone;

        public ParserConfig() {
            this.typeAdapterFactories = new ArrayList<TypeAdapterFactory>();
            this.exclusionStrategies = new ArrayList<ExclusionStrategy>();
            this.instanceCreators = new ArrayList<InstanceAdapter>();
            this.dateFormatPattern = S_DATE_FORMAT_DEFAULT_PATTERN;
            this.dateFormatTimeZone = S_DATE_FORMAT_DEFAULT_TIMEZONE_ID;
        }

        public void addExclusionStrategy(ExclusionStrategy exclusionStrategy) {
            exclusionStrategies.add(exclusionStrategy);
        }

        public void addInstanceCreator(InstanceAdapter instanceCreator) {
            instanceCreators.add(instanceCreator);
        }

        /**
         * Same identity matching and silent ignoring of null arguments as
         * ParserBuilder.addTypeAdapter; the factory is appended, so it is consulted after
         * factories added earlier.
         */
        public void addTypeAdapter(final TypeAdapter adapter, final Type... types) {
            if (adapter != null && types != null) {
                addTypeAdapterFactory(new TypeAdapterFactory() {
                    @Override
                    public TypeAdapter create(Type type) throws ParserException {
                        if (type == null) {
                            return null;
                        }
                        for (Type element : types) {
                            if (type == element) {
                                return adapter;
                            }
                        }
                        return null;
                    }
                });
            }
        }

        public void addTypeAdapterFactory(TypeAdapterFactory factory) {
            typeAdapterFactories.add(factory);
        }

        public String getDateFormatPattern() {
            return dateFormatPattern;
        }

        public String getDateFormatTimeZone() {
            return dateFormatTimeZone;
        }

        public List<ExclusionStrategy> getExclusionStrategies() {
            return exclusionStrategies;
        }

        public List<InstanceAdapter> getInstanceCreators() {
            return instanceCreators;
        }

        public List<TypeAdapterFactory> getTypeAdapterFactories() {
            return typeAdapterFactories;
        }

        public void setDateFormatPattern(String dateFormatPattern) {
            this.dateFormatPattern = dateFormatPattern;
        }

        public void setDateFormatTimeZone(String dateFormatTimeZone) {
            this.dateFormatTimeZone = dateFormatTimeZone;
        }

        /**
         * Logged by the Parser constructor; list contents print through their elements' own
         * toString.
         */
        @Override
        public java.lang.String toString() {
            return "ParserConfig{" +
                    "typeAdapterFactories=" + typeAdapterFactories +
                    ", exclusionStrategies=" + exclusionStrategies +
                    ", instanceCreators=" + instanceCreators +
                    ", dateFormatPattern='" + dateFormatPattern + '\'' +
                    ", dateFormatTimeZone='" + dateFormatTimeZone + '\'' +
                    '}';
        }
    }
}
