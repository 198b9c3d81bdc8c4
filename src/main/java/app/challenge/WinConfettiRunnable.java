package app.challenge;

import android.content.Context;
import android.view.View;

import com.dalvinor.winquik.ui.main.challenge.WinChallengeActivity;
import com.winquikapp.R;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

/**
 * Posted to the win screen to launch a confetti burst in the four theme colours.
 */
public final class WinConfettiRunnable implements Runnable {
    public final WinChallengeActivity activity;

    @Override
    public final void run() {
        KonfettiView konfetti = (KonfettiView)this.activity.findCachedViewById(R.id.konfettiView);
        int[] colors = new int[4];
        Context context = this.activity;
        colors[0] = context.getColor(R.color.lt_yellow);
        colors[1] = this.activity.getColor(R.color.lt_orange);
        colors[2] = this.activity.getColor(R.color.lt_purple);
        colors[3] = this.activity.getColor(R.color.lt_pink);
        // The width is read when the runnable runs, so the view must already be laid out or the
        // area collapses to the margins.
        View konfettiView = (KonfettiView)this.activity.findCachedViewById(R.id.konfettiView);
        konfetti.build()
                .addColors(colors)
                // Particles leave at any angle from 0 to 359 degrees, at speeds between 4 and 7.
                .setDirection(0.0, 359.0)
                .setSpeed(4.0F, 7.0F)
                .setFadeOutEnabled(true)
                // Each particle lives for 3000 ms.
                .setTimeToLive(3000L)
                .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)
                // 5 is the library's default mass.
                .addSizes(new Size(12, 5.0F), new Size(16, 6.0F))
                // Emission area spans the view's width plus a margin on each side, around its top
                // edge
                .setPosition(-50.0F, konfettiView.getWidth() + 50.0F, -50.0F, 50.0F)
                // Emits 300 particles per second; -2 is the library's indefinite duration, so it
                // streams until the screen goes.
                .streamFor(300, -2L);
    }

    public WinConfettiRunnable(WinChallengeActivity activity) {
        this.activity = activity;
    }
}
