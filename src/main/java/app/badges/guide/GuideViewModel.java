package app.badges.guide;

import y.q.x_2;

/**
 * Holds no state; it exists only to be obtained through the provider.
 */
public final class GuideViewModel extends x_2 {
    public GuideViewModel() {
    }
}
