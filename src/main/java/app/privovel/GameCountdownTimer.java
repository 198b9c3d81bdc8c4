/*
 * Counts down to a game's closing time on a card, rewriting the card's tvTimer each tick as a
 * "closes in" string in HH:MM:SS and setting it to "closed" when time runs out. The two dates are
 * accepted but not kept; only millisInFuture and the interval drive the countdown.
 */
package app.privovel;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;
import com.winquikapp.R;

import java.util.Arrays;
import java.util.Date;

public final class GameCountdownTimer extends CountDownTimer {
    public final View view;

    public GameCountdownTimer(View view, Date endDate, Date currentDate, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        ((MaterialTextView) this.view.findViewById(R.id.tvTimer)).setText(R.string.closed);
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        // Example: 3,725,000 ms gives 3725 s % 60 = 5 s, 62 min % 60 = 2 min and 1 h, shown as
        // 01:02:05. Hours are not wrapped, so 30 hours shows as 30.
        long sixty = 60;
        long seconds = (millisUntilFinished / 1000) % sixty;
        long minutes = (millisUntilFinished / 60000) % sixty;
        long hours = millisUntilFinished / 3600000;
        TextView textView = (MaterialTextView) this.view.findViewById(R.id.tvTimer);
        MaterialTextView materialTextView = (MaterialTextView) this.view.findViewById(R.id.tvTimer);
        Context context = materialTextView.getContext();
        Object[] objArr = new Object[1];
        // "%02d" pads to at least two digits; larger values print in full, so 120 hours shows as
        // 120.
        String format = String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(hours)}, 1));
        String format2 = String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes)}, 1));
        String format3 = String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(seconds)}, 1));
        objArr[0] = format + ":" + format2 + ":" + format3;
        String string = context.getString(R.string.closes_in, objArr);
        textView.setText(string);
    }
}
