package app.remote;

import app.strings.decode.StringDecoder;

import c.h.e.i;

import c0.p.c.h;

import com.dalvinor.winquik.data.remote.ApiInterface;

import e0.b0_2;
import e0.n0.c_2;
import e0.x_2;

import h0.e;
import h0.f0_2;
import h0.g0_2;
import h0.l0.a.g;
import h0.m;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Builds one HTTP client, one Retrofit instance and one ApiInterface proxy when the class loads.
 * All callers share service.
 */
public final class ApiClient {

    public static final ApiClient inst;

    public static final ApiInterface service;

    public static g0_2 retrofit;

    static {
        StringDecoder.decode(-3344749969174L);
        StringDecoder.decode(-3503663759126L);
        StringDecoder.decode(-3649692647190L);
        inst = new ApiClient();

        // HTTP client with 120 second timeouts
        b0_2.a clientBuilder = new b0_2.a();
        TimeUnit unit = TimeUnit.SECONDS;
        if (unit == null) {
            h.e("unit");
            throw null;
        }
        // Call, connect, read and write timeouts here are 120 seconds each.
        clientBuilder.x = c_2.b("timeout", 120L, unit);
        clientBuilder.y = c_2.b("timeout", 120L, unit);
        clientBuilder.z = c_2.b("timeout", 120L, unit);
        b0_2 client = new b0_2(clientBuilder);

        h0.b0_2 platform = h0.b0_2.b;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        String baseUrlText = StringDecoder.decode(-2739159580438L);
        x_2.a urlBuilder = new x_2.a();
        urlBuilder.e(null, baseUrlText);
        x_2 baseUrl = urlBuilder.b();
        List<String> pathSegments = baseUrl.g;
        // Relative endpoint paths resolve against the base URL, so it must end in a slash, which
        // leaves an empty last path segment. Otherwise class loading fails.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        i gson = new i();
        converterFactories.add(new h0.m0.a.a(gson));
        callAdapterFactories.add(new g(null, false));
        Executor callbackExecutor = platform.a();
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        m defaultCallAdapterFactory = new m(callbackExecutor);
        // The platform default adapters are added after the custom adapter, so the custom one is
        // tried first.
        allCallAdapterFactories.addAll(platform.a
                ? Arrays.asList(new e.a[]{h0.i.a, defaultCallAdapterFactory})
                : Collections.singletonList(defaultCallAdapterFactory));
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        // The built-in converter goes first, then Gson, then the optional platform converter. The
        // capacity counts exactly these entries.
        allConverterFactories.add(new h0.c_2());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.a ? Collections.singletonList(h0.x_2.a) : Collections.emptyList());
        g0_2 retrofitInstance = new g0_2(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(allCallAdapterFactories), callbackExecutor, false);
        h.b(retrofitInstance, StringDecoder.decode(-2872303566614L));
        ApiClient.retrofit = retrofitInstance;

        // Creates the service proxy for ApiInterface
        if (!ApiInterface.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(ApiInterface.class);
        // Walks ApiInterface and every interface it extends, breadth first. Any generic interface
        // fails here at load time instead of on the first call.
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                if (candidate != ApiInterface.class) {
                    builder.append(" which is an interface of ");
                    builder.append(ApiInterface.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // When the flag is set, every non-default, non-static method is processed up front, so a
        // bad declaration fails at startup.
        if (retrofitInstance.f) {
            h0.b0_2 currentPlatform = h0.b0_2.b;
            for (Method method : ApiInterface.class.getDeclaredMethods()) {
                if ((currentPlatform.a && method.isDefault() ? 1 : 0) == 0 && !Modifier.isStatic(method.getModifiers())) {
                    retrofitInstance.b(method);
                }
            }
        }
        Object proxy = Proxy.newProxyInstance(ApiInterface.class.getClassLoader(), new Class[]{ApiInterface.class},
                new f0_2(retrofitInstance, ApiInterface.class));
        h.b(proxy, StringDecoder.decode(-3147181473558L));
        service = (ApiInterface) proxy;
    }
}
