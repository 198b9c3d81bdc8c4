/*
 * Shows a toolbar titled Add Friends and puts a FriendListFragment, created with the Invite
 * argument, into the fragmentContainer view; view lookups go through an id-to-view cache built on
 * first use.
 */
package com.dalvinor.winquik.ui.main.challenge;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseActivity;
import app.friend.ui.FriendListFragment;
import com.winquikapp.R;

import java.util.HashMap;

public final class FriendActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        setupToolbar("Add Friends");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        // replace removes any fragment the container already holds, so running this on every
        // onCreate does not stack a second list.
        beginTransaction.replace(R.id.fragmentContainer, FriendListFragment.newInstance("Invite"));
        // commit() commits the transaction asynchronously.
        beginTransaction.commit();
    }

    public HashMap viewCache5;

    @Override
    public View getCachedView(int i) {
        // Created on first use; ids that resolve to null are looked up again on each call.
        if (this.viewCache5 == null) {
            this.viewCache5 = new HashMap();
        }
        View view = (View) this.viewCache5.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache5.put(i, view);
        }
        return view;
    }
}
