/*
 * Error callback for device-token registration. It is one shared instance that logs a single debug
 * line and ignores the error it receives.
 */
package app.home;

import android.util.Log;

import app.strings.decode.StringDecoder;
import io.reactivex.functions.Consumer;

public final class DeviceTokenFailureListener<T> implements Consumer {
    public static final DeviceTokenFailureListener INSTANCE = new DeviceTokenFailureListener<>();

    @Override
    public void accept(Object obj) {
        Log.d(StringDecoder.decode(-15611176566550L), StringDecoder.decode(-15636946370326L));
    }
}
