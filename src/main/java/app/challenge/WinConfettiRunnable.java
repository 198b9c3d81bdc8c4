package app.challenge;

import android.content.Context;
import android.view.View;

import com.dalvinor.winquik.ui.main.challenge.WinChallengeActivity;
import com.winquikapp.R;

import d0.a.a.b;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Posted to the win screen to launch a confetti burst in the four theme colours.
 */
public final class WinConfettiRunnable implements Runnable {
    public final WinChallengeActivity activity;

    @Override
    public final void run() {
        KonfettiView konfetti = (KonfettiView)this.activity.findCachedViewById(R.id.konfettiView);
        b builder = new b(konfetti);
        int[] colors = new int[4];
        Context context = this.activity;
        Object lock = y.i.c.a.a;
        colors[0] = context.getColor(R.color.lt_yellow);
        colors[1] = this.activity.getColor(R.color.lt_orange);
        colors[2] = this.activity.getColor(R.color.lt_purple);
        colors[3] = this.activity.getColor(R.color.lt_pink);
        builder.d = colors;
        // Particles leave at any angle from 0 to 359 degrees, at speeds between 4 and 7.
        builder.c(0.0, 359.0);
        builder.e(4.0F, 7.0F);
        d0.a.a.e.a config = builder.g;
        config.a_4 = true;
        // Each particle lives for 3000 ms.
        config.b = 3000L;
        builder.a(d0.a.a.e.b.b_2.a, d0.a.a.e.b.a.b);
        builder.b(new d0.a.a.e.c_2(12, 0.0F, 2), new d0.a.a.e.c_2(16, 6.0F));
        // The width is read when the runnable runs, so the view must already be laid out or the
        // area collapses to the margins.
        View konfettiView = (KonfettiView)this.activity.findCachedViewById(R.id.konfettiView);
        // Emission area spans the view's width plus a margin on each side, around its top edge
        builder.d(-50.0F, konfettiView.getWidth() + 50.0F, -50.0F, 50.0F);
        // Emits 300 particles per second; the -2 passed as the duration is left to the library to
        // interpret.
        builder.g(300, -2L);
    }

    public WinConfettiRunnable(WinChallengeActivity activity) {
        this.activity = activity;
    }
}
