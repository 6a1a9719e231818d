// Stand-in for a library class under a name no registry serves: androidx FragmentActivity, with m()
// for getSupportFragmentManager().
package f.b.c;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class i_2 extends FragmentActivity {

    public FragmentManager m() {
        return getSupportFragmentManager();
    }
}
