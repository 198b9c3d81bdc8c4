/*
 * Implementers write a, and createDataSource returns its result, so the player can use such a
 * factory directly.
 */
package c.h.a.c.j1;

import com.google.android.exoplayer2.upstream.DataSource;

/** ExoPlayer's DataSource under its obfuscated name; {@link a} is its Factory ({@code a} createDataSource). */
public interface j extends DataSource {

    interface a extends DataSource.Factory {

        j a();

        @Override
        default DataSource createDataSource() {
            return a();
        }
    }
}
