// Stand-in for a library class under a name no registry serves: an androidx Observer whose a(Object)
// is onChanged.
package f.p;

import androidx.lifecycle.Observer;

public interface p extends Observer<Object> {

    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}
