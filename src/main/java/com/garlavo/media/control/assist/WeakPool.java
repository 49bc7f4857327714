/*
 * Keeps a singly linked list of weak references, so membership does not keep items alive. New
 * items go at the head, so iteration runs newest first. Each public operation first drains the
 * reference queue and unlinks links whose referents were collected. An item collected after that
 * drain can still appear as null during iteration. Duplicate adds create separate links.
 * remove(item) unlinks every link whose referent is the same object by identity.
 */
package com.garlavo.media.control.assist;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Iterator;

public class WeakPool<T> implements Iterable<T> {

    private static final class WeakLink<T> extends WeakReference<T> {

        WeakLink<T> next;

        WeakLink(T referent, ReferenceQueue<T> q) {
            super(referent, q);
        }

    }

    private class WeakPoolIterator implements Iterator<T> {

        /**
         * The iterator starts from the head as it stands when iterator() is called.
         */
        private WeakLink<T> header = mWeakPool;
        private WeakLink<T> previous;
        private WeakLink<T> lastReturned;

        @Override
        public boolean hasNext() {
            return header != null;
        }

        @Override
        public T next() {
            WeakLink<T> link = header;
            if (lastReturned != null) {
                previous = lastReturned;
            }
            lastReturned = link;
            header = link.next;
            // The referent may already have been cleared, so next can return null.
            return link.get();
        }

        @Override
        public void remove() {
            // Unlinks the last returned link by pointing its predecessor, or the pool head, at the
            // link after it.
            if (previous == null) {
                mWeakPool = header;
            } else {
                previous.next = header;
            }
            lastReturned.next = null;
            lastReturned = null;
        }

    }

    private final ReferenceQueue<T> mReferenceQueue = new ReferenceQueue<>();
    private WeakLink<T> mWeakPool;

    private void expungeStaleLinks() {
        Reference<? extends T> ref;
        WeakLink<T> previous;
        WeakLink<T> next;
        // Each queued reference is searched for along the list. One already unlinked by remove is
        // not found and is simply dropped.
        while ((ref = mReferenceQueue.poll()) != null) {
            previous = null;
            next = mWeakPool;
            while (next != null) {
                if (next == ref) {
                    if (previous == null) {
                        mWeakPool = next.next;
                    } else {
                        previous.next = next.next;
                    }
                    next.next = null;
                    break;
                }
                previous = next;
                next = next.next;
            }
        }
    }

    public void add(T item) {
        expungeStaleLinks();
        WeakLink<T> link = new WeakLink<>(item, mReferenceQueue);
        link.next = mWeakPool;
        mWeakPool = link;
    }

    @Override
    public Iterator<T> iterator() {
        expungeStaleLinks();
        return new WeakPoolIterator();
    }

    public void remove(T item) {
        expungeStaleLinks();
        WeakLink<T> previous = null;
        WeakLink<T> next = mWeakPool;
        while (next != null) {
            WeakLink<T> temp = next.next;
            // Compares by identity, not equals, and keeps scanning, so every copy of the item is
            // removed.
            if (next.get() == item) {
                if (previous == null) {
                    mWeakPool = temp;
                } else {
                    previous.next = temp;
                }
                next.next = null;
            } else {
                previous = next;
            }
            next = temp;
        }
    }

    /**
     * Counts by walking the list, so the cost grows with its length. A link whose referent was
     * cleared but not yet queued is still counted.
     */
    public int size() {
        expungeStaleLinks();

        int size = 0;
        WeakLink<T> next = mWeakPool;
        while (next != null) {
            ++size;
            next = next.next;
        }

        return size;
    }

}
