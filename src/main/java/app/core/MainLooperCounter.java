/*
 * Passes its options to RandomSource, then creates an AtomicInteger at zero and a main-looper
 * Handler without keeping either.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

public class MainLooperCounter extends  RandomSource {

    public MainLooperCounter(RandomSource.Options options) {

        super(options);

        new AtomicInteger(0);
        new Handler(Looper.getMainLooper());


    }
}
