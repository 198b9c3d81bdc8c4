package c.h.e;

/**
 * Gson's JsonObject under its obfuscated name, the body type of calls whose answer the app only
 * waits for and does not read. JsonObject itself is final, so this is a plain type that Gson fills
 * from any JSON object.
 */
public final class q {
}
