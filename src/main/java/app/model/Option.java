/*
 * Holds one answer choice with an id, a title, the number of users who answered it and a
 * correctness flag. There is no setter, so the values arrive only through the tagged private
 * fields.
 */
package app.model;

import c.h.e.z.b;

@SuppressWarnings("unused")
public final class Option {

    @b("id")
    private String id;

    @b("title")
    private String title;

    @b("users_answered")
    private int usersAnswered;

    /**
     * Boxed Boolean, so a choice with no correctness given stays null, which is distinct from
     * false.
     */
    @b("is_correct")
    private Boolean isCorrect;

    public Option() {
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getUsersAnswered() {
        return this.usersAnswered;
    }

    public final Boolean getIsCorrect() {
        return this.isCorrect;
    }

    public final String getId() {
        return this.id;
    }
}
