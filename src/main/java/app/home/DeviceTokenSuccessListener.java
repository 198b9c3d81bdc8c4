/*
 * Success callback for device-token registration. It keeps the token that was sent and logs one
 * debug line for each result, without reading the result.
 */
package app.home;

import android.util.Log;

import app.strings.decode.StringDecoder;
import io.reactivex.functions.Consumer;

public final class DeviceTokenSuccessListener<T> implements Consumer {
    public final String deviceToken;

    public DeviceTokenSuccessListener(String str) {
        this.deviceToken = str;
    }

    @Override
    public void accept(Object obj) {
        Log.d(StringDecoder.decode(-15478032580374L), StringDecoder.decode(-15512392318742L));
    }
}
