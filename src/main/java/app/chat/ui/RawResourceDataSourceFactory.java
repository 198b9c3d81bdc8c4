/*
 * Wraps one RawResourceDataSource so it can be supplied where a j.a factory is expected; a()
 * returns that same instance on every call.
 */
package app.chat.ui;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;

public final class RawResourceDataSourceFactory implements c.h.a.c.j1.j.a {
   public final RawResourceDataSource source;

   public RawResourceDataSourceFactory(RawResourceDataSource source) {
      this.source = source;
   }

   @Override
   public c.h.a.c.j1.j a() {
      return this.source;
   }
}
