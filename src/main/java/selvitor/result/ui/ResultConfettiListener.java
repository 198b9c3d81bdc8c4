/*
 * Fires one confetti burst on the result screen when the view it is attached to is first laid out.
 * It removes itself before doing anything else, then sets up a particle system on the konfetti
 * view. The system gets four colours, squares and circles, two sizes, every direction and a
 * fade-out. The burst starts from the top centre of that view, whose size is only known after
 * layout.
 */
package selvitor.result.ui;

import android.view.View;

import com.dalvinor.winquik.ui.main.selviTor.result.SelviTorResultActivity;
import com.winquikapp.R;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public final class ResultConfettiListener implements View.OnLayoutChangeListener {
    public final SelviTorResultActivity activity;

    @Override // android.view.View.OnLayoutChangeListener
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing first makes the burst one-shot; without it every later relayout would start
        // another burst.
        view.removeOnLayoutChangeListener(this);
        ParticleSystem particleSystem = new ParticleSystem((KonfettiView) this.activity._$_findCachedViewById(R.id.konfettiView));
        particleSystem.addColors(new int[]{this.activity.getColor(R.color.lt_yellow), this.activity.getColor(R.color.lt_orange), this.activity.getColor(R.color.lt_purple), this.activity.getColor(R.color.lt_pink)});
        // 0 to 359 degrees sends pieces out in every direction.
        particleSystem.setDirection(0.0d, 359.0d);
        particleSystem.setSpeed(4.0f, 7.0f);
        particleSystem.setFadeOutEnabled(true);
        // Each piece lives 2000 ms and fades as it goes.
        particleSystem.setTimeToLive(2000L);
        particleSystem.addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE);
        // 5 is the library's default mass.
        particleSystem.addSizes(new Size(12, 5.0f), new Size(16, 6.0f));
        KonfettiView konfettiView = (KonfettiView) this.activity._$_findCachedViewById(R.id.konfettiView);
        float x2 = konfettiView.getX();
        KonfettiView konfettiView2 = (KonfettiView) this.activity._$_findCachedViewById(R.id.konfettiView);
        // Example: x 0 and width 1080 give 540; the width is halved in integer maths, so 1081 also
        // gives 540.
        float width = x2 + (konfettiView2.getWidth() / 2);
        KonfettiView konfettiView3 = (KonfettiView) this.activity._$_findCachedViewById(R.id.konfettiView);
        float y2 = konfettiView3.getY();
        particleSystem.setPosition(width, y2);
        // One burst of 100 pieces.
        particleSystem.burst(100);
    }

    public ResultConfettiListener(SelviTorResultActivity selviTorResultActivity) {
        this.activity = selviTorResultActivity;
    }
}
