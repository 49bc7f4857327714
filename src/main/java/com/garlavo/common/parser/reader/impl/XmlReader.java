/*
 * Wraps one DOM node, usually an Element but possibly a plain value or a list, and answers the
 * same navigation calls as the JSON reader by searching direct child elements by tag name.
 * getRootReader first reads the encoding declared in the XML prolog. It then parses the string
 * with a DocumentBuilder that drops comments and merges adjacent text, and wraps the document
 * element. Keyed string lookups try child element text first, then attributes, and a reserved key
 * reads the node's own text. A missing child or mismatched node type yields null rather than an
 * exception.
 */
package com.garlavo.common.parser.reader.impl;

import android.text.TextUtils;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.reader.BaseReader;
import com.garlavo.common.parser.reader.Reader;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Package name com.garlavo.common.parser.reader.impl
 */
public class XmlReader extends BaseReader
{
    /**
     * getString checks this reserved key before any child or attribute lookup, so a child element
     * or attribute with this exact name cannot be read through getString.
     */
    public static final String S_XML_KEY_ELEMENT_TEXT = "elementText";

    private final Object content;

    public XmlReader(Object content)
    {
        this.content = content;
    }

    /**
     * Searches only direct children, returning the first element in document order whose node name
     * equals the key. The node name includes any namespace prefix. TextUtils.equals tolerates a
     * null name.
     */
    private Element findChild(Element element, String name)
    {
        NodeList nodes = element == null ? null : element.getChildNodes();
        if (nodes == null || nodes.getLength() <= 0)
        {
            return null;
        }
        for (int i = 0; i < nodes.getLength(); i++)
        {
            Node node = nodes.item(i);
            if (node instanceof Element && TextUtils.equals(name, node.getNodeName()))
            {
                return (Element) node;
            }
        }
        return null;
    }

    /**
     * Returns null rather than an empty list when no child matches, which getReaders passes on as
     * null.
     */
    private List<Element> findChildren(Element element, String name)
    {
        NodeList nodes = element == null ? null : element.getChildNodes();
        if (nodes == null || nodes.getLength() <= 0)
        {
            return null;
        }
        List<Element> result = null;
        for (int i = 0; i < nodes.getLength(); i++)
        {
            Node node = nodes.item(i);
            if (node instanceof Element && TextUtils.equals(name, node.getNodeName()))
            {
                if (result == null)
                {
                    result = new ArrayList<Element>();
                }
                result.add((Element) node);
            }
        }
        return result;
    }

    /**
     * Comments are dropped and coalescing merges CDATA sections into adjacent text nodes, so
     * getTextContent sees one piece of text.
     */
    protected static Document getDocument(String content) throws ParserConfigurationException, SAXException, IOException
    {
        String encoding = getEncoding(content);
        InputSource is = new InputSource(new StringReader(content));
        // The encoding is null when the string has no XML declaration.
        is.setEncoding(encoding);

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setIgnoringComments(true);
        dbf.setIgnoringElementContentWhitespace(true);
        dbf.setCoalescing(true);
        // Refuse external entities where the parser supports these features
        try
        {
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        }
        catch (ParserConfigurationException ignored)
        {
        }
        DocumentBuilder db = dbf.newDocumentBuilder();
        return db.parse(is);
    }

