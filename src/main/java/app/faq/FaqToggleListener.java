/*
 * Toggles one FAQ row between showing and hiding its answer, using the arrow's rotation as the
 * only record of the current state. At a rotation of exactly 180, a click shows the answer and
 * sets the arrow to 0. At any other rotation, a click hides the answer and sets it to 180.
 */
package app.faq;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class FaqToggleListener implements View.OnClickListener {

    public final View itemView;

    @Override
    public final void onClick(View v) {
        ImageView ivArrow = (ImageView) itemView.findViewById(R.id.ivArrow);
        Intrinsics.checkExpressionValueIsNotNull(ivArrow, "ivArrow");

        // Example: an arrow starting at 0 hides the answer on the first click and shows it on the
        // second. The exact float comparison holds because this listener only ever sets 0 or 180.
        if ((double) ivArrow.getRotation() == 180.0) {
            TextView tvDescription = (TextView) itemView.findViewById(R.id.tvDescription);
            Intrinsics.checkExpressionValueIsNotNull(tvDescription, "tvDescription");
            ApiInterface.Companion.show(tvDescription);

            ImageView ivArrow1 = (ImageView) itemView.findViewById(R.id.ivArrow);
            Intrinsics.checkExpressionValueIsNotNull(ivArrow1, "ivArrow");
            ivArrow1.setRotation(0.0F);
        } else {
            TextView tvDescription1 = (TextView) itemView.findViewById(R.id.tvDescription);
            Intrinsics.checkExpressionValueIsNotNull(tvDescription1, "tvDescription");
            ApiInterface.Companion.hide(tvDescription1);

            ImageView ivArrow2 = (ImageView) itemView.findViewById(R.id.ivArrow);
            Intrinsics.checkExpressionValueIsNotNull(ivArrow2, "ivArrow");
            ivArrow2.setRotation(180.0F);
        }
    }

    public FaqToggleListener(View view) {
        this.itemView = view;
    }
}
