/*
 * Counts down the time left in a dozen game, writing it as hours:minutes:seconds into the
 * activity's timer text on each tick. When time runs out it shows a dialog that only its OK button
 * can close, and that button finishes the activity.
 */
package app.selvitor;

import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;


import com.dalvinor.winquik.ui.main.selviTor.SelviTorActivity;
import com.winquikapp.R;

import java.util.Arrays;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class DozenCountdownTimer extends CountDownTimer {
    public final SelviTorActivity activity;

    public DozenCountdownTimer(SelviTorActivity selviTorActivity, Date date, Date date2, long j, long j2) {
        // j is the total duration and j2 the tick interval, both in milliseconds as CountDownTimer
        // takes them.
        super(j, j2);
        this.activity = selviTorActivity;
    }

    public final void onFinish() {
        MaterialAlertDialogBuilder bVar = new MaterialAlertDialogBuilder(this.activity);
        String string = this.activity.getString(R.string.app_name);
        bVar.setTitle(string);
        bVar.setMessage(R.string.dozen_game_end);
        // With cancel off, back presses and outside taps leave the dialog up, so the user must
        // press OK to leave the game screen.
        bVar.setCancelable(false);
        bVar.setPositiveButton(this.activity.getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                DozenCountdownTimer.this.activity.finish();
            }
        });
        bVar.show();
    }

    public final void onTick(long j) {
        // Splits the remaining milliseconds: for 3,725,000 this gives seconds 5, minutes 2 and
        // hours 1, shown as 01:02:05. Hours are not wrapped, so 100 hours or more print three
        // digits.
        long j2 = (j / 1000) % 60;
        long j3 = ((j / 60000) % 60);
        long j4 = j / 3600000;
        TextView textView = (TextView) this.activity.getCachedView(R.id.tvTimer);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvTimer");
        TextView textView2 = (TextView) this.activity.getCachedView(R.id.tvTimer);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "tvTimer");
        Context context = textView2.getContext();
        // The closes_in string takes one argument, the joined time text.
        Object[] objArr = new Object[1];
        Object[] objArr2 = {Long.valueOf(j4)};
        String format = String.format("%02d", Arrays.copyOf(objArr2, objArr2.length));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        Object[] objArr3 = {Long.valueOf(j3)};
        String format2 = String.format("%02d", Arrays.copyOf(objArr3, objArr3.length));
        Intrinsics.checkExpressionValueIsNotNull(format2, "java.lang.String.format(format, *args)");
        Object[] objArr4 = {Long.valueOf(j2)};
        String format3 = String.format("%02d", Arrays.copyOf(objArr4, objArr4.length));
        Intrinsics.checkExpressionValueIsNotNull(format3, "java.lang.String.format(format, *args)");
        objArr[0] = format + ":" + format2 + ":" + format3;
        textView.setText(context.getString(R.string.closes_in, objArr));
    }
}
