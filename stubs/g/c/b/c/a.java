// Stand-in for the app store's in-app review service (not rebuilt): gives the review manager.
package g.c.b.c;

import android.content.Context;

public class a {

    public static g.c.b.d.a.f.a u(Context context) {
        return new g.c.b.d.a.f.a();
    }
}
