/*
 * An empty view model for the guide screen, holding no state.
 */
package app.badges.guide;

import androidx.lifecycle.ViewModel;

public final class GuideViewModel extends ViewModel {
    public GuideViewModel() {
    }
}
