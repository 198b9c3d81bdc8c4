/*
 * Marks a field or a method with its JSON name. It is kept at runtime so that i's naming strategy
 * can read it through reflection.
 */
package c.h.e.z;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Gson's SerializedName under its obfuscated name; the Gson of {@link c.h.e.i} honours it. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface b {

    String value();
}
