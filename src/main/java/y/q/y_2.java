package y.q;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** AndroidX ViewModelProvider under its obfuscated name: {@code a} is {@code get}. */
public class y_2 extends ViewModelProvider {

    public y_2(ViewModelStoreOwner owner) {
        super(owner);
    }

    public <T extends ViewModel> T a(Class<T> type) {
        return get(type);
    }
}
