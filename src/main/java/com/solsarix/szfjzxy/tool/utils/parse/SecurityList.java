package com.solsarix.szfjzxy.tool.utils.parse;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The list screens share with their adapters: an ArrayList whose changes are synchronized, so a
 * reply filling it on one thread and a list reading it on another don't meet half-done.
 */
public class SecurityList<E> extends ArrayList<E> {

    @Override
    public synchronized boolean add(E e) {
        return super.add(e);
    }

    @Override
    public synchronized void add(int index, E element) {
        super.add(index, element);
    }

    @Override
    public synchronized boolean addAll(Collection<? extends E> c) {
        return super.addAll(c);
    }

    @Override
    public synchronized E remove(int index) {
        return super.remove(index);
    }

    @Override
    public synchronized boolean remove(Object o) {
        return super.remove(o);
    }

    @Override
    public synchronized void clear() {
        super.clear();
    }

    @Override
    public synchronized int size() {
        return super.size();
    }

    @Override
    public synchronized E get(int index) {
        return super.get(index);
    }
}
