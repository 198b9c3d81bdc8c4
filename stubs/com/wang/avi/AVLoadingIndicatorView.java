package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for com.wang.avi's AVLoadingIndicatorView (not served): an animated "loading" indicator,
 * here Android's own indeterminate spinner, shown and hidden by the calls the app makes.
 */
public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    /**
     * indicatorName is ignored; the platform spinner shows whatever indicator the layout names.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
