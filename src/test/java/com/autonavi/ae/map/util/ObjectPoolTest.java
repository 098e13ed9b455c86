/*
 * Two tests of ObjectPool's pools. The first walks one thread through a fixed sequence on a pool
 * of two to check capacity, last-in-first-out order, and refusal of a double release and of size
 * 0. The second has eight threads cycle objects through a pool of four at once. Counters then
 * check that no object is out to two threads at a time, and that the pool ends up holding exactly
 * the objects whose release returned true.
 */
package com.autonavi.ae.map.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class ObjectPoolTest {

    @Test
    public void boundedPoolKeepsAtMostMaxSizeAndHandsBackLastInFirst() {
        ObjectPool.BoundedObjectPool<Object> pool = new ObjectPool.BoundedObjectPool<>(2);
        Object a = new Object(), b = new Object(), c = new Object();
        // An empty pool returns null rather than creating an object.
        assertNull(pool.acquire());
        assertTrue(pool.release(a));
        assertTrue(pool.release(b));
        assertFalse(pool.release(c));  // full: c stays the caller's
        try {
            // b is still in the pool, so this must throw; the next lines show that the pool still
            // holds a and b.
            pool.release(b);
            fail("released twice");
        } catch (IllegalStateException expected) {
        }
        // b went in last and comes out first.
        assertSame(b, pool.acquire());
        assertTrue(pool.release(c));  // b's slot is free again
        assertSame(c, pool.acquire());
        assertSame(a, pool.acquire());
        assertNull(pool.acquire());
        assertTrue(pool.release(b));  // handed out, so it may come back
        try {
            // A maximum of 0 must be refused.
            new ObjectPool.BoundedObjectPool<Object>(0);
            fail("a pool of size 0");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void synchronizedPoolHandsEachObjectToOneThreadAndLosesNone() throws Exception {
        int max = 4;
        ObjectPool.SynchronizedObjectPool<Object> pool = new ObjectPool.SynchronizedObjectPool<>(max);
        Set<Object> held = ConcurrentHashMap.newKeySet();
        // pooled rises on each release that returns true and falls on each non-null acquire, so it
        // tracks what the pool should hold.
        AtomicInteger pooled = new AtomicInteger(), sharedOut = new AtomicInteger();
        AtomicReference<Throwable> error = new AtomicReference<>();
        // All workers wait on this latch, so they start together and compete.
        CountDownLatch go = new CountDownLatch(1);
        Thread[] workers = new Thread[8];
        for (int t = 0; t < workers.length; t++) {
            workers[t] = new Thread(() -> {
                try {
                    go.await();
                    for (int i = 0; i < 200000; i++) {
                        Object o = pool.acquire();
                        if (o == null) o = new Object(); else pooled.decrementAndGet();
                        // A failed add means another thread holds o right now.
                        if (!held.add(o)) sharedOut.incrementAndGet();
                        // Removed before release: in the other order, another thread could acquire
                        // o while it is still in held and be miscounted as sharing.
                        held.remove(o);
                        if (pool.release(o)) pooled.incrementAndGet();
                    }
                } catch (Throwable e) {
                    // An error in a worker thread would not fail the test by itself, so it is kept
                    // and checked after the joins.
                    error.set(e);
                }
            });
            workers[t].start();
        }
        go.countDown();
        for (Thread w : workers) w.join();

        assertNull(error.get());
        assertEquals(0, sharedOut.get());
        // Counted by identity, so an object in the pool twice adds to count but not to drained,
        // and the two sizes differ.
        Set<Object> drained = Collections.newSetFromMap(new IdentityHashMap<>());
        int count = 0;
        for (Object o; (o = pool.acquire()) != null; count++) drained.add(o);
        assertEquals(pooled.get(), count);  // every release that returned true is still there
        assertEquals(count, drained.size());
        assertTrue(count <= max);
    }
}
