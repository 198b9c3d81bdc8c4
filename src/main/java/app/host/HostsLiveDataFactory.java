package app.host;

import app.model.Host;
import app.ui.image.Result;

import kotlin.jvm.internal.Lambda;

import java.util.List;
import kotlin.jvm.functions.Function0;

import y.q.p;

/**
 * Supplies a fresh, empty LiveData; it is a singleton factory taking no arguments.
 */
public final class HostsLiveDataFactory extends Lambda<p<Result<? extends List<? extends Host>>>> implements Function0<p<Result<? extends List<? extends Host>>>> {
    public static final HostsLiveDataFactory INSTANCE = new HostsLiveDataFactory();

    @Override
    public p<Result<? extends List<? extends Host>>> invoke() {
        return new p<>();
    }

    public HostsLiveDataFactory() {
        super(0);
    }
}
