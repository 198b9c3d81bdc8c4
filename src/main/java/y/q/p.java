package y.q;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/** AndroidX MutableLiveData under its obfuscated name: {@code i} posts, {@code h} sets, {@code d} observes. */
public class p<T> extends MutableLiveData<T> {

    public void i(T value) {
        postValue(value);
    }

    public void h(T value) {
        setValue(value);
    }

    public void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
