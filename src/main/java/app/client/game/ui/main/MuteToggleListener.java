/*
 * Mutes or unmutes the activity's media player as the toggle changes, then writes the checked
 * state as the MUTE boolean in the WINQUIK_PREFENCES preferences.
 */
package app.client.game.ui.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.CompoundButton;

import app.base.BaseActivity;

import com.dalvinor.winquik.ui.main.MainActivity;

public final class MuteToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public MuteToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        BaseActivity baseActivity = this.activity;
        SharedPreferences sharedPreferences;
        Context context;
        MediaPlayer mediaPlayer = baseActivity.mediaPlayer;
        // Checked means muted, with volume 0 on both channels; unchecked restores full volume 1.0.
        // With no player yet, only the preference is written.
        if (b) {
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(0.0f, 0.0f);
            }
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(1.0f, 1.0f);
            }
        }
        context = this.activity;
        // A missing context, preferences or editor ends the call quietly after the volume change,
        // and nothing is saved.
        if (context == null) return;
        if ((context = context.getApplicationContext()) == null) {
            sharedPreferences = null;
        } else {
            // Mode 0 is Context.MODE_PRIVATE.
            sharedPreferences = context.getSharedPreferences("WINQUIK_PREFENCES", 0);
        }
        if (sharedPreferences == null) return;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (editor == null) return;
        String keyName = "MUTE";
        SharedPreferences.Editor updatedEditor = editor.putBoolean(keyName, b);
        if (updatedEditor == null) return;
        // apply() updates the in-memory values at once and writes to disk in the background
        // without reporting failure.
        updatedEditor.apply();
    }
}
