/*
 * Turns looping off on prepare, so completion listeners fire after one play.
 */
package com.dalvinor.winquik.ui.main.livegames

import android.media.MediaPlayer

object LoopOffPreparedListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        mp.isLooping = false
    }
}
