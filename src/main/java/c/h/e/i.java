/*
 * Holds one Gson instance, built when i is constructed, through which all three methods read and
 * write JSON with the same naming rule.
 */
package c.h.e;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;

/**
 * Gson under its obfuscated name. Gson is final, so this holds one, built to read the obfuscated
 * SerializedName ({@link c.h.e.z.b}) as well as the real one: {@code g} is toJson, {@code f}
 * newJsonWriter, {@code b} fromJson.
 */
public final class i {

    /**
     * A field that carries b is named by b's value, and any other field keeps its Java name. For
     * example, a field x annotated with b("user_id") reads and writes as user_id, while an
     * unannotated field y stays y.
     */
    public final Gson a = new GsonBuilder().setFieldNamingStrategy(field -> {
        c.h.e.z.b name = field.getAnnotation(c.h.e.z.b.class);
        return name != null ? name.value() : FieldNamingPolicy.IDENTITY.translateName(field);
    }).create();

    public void g(Object src, Type type, JsonWriter writer) {
        a.toJson(src, type, writer);
    }

    public JsonWriter f(Writer writer) throws IOException {
        return a.newJsonWriter(writer);
    }

    public <T> T b(String json, Class<T> type) {
        return a.fromJson(json, type);
    }
}
