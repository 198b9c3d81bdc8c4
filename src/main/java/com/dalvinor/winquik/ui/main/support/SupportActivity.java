/*
 * Shows the support menu and makes each of its four text rows open its own screen: terms, privacy
 * policy, FAQ or the contact form. Every row gets a separate click listener that starts the target
 * activity with an explicit intent and no extras. This screen is not finished, so back returns to
 * it.
 */
package com.dalvinor.winquik.ui.main.support;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.base.BaseActivity;

import com.dalvinor.winquik.ui.main.support.contact.ContactActivity;
import com.dalvinor.winquik.ui.main.support.faq.FAQActivity;
import com.dalvinor.winquik.ui.main.support.privacypolity.PrivacyPolicyAndTermsActivity;
import com.dalvinor.winquik.ui.main.support.terms.TermsActivity;
import com.winquikapp.R;

public final class SupportActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        setupToolbar(getString(R.string.title_support));

        TextView tvTerms = findViewById(R.id.tvTerms);
        // The lambda uses the activity itself as the intent's context, and each tap starts a new
        // instance of the target screen.
        tvTerms.setOnClickListener(view -> {
            Intent intent = new Intent(this, TermsActivity.class);
            startActivity(intent);
        });

        TextView tvPrivacyPolice = findViewById(R.id.tvPrivacyPolice);
        tvPrivacyPolice.setOnClickListener(view -> {
            Intent intent = new Intent(this, PrivacyPolicyAndTermsActivity.class);
            startActivity(intent);
        });

        TextView tvFaqs = findViewById(R.id.tvFaqs);
        tvFaqs.setOnClickListener(view -> {
            Intent intent = new Intent(this, FAQActivity.class);
            startActivity(intent);
        });

        TextView tvContact = findViewById(R.id.tvContact);
        tvContact.setOnClickListener(view -> {
            Intent intent = new Intent(this, ContactActivity.class);
            startActivity(intent);
        });
    }

}
