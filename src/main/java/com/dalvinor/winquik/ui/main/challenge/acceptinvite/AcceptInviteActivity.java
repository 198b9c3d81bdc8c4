/*
 * Shows a screen built from the accept-invite layout under the challenge title, and remembers each
 * view looked up by id so later lookups skip the view tree search.
 */
package com.dalvinor.winquik.ui.main.challenge.acceptinvite;

import android.os.Bundle;
import android.view.View;

import app.base.BaseActivity;

import com.winquikapp.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AcceptInviteActivity extends BaseActivity {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_invite);

        // action bar
        String title = getString(R.string.title_challenge);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.title_challenge)");
        setupToolbar(title);
    }

    @Override
    public View getCachedView(int id) {
        // The map is created on the first lookup. A null from findViewById is stored, but get then
        // returns null, so that id is searched again on the next call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
