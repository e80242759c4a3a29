/*
 * Checks value equality for Pair and Result.Failure, and checks Result.exceptionOrNull. Also
 * checks that SynchronizedLazy computes its value once, while holding the lock object it was
 * given.
 */
package app.util;

import static org.junit.Assert.*;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class UtilTest {
    @Test
    public void pairAndFailureCompareByValue() {
        assertEquals(new Pair<>("a", 1), new Pair<>("a", 1));
        assertEquals(new Pair<>("a", 1).hashCode(), new Pair<>("a", 1).hashCode());
        assertNotEquals(new Pair<>("a", 1), new Pair<>("a", 2));
        // Null components compare equal too.
        assertEquals(new Pair<>(null, null), new Pair<>(null, null));
        assertEquals("(a, 1)", new Pair<>("a", 1).toString());

        RuntimeException error = new RuntimeException("x");
        assertEquals(new Result.Failure(error), new Result.Failure(error));
        assertSame(error, Result.exceptionOrNull(new Result.Failure(error)));
        // A plain value, not a Failure, gives null.
        assertNull(Result.exceptionOrNull("value"));
    }

    @Test
    public void lazyComputesOnceUnderTheLockItIsGiven() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        Object lock = new Object();
        SynchronizedLazy<String> lazy = new SynchronizedLazy<>(() -> "v" + calls.incrementAndGet(), lock, 0);
        assertEquals("Lazy value not initialized yet.", lazy.toString());

        Thread reader = new Thread(lazy::getValue);
        // The test holds the lock while the reader asks for the value, so the reader must block.
        // Reaching BLOCKED shows getValue waits on this very lock, and calls still at 0 shows
        // nothing ran outside it.
        synchronized (lock) {
            reader.start();
            while (reader.getState() != Thread.State.BLOCKED) {
                assertTrue(reader.isAlive());
                Thread.sleep(5);
            }
            assertEquals(0, calls.get());
        }
        // Releasing the lock lets the reader compute "v1". The later getValue reuses it, so the
        // supplier ran exactly once.
        reader.join();
        assertEquals("v1", lazy.getValue());
        assertEquals("v1", lazy.toString());
        assertEquals(1, calls.get());
    }
}
