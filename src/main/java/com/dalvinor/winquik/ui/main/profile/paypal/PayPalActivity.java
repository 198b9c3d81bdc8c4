/*
 * Wraps PayPalRedeemFragment in a titled activity: onCreate sets the redeem-money toolbar and
 * places the fragment in fragmentContainer, and views are found through a lazy per-id cache.
 */
package com.dalvinor.winquik.ui.main.profile.paypal;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base.BaseActivity;
import app.payout.redeem.PayPalRedeemFragment;

import com.winquikapp.R;

import java.util.HashMap;

public final class PayPalActivity extends BaseActivity {

    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay_pal);
        setupToolbar(getString(R.string.redeem_money));

        Fragment fragment = new PayPalRedeemFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragmentContainer, fragment);
        // commitNow runs the transaction before returning, so the fragment is attached by the end
        // of onCreate; replace removes any fragment the container already held, such as one
        // restored after recreation.
        transaction.commitNow();
    }

    @Override
    public View getCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
