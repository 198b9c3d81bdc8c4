/*
 * Abstract base whose constructor takes an empty Options and creates a Random that it does not
 * keep.
 */
package app.core;

import java.util.Random;

public abstract class RandomSource {
    public static class Options {

    }

    public RandomSource(Options options) {
        new Random();

    }

}
