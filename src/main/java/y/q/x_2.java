package y.q;

import androidx.lifecycle.ViewModel;

/** AndroidX ViewModel under its obfuscated name. */
public abstract class x_2 extends ViewModel {
}
