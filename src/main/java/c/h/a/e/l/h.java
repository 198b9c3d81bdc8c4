package c.h.a.e.l;

import com.google.android.gms.tasks.Task;

/** Play services' Task under its obfuscated name: {@code n} is isSuccessful, {@code j} getResult. */
public class h<T> extends Task<T> {

    public boolean n() {
        return isSuccessful();
    }

    public T j() {
        return getResult();
    }
}
