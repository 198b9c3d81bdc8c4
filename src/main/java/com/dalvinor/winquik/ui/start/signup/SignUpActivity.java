package com.dalvinor.winquik.ui.start.signup;

import app.base.BaseActivity;

/**
 * The sign-up screen. Its form (the app/signup helpers) comes with the sign-in work; here it is
 * only the screen that the tutorial opens after its video, so that the tutorial builds.
 */
public final class SignUpActivity extends BaseActivity {
}
