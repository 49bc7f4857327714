package com.garlavo.services.manager;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps the cookies of this process in memory, by host; expired cookies are dropped when read.
 */
public class InMemoryCookieStore implements CookieStore {

    private final Map<String, List<HttpCookie>> cookies = new HashMap<>();

    private static String key(URI uri) {
        return uri == null || uri.getHost() == null ? "" : uri.getHost();
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        List<HttpCookie> list = cookies.get(key(uri));
        if (list == null) {
            list = new ArrayList<>();
            cookies.put(key(uri), list);
        }
        list.remove(cookie);
        list.add(cookie);
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        List<HttpCookie> result = new ArrayList<>();
        for (Map.Entry<String, List<HttpCookie>> entry : cookies.entrySet()) {
            Iterator<HttpCookie> iterator = entry.getValue().iterator();
            while (iterator.hasNext()) {
                HttpCookie cookie = iterator.next();
                if (cookie.hasExpired()) {
                    iterator.remove();
                } else if (entry.getKey().equals(key(uri))
                        || (cookie.getDomain() != null && HttpCookie.domainMatches(cookie.getDomain(), key(uri)))) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        List<HttpCookie> result = new ArrayList<>();
        for (List<HttpCookie> list : cookies.values()) {
            for (HttpCookie cookie : list) {
                if (!cookie.hasExpired()) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    @Override
    public synchronized List<URI> getURIs() {
        List<URI> result = new ArrayList<>();
        for (String host : cookies.keySet()) {
            result.add(URI.create("http://" + host));
        }
        return result;
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        List<HttpCookie> list = cookies.get(key(uri));
        return list != null && list.remove(cookie);
    }

    @Override
    public synchronized boolean removeAll() {
        boolean had = !cookies.isEmpty();
        cookies.clear();
        return had;
    }
}
