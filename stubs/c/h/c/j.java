package c.h.c;

import java.util.Date;

/**
 * Stand-in for Firebase's Timestamp (not served), under its obfuscated name as the app's code
 * calls it: a point in time in seconds and nanoseconds, ordered in time.
 */
public class j implements Comparable<j> {

    private final long seconds;
    private final int nanoseconds;

    public j(Date date) {
        long millis = date.getTime();
        seconds = Math.floorDiv(millis, 1000L);
        nanoseconds = (int) Math.floorMod(millis, 1000L) * 1_000_000;
    }

    public Date toDate() {
        return new Date(seconds * 1000L + nanoseconds / 1_000_000);
    }

    @Override
    public int compareTo(j other) {
        int order = Long.compare(seconds, other.seconds);
        return order != 0 ? order : Integer.compare(nanoseconds, other.nanoseconds);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j && compareTo((j) other) == 0;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(seconds) * 31 + nanoseconds;
    }
}
