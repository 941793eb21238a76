package br.com.ralronex.adm;

import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Waits, up to five seconds, for what the program writes asynchronously (Redis writes, painel
 * notices, report runs): reads again until the value is the one awaited, then answers the last read.
 */
public final class Await {

    private Await() {
    }

    public static <T> T until(Supplier<T> read, Predicate<T> done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        T value = read.get();
        while (!done.test(value) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            value = read.get();
        }
        return value;
    }
}
