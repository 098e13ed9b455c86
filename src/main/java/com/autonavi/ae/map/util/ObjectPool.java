package com.autonavi.ae.map.util;

public final class ObjectPool {
    /**
     * An object pool of which the size is bounded. The pool will keep references
     * to eliminate objects, be sure to {@link #release(Object)} items
     * back into the pool to prevent memory leaks!
     *
     */
    public static class BoundedObjectPool<T>{
        // reference to objects to be pooled
        private final Object[] items;

        /**
         * Count of pooled items; slots from index size upward always hold null.
         */
        private int size;

        /**
         * Construct a new object pool.
         * @param maxSize max take in pool
         */
        public BoundedObjectPool(final int maxSize) {
            if (maxSize <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            }

            items = new Object[maxSize];
        }

        /**
         * Get a object from the pool
         *
         * @return next object if pool is not empty, null if the pool is empty
         */
        @SuppressWarnings("unchecked")
        public T acquire() {
            // Last in, first out: the most recently released object comes back first.
            if (size > 0) {
                final int lastIndex = size - 1;
                final Object instance = items[lastIndex];
                // Clearing the slot drops the pool's reference to the handed-out object.
                items[lastIndex] = null;
                size--;
                return (T) instance;  // only release() stores items, so they are all of type T
            }
            return null;
        }

        /**
         * Return a single object to the pool
         * @param instance instance to return
         * @return true is put in the pool, otherwise return false.
         */
        public boolean release(final T instance) {
            // Identity comparison, not equals(), and a linear scan over size entries.
            if(contains(instance)) {
                throw new IllegalStateException("Already in the pool!");
            }

            if (size < items.length) {
                items[size] = instance;
                size++;
                return true;
            }

            // Pool is full: the instance is not kept and stays the caller's.
            return false;
        }

        private boolean contains(final T instance){
            for(int i = 0; i < size; i++){
                if(items[i] == instance){
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * A simple synchronized pool
     *
     */
    public static class SynchronizedObjectPool<T> extends BoundedObjectPool<T> {

        private final Object lock = new Object();

        /**
         * @param maxSize max take in pool
         */
        public SynchronizedObjectPool(final int maxSize) {
            super(maxSize);
        }

        @Override
        public T acquire() {
            // Subclass locks a private object, so outside code cannot hold this lock.
            synchronized (lock) {
                return super.acquire();
            }
        }

        @Override
        public boolean release(final T element) {
            synchronized (lock) {
                return super.release(element);
            }
        }
    }
}
