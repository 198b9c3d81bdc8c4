/*
 * Stateless shared OnCompletionListener that turns looping off on the MediaPlayer that has just
 * finished. A null player fails the Kotlin null check instead.
 */
package app.chat.ui;

import android.media.MediaPlayer;
import kotlin.jvm.internal.Intrinsics;


public final class NonLoopingCompletionListener implements MediaPlayer.OnCompletionListener {
    public static final NonLoopingCompletionListener INSTANCE = new NonLoopingCompletionListener();

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Intrinsics.checkExpressionValueIsNotNull(mediaPlayer, "it");
        mediaPlayer.setLooping(false);
    }
}
