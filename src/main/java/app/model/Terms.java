/*
 * Value holder for a terms text with an optional id, compared field by field.
 */
package app.model;

import c.h.e.z.b;
import kotlin.jvm.internal.Intrinsics;


@SuppressWarnings("unused")
public final class Terms {

    @b("id")
    private Integer id;

    @b("description")
    private String description;

    public Terms() {
        this.id = null;
        this.description = null;
    }

    public final String getDescription() {
        return this.description;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once; otherwise only another Terms whose id and
        // description both match is equal, and Intrinsics.areEqual treats two nulls as equal.
        if (this != o) {
            if (o instanceof Terms) {
                Terms other = (Terms) o;
                if (Intrinsics.areEqual(id, other.id) && Intrinsics.areEqual(description, other.description)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0; for example, id 1 with a null description gives 1*31 + 0 = 31.
        int result = (id != null ? id.hashCode() : 0) * 31;
        return result + (description != null ? description.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Terms(id=" + id + ", description=" + description + ")";
    }

}
