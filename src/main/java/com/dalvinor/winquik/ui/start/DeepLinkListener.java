/*
 * Logs the result of Branch session setup: the referring parameters on success, otherwise the
 * error message. One shared instance serves every caller because it holds no state.
 */
package com.dalvinor.winquik.ui.start;

import android.util.Log;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONObject;

public final class DeepLinkListener implements Branch.BranchReferralInitListener {

    public static final DeepLinkListener INSTANCE = new DeepLinkListener();

    @Override
    public final void onInitFinished(JSONObject referringParams, BranchError error) {
        if (error == null) {
            // String.valueOf makes null parameters log as the text null.
            Log.i("BRANCH SDK", String.valueOf(referringParams));
        } else {
            Log.e("BRANCH SDK", error.getMessage());
        }
    }

}
