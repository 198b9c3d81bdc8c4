/*
 * Shows one host passed in the launching intent: its image, its name, its subtitle and its HTML
 * description are bound once in onCreate, with each view fetched through getCachedView.
 */
package com.dalvinor.winquik.ui.main.host;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.Host;
import app.base.BaseActivity;


import com.bumptech.glide.Glide;
import com.winquikapp.R;

import java.util.HashMap;
import java.util.Objects;
import kotlin.text.StringsKt;

public final class HostDetailActivity extends BaseActivity {

    public Host host;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_host_detail);

        setupToolbar("");

        Intent i = getIntent();
        if (i != null) {
            // Without a host extra there is nothing to show, so the screen closes and returns
            // before any view is bound.
            if (!i.hasExtra("host")) {
                finish();
                return;
            }
        }

        host = Objects.requireNonNull(getIntent().getParcelableExtra("host"));

        // A missing image URL loads the transparent colour resource instead, so Glide still gets a
        // non-null model.
        Glide.with((ImageView) getCachedView(R.id.ivHost)).load(host.getHostImage() == null ? android.R.color.transparent : host.getHostImage())
                .into((ImageView) getCachedView(R.id.ivHost));
        // The name is trimmed and each remaining space becomes a line break, so "Main Stage" shows
        // on two lines; trimming first keeps edge spaces from adding empty lines.
        String name = host.getName();
        ((TextView) getCachedView(R.id.tvHost)).setText(name == null ? "" : StringsKt.replace(StringsKt.trim(name).toString(), " ", "\n", false));
        ((TextView) getCachedView(R.id.tvSubtitle)).setText(host.getSubtitle() == null ? "" : host.getSubtitle());
        ((TextView) getCachedView(R.id.tvDescription)).setText(Html.fromHtml(host.getDescription() == null ? "" : host.getDescription(), Html.FROM_HTML_MODE_COMPACT));
    }

    @Override
    public View getCachedView(int i) {
        if (viewCache11 == null) {
            viewCache11 = new HashMap<>();
        }
        // A lookup that finds nothing is stored as null and reads back as null, so that id is
        // searched again on every call.
        View view11 = (View) this.viewCache11.get(i);
        if (view11 == null) {
            view11 = findViewById(i);
            this.viewCache11.put(i, view11);
        }
        return view11;
    }

    public HashMap viewCache11;
}
