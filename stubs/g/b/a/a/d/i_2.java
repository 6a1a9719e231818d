// Stand-in for the chart library (a renderer, not rebuilt): keeps what is set, draws nothing.
package g.b.a.a.d;

/** A y axis. */
public class i_2 extends g.b.a.a.d.a {

    /** Which side a data set's values belong to. */
    public enum a {
        LEFT, RIGHT
    }
}
