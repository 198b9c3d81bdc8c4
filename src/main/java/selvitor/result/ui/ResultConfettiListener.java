package selvitor.result.ui;

import android.view.View;

import com.dalvinor.winquik.ui.main.selviTor.result.SelviTorResultActivity;
import com.winquikapp.R;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Fires a one-time confetti burst from the top centre of the confetti view once it has been laid
 * out.
 */
public final class ResultConfettiListener implements View.OnLayoutChangeListener {
    public final SelviTorResultActivity activity;

    @Override // android.view.View.OnLayoutChangeListener
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first so later layout passes do not start another burst.
        view.removeOnLayoutChangeListener(this);
        d0.a.a.b particleSystem = new d0.a.a.b((KonfettiView) this.activity._$_findCachedViewById(R.id.konfettiView));
        particleSystem.d = new int[]{this.activity.getColor(R.color.lt_yellow), this.activity.getColor(R.color.lt_orange), this.activity.getColor(R.color.lt_purple), this.activity.getColor(R.color.lt_pink)};
        // Spread across almost every direction, 0 to 359 degrees.
        particleSystem.c(0.0d, 359.0d);
        particleSystem.e(4.0f, 7.0f);
        d0.a.a.e.a config = particleSystem.g;
        config.a_4 = true;
        config.b = 2000L;
        particleSystem.a(d0.a.a.e.b.b_2.a, d0.a.a.e.b.a.b);
        particleSystem.b(new d0.a.a.e.c_2(12, 0.0f, 2), new d0.a.a.e.c_2(16, 6.0f));
        KonfettiView konfettiView = (KonfettiView) this.activity._$_findCachedViewById(R.id.konfettiView);
        float x2 = konfettiView.getX();
        KonfettiView konfettiView2 = (KonfettiView) this.activity._$_findCachedViewById(R.id.konfettiView);
        // Horizontal centre: view x plus half its width, e.g. x 0 and width 1080 give 540.
        float width = x2 + (konfettiView2.getWidth() / 2);
        KonfettiView konfettiView3 = (KonfettiView) this.activity._$_findCachedViewById(R.id.konfettiView);
        float y2 = konfettiView3.getY();
        d0.a.a.f.a location = particleSystem.b_3;
        location.a = width;
        location.c = y2;
        d0.a.a.c.a emitter = new d0.a.a.c.a();
        // Emission settings on an emitter of a library with one-letter names, applied as set here.
        emitter.b = 100;
        emitter.c = false;
        particleSystem.f(emitter);
    }

    public ResultConfettiListener(SelviTorResultActivity selviTorResultActivity) {
        this.activity = selviTorResultActivity;
    }
}
