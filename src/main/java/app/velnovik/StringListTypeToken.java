/*
 * Fixes List<? extends String> as its superclass's type argument, which stays readable at runtime
 * through reflection.
 */
package app.velnovik;

import java.util.List;

public final class StringListTypeToken extends c.h.e.b0.a<List<? extends String>> {
}
