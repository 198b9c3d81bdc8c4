/*
 * Stateless shared OnPreparedListener that switches a MediaPlayer to looping as soon as it is
 * prepared. A null player fails the Kotlin null check instead.
 */
package app.chat.ui;

import android.media.MediaPlayer;
import kotlin.jvm.internal.Intrinsics;


public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
    public static final LoopingPreparedListener INSTANCE = new LoopingPreparedListener();

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        Intrinsics.checkExpressionValueIsNotNull(mediaPlayer, "it");
        mediaPlayer.setLooping(true);
    }
}
