package com.dalvinor.winquik.ui.main.challenge;

import android.os.Bundle;
import android.view.View;

import app.base.BaseActivity;
import app.friend.ui.FriendListFragment;
import com.winquikapp.R;

import java.util.HashMap;

import y.n.b.q;
import y.n.b.z_2;

public final class FriendActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        setupToolbar("Add Friends");
        q supportFragmentManager = m();
        // The transaction replaces whatever is in fragmentContainer with the invite friend list.
        z_2 beginTransaction = new y.n.b.a(supportFragmentManager);
        beginTransaction.g(R.id.fragmentContainer, FriendListFragment.newInstance("Invite"));
        // c() commits the transaction asynchronously.
        beginTransaction.c();
    }

    public HashMap viewCache5;

    @Override
    public View getCachedView(int i) {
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
