/*
 * Constants only, each the same Status2 instance, so comparing a Result's status with
 * Status.SUCCESS by identity works exactly as with Status2.SUCCESS.
 */
package app.ui.image;

/**
 * The name that many observers give the result status: its values are those of {@link Status2},
 * the one status type that {@link Result} holds.
 */
public final class Status {

    public static final Status2 SUCCESS = Status2.SUCCESS;
    public static final Status2 ERROR = Status2.ERROR;
    public static final Status2 LOADING = Status2.LOADING;

    private Status() {
    }
}
