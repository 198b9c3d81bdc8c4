/*
 * Same as LoopOffPreparedListener; setVideoIntro uses this one, and setVideoFinal the other.
 */
package com.dalvinor.winquik.ui.main.livegames

import android.media.MediaPlayer

object LoopOffPreparedListenerAlt : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        mp.isLooping = false
    }
}