    protected static String getEncoding(String xml)
    {
        if ((xml == null))
        {
            return null;
        }
        // Trimming lets a declaration preceded by whitespace still be detected.
        String s = xml.trim();
        if (s.startsWith("<?xml"))
        {
            // A declaration without a closing "?>" yields no encoding.
            int i = s.indexOf("?>");
            if (i < 0)
            {
                return null;
            }
            String s1 = s.substring(0, i);
            // Splitting on spaces, '=' and both quote kinds turns <?xml version="1.0"
            // encoding="UTF-8" into the tokens <?xml, version, 1.0, encoding, UTF-8, so the token
            // after "encoding" is returned as the value.
            StringTokenizer st = new StringTokenizer(s1, " =\"\'");
            while (st.hasMoreTokens())
            {
                String token = st.nextToken();
                if ("encoding".equals(token))
                {
                    if (st.hasMoreTokens())
                    {
                        return st.nextToken();
                    }
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * All three checked parser exceptions are wrapped the same way, so callers only handle
     * ParserException.
     */
    public static XmlReader getRootReader(String content) throws ParserException
    {
        try
        {
            Document xmlDocument = getDocument(content);
            return new XmlReader(xmlDocument.getDocumentElement());
        }
        catch (ParserConfigurationException e)
        {
            throw new ParserException("An error occurs during parsing the string data to XML Document", e);
        }
        catch (SAXException e)
        {
            throw new ParserException("An error occurs during parsing the string data to XML Document", e);
        }
        catch (IOException e)
        {
            throw new ParserException("An error occurs during parsing the string data to XML Document", e);
        }
    }

    /**
     * Only element content can be navigated by key, and only the first child with a matching name
     * is returned.
     */
    @Override
    public Reader getReader(String key)
    {
        if (content == null)
        {
            return null;
        }
        else if (key == null)
        {
            return this;
        }
        else if (content instanceof Element)
        {
            Element element = findChild((Element) content, key);
            if (element == null)
            {
                return null;
            }
            else
            {
                return new XmlReader(element);
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * With a null key, only list content is expanded; with a key, every direct child element
     * carrying that tag name becomes its own reader, in document order.
     */
    @Override
    public List<Reader> getReaders(String key)
    {
        if (this.content == null)
        {
            return null;
        }
        List<?> elements = null;
        if (key == null)
        {
            if (this.content instanceof List<?>)
            {
                elements = (List<?>) this.content;
            }
        }
        else if (this.content instanceof Element)
        {
            elements = findChildren((Element) this.content, key);
        }
        if (elements != null)
        {
            List<Reader> readers = new ArrayList<Reader>(elements.size());
            for (int i = 0; i < elements.size(); i++)
            {
                Object element = elements.get(i);
                readers.add(new XmlReader(element));
            }
            return readers;
        }
        else
        {
            return null;
        }
    }

    /**
     * With a null key, an element gives its text content with all descendant text concatenated. A
     * plain value gives its string form, and a list gives null.
     */
    @Override
    public String getString(String key)
    {
        if (content == null)
        {
            return null;
        }
        else if (key == null)
        {
            if (content instanceof Element)
            {
                return ((Element) content).getTextContent();
            }
            else if (!(content instanceof List))
            {
                return String.valueOf(content);
            }
        }
        else if (content instanceof Element)
        {
            Element element = (Element) content;
            if (S_XML_KEY_ELEMENT_TEXT.equals(key))
            {
                return element.getTextContent();
            }
            else
            {
                // A child element takes precedence over an attribute of the same name. For <car
                // id="7"><id>9</id></car>, getString("id") returns "9".
                Element childElement = findChild(element, key);
                if (childElement != null)
                {
                    return childElement.getTextContent();
                }
                else
                {
                    Attr attr = element.getAttributeNode(key);
                    return attr == null ? null : attr.getValue();
                }
            }
        }
        return null;
    }

    /**
     * With a non-null key, the map is built for the first child with that name, and a missing
     * child gives null.
     */
    @Override
    public Map<String, Reader> getReadersMap(String key)
    {
        if (content == null)
        {
            return null;
        }
        else if (!(content instanceof Element))
        {
            return null;
        }
        Element element = (Element) content;

        if (key != null)
        {
            element = findChild(element, key);
        }
        if (element == null)
        {
            return null;
        }
        final NodeList nodes = element.getChildNodes();
        final NamedNodeMap attributes = element.getAttributes();

        if (nodes == null && attributes == null)
        {
            return null;
        }
        // Child elements are added first and attributes second. A later element with a repeated
        // tag name replaces the earlier entry, and an attribute replaces a child element of the
        // same name. The replaced key keeps its original position in the LinkedHashMap.
        Map<String, Reader> carkelTypeMaps = new LinkedHashMap<String, Reader>();
        for (int i = 0; i < nodes.getLength(); i++)
        {
            Node node = nodes.item(i);
            if (node instanceof Element)
            {
                Element child = (Element) node;
                carkelTypeMaps.put (child.getTagName(), new XmlReader(child));
            }
        }
        for (int i = 0; i < attributes.getLength(); i++)
        {
            Node node = attributes.item(i);
            // An attribute value is wrapped as a plain string, so the only call on that reader
            // that gives a result is getString with a null key.
            carkelTypeMaps.put (node.getNodeName(), new XmlReader(node.getNodeValue()));
        }
        return carkelTypeMaps;
    }

    @Override
    public String toString()
    {
        return "XmlReader{" +
               "content=" + content +
               "} " + super.toString();
    }
}
