package y.n.b;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/** AndroidX FragmentStatePagerAdapter under its obfuscated name. */
public abstract class v extends FragmentStatePagerAdapter {

    public v(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }
}
