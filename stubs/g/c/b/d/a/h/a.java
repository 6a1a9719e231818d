// Stand-in for the app store's in-app review service (not rebuilt): told when a task completes.
package g.c.b.d.a.h;

public interface a {
    void a(r task);
}
