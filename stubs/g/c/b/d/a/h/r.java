// Stand-in for the app store's in-app review service (not rebuilt): a task that has already
// completed successfully with its result.
package g.c.b.d.a.h;

public class r {

    private final Object result;

    public r(Object result) {
        this.result = result;
    }

    /** Tells the listener of the completion, at once. */
    public r b(a listener) {
        listener.a(this);
        return this;
    }

    /** Whether the task succeeded. */
    public boolean f() {
        return true;
    }

    /** The result. */
    public Object e() {
        return result;
    }
}
