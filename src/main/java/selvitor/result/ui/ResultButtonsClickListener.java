/*
 * On a click, hides the "you got it" container of the result activity and shows the results
 * container. This switches the screen from the result message to the answer list. The clicked view
 * itself is not read, so the same listener works on any button that should make this switch.
 */
package selvitor.result.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.dalvinor.winquik.ui.main.selviTor.result.SelviTorResultActivity;
import com.winquikapp.R;

public final class ResultButtonsClickListener implements View.OnClickListener {
    public final SelviTorResultActivity activity;

    public ResultButtonsClickListener(SelviTorResultActivity selviTorResultActivity) {
        this.activity = selviTorResultActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) this.activity._$_findCachedViewById(R.id.containerYouGotIt);
        ApiInterface.Companion.hide(constraintLayout);
        LinearLayout linearLayout = (LinearLayout) this.activity._$_findCachedViewById(R.id.containerResults);
        ApiInterface.Companion.show(linearLayout);
    }
}
