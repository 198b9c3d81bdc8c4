/*
 * A static delegate whose fromJson returns util.Helpers.fromJson's result unchanged.
 */
package common.json;

/** The JSON reader under the name the friend lists import: the same as {@link util.Helpers#fromJson}. */
public final class JsonParser {

    private JsonParser() {
    }

    public static Object fromJson(String json, Class<?> type) {
        return util.Helpers.fromJson(json, type);
    }
}
