/*
 * Base for screens that supplies toolbar setup, Material alert dialogs for errors and info, a
 * per-activity view lookup cache and one looping MediaPlayer tied to the lifecycle. playAudio
 * creates and starts the player. onPause pauses it, onResume restarts it if it is not playing, and
 * onDestroy stops and releases it through releaseMediaPlayer. Every showErrorDialog overload ends
 * in the two-argument form, which uses the default error text for a null message.
 */
package app.base;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.winquikapp.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BaseActivity extends AppCompatActivity {
    public HashMap _$_findViewCache;
    public MediaPlayer mediaPlayer;

    public final void setupToolbar(String str) {
        // Requires a layout holding toolbarDefault. getSupportActionBar is used unchecked below,
        // and it is non-null only once this toolbar is set as the action bar.
        Toolbar toolbar = (Toolbar) getCachedView(R.id.toolbarDefault);
        getDelegate().setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(str);
        ActionBar actionBar2 = getSupportActionBar();
        actionBar2.setDisplayHomeAsUpEnabled(true);
        ((Toolbar) getCachedView(R.id.toolbarDefault)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BaseActivity.this.onBackPressed();
            }
        });
        // Tinted after enabling home-as-up, which is what gives the toolbar its navigation icon. A
        // toolbar without one is left as is.
        Toolbar toolbar2 = (Toolbar) getCachedView(R.id.toolbarDefault);
        Drawable navigationIcon = toolbar2.getNavigationIcon();
        if (navigationIcon != null) {
            navigationIcon.setTint(getResources().getColor(R.color.colorOrange, getTheme()));
        }
    }

    /**
     * Bit 1 of i drops the message and bit 2 drops the callback. For example, i = 3 shows the
     * default error text with an OK that only closes the dialog.
     */
    public static void showErrorDialog$default(BaseActivity baseActivity, String str, Function0 callback, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        if ((i & 2) != 0) {
            callback = null;
        }
        baseActivity.showErrorDialog(str, callback);
    }

    public final void showErrorDialog(String str, final Function0<Unit> callback) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle(getString(R.string.app_name));
        if (str == null) {
            str = getString(R.string.error_default);
        }
        builder.setMessage(str);
        builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                // With no callback, OK only closes the dialog.
                if (callback != null) {
                    callback.invoke();
                }
            }
        });
        builder.show();
    }

    /** The error dialog's 5-argument form, as callers name it without its $default suffix. */
    public static void showErrorDialog(BaseActivity baseActivity, String str, Function0 callback, int i, Object obj) {
        showErrorDialog$default(baseActivity, str, callback, i, obj);
    }

    /** A dialog with a title and a text from resources; OK runs the action. */
    public final void showInfoDialog(int titleResId, int descriptionResId, final Function0<Unit> action) {
        // The dialog is not cancelable, so it closes only through OK, which always runs the
        // action. A null action throws on that click.
        new MaterialAlertDialogBuilder(this)
                .setTitle(getString(titleResId))
                .setMessage(getString(descriptionResId))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.dialog_ok), (dialog, which) -> action.invoke())
                .show();
    }

    /** A message for the user, in the same dialog as errors. */
    public final void showMessage(String str) {
        showErrorDialog(str, null);
    }

    public View findCachedViewById(int i) {
        return getCachedView(i);
    }

    public View findCachedView(int i) {
        return getCachedView(i);
    }

    /** The error dialog with only a message (OK closes it) or only the OK action (default message). */
    public final void showErrorDialog(String str) {
        showErrorDialog(str, null);
    }

    public final void showErrorDialog(Function0<Unit> callback) {
        showErrorDialog(null, callback);
    }

    public final void releaseMediaPlayer() {
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.stop();
        }
        MediaPlayer mediaPlayer3 = this.mediaPlayer;
        if (mediaPlayer3 != null) {
            mediaPlayer3.release();
        }
        // Cleared so that onPause and onResume skip a released player.
        this.mediaPlayer = null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(32);
        }
    }

    @Override
    public void onDestroy() {
        // Stops and releases the player first, so audio ends with the activity.
        releaseMediaPlayer();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        // Restarts audio that was paused in onPause. A player that is already playing is left
        // alone, and none exists after release.
        if (mediaPlayer2 != null && !mediaPlayer2.isPlaying()) {
            MediaPlayer mediaPlayer3 = this.mediaPlayer;
            if (mediaPlayer3 != null) {
                mediaPlayer3.start();
            }
        }
        super.onResume();
    }

    /**
     * Keeps found views by id for this activity. A miss calls findViewById, and a null result is
     * looked up again on the next call because reading null counts as a miss.
     */
    public View getCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final void playAudio(int i) {
        // MediaPlayer.create returns null if the resource cannot be played, and then nothing
        // starts. Otherwise the track loops until it is paused or released.
        MediaPlayer create = MediaPlayer.create(this, i);
        this.mediaPlayer = create;
        if (create != null) {
            create.setLooping(true);
        }
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.start();
        }
    }
}
