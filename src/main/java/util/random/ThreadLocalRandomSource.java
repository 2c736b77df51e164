/*
 * Draws random numbers from the calling thread's ThreadLocalRandom. c returns an int from min
 * inclusive to max exclusive and throws IllegalArgumentException when min is not below max. d
 * returns that same generator as a Random.
 */
package util.random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends O5.a_2 {
    @Override
    public final int c(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max);
    }

    @Override
    public final Random d() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }
}
