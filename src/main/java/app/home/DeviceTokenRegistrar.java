/*
 * Sends the device token to the server for the signed-in user when b is called. b acts only when
 * hVar.n() is true: it reads the stored user from the app's preferences and takes the device token
 * from hVar.j().a(). It then calls registerDeviceToken with both tokens. The resulting Disposable
 * is added to the host HomeViewModel's disposables, and missing tokens only produce a debug log.
 */
package app.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.model.User;
import app.remote.ApiClient;
import app.remote.request.DeviceRequest;
import app.strings.decode.StringDecoder;

import com.dalvinor.winquik.data.remote.ApiInterface;

import c.h.c.u.u;
import io.reactivex.disposables.Disposable;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceTokenRegistrar<TResult> implements c.h.a.e.l.c_2<u> {
    /**
     * Supplies the Context for reading preferences and the disposables collection that keeps the
     * request's subscription.
     */
    public final HomeViewModel host;

    @Override
    public final void b(c.h.a.e.l.h<u> hVar) {
        String paramName = StringDecoder.decode(-15757205454614L);
        if (hVar == null) {
            c0.p.c.h.e(paramName);
            throw null;
        }
        if (hVar.n()) {
            Context context = this.host.context;
            Context applicationContext;
            SharedPreferences sharedPreferences;
            if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                sharedPreferences = applicationContext.getSharedPreferences("WINQUIK_PREFENCES", 0);
            } else {
                sharedPreferences = null;
            }
            // The user comes from the "USER" preferences entry. Without a context, null is passed
            // in place of the stored text.
            User user = (User) c.b.b.a.a.M(sharedPreferences != null ? sharedPreferences.getString("USER", "") : null, User.class);
            u result = hVar.j();
            String deviceToken = result != null ? result.a() : null;
            String userToken = user != null ? user.getToken() : null;
            // Both the user's token and the device token must be non-null and non-empty. Otherwise
            // nothing is sent and a debug line is logged.
            if (userToken != null && userToken.length() != 0 && deviceToken != null && deviceToken.length() != 0) {
                Objects.requireNonNull(ApiClient.Companion);
                ApiInterface apiInterface = ApiClient.service;
                String token = user != null ? user.getToken() : null;
                if (token == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (deviceToken == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The request pairs the user token with the device token. Success goes to a
                // DeviceTokenSuccessListener holding the token, and errors go to the shared
                // DeviceTokenFailureListener.
                Disposable disposable = apiInterface.registerDeviceToken(new DeviceRequest(token, deviceToken)).j(a0.e.s.a.b).f(a0.e.n.a.a.a()).h(new DeviceTokenSuccessListener<>(deviceToken), DeviceTokenFailureListener.INSTANCE);
                Intrinsics.checkExpressionValueIsNotNull(disposable, StringDecoder.decode(-15821629964054L));
                // Keeps the Disposable with the host's other subscriptions, so disposing that
                // collection also disposes this request's subscription.
                this.host.disposables.add(disposable);
            } else {
                Log.d(StringDecoder.decode(-15770090356502L), StringDecoder.decode(-15795860160278L));
            }
        }
    }

    public DeviceTokenRegistrar(HomeViewModel homeViewModel) {
        this.host = homeViewModel;
    }
}
