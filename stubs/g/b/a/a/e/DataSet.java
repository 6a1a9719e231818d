// Stand-in for the chart library (a renderer, not rebuilt): keeps what is set, draws nothing.
package g.b.a.a.e;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/** Entries under one label and colour. */
public class DataSet<T extends Entry> {

    public final String label;
    /** The entries. */
    public List<T> q;
    /** The colours (circle colours on a line). */
    public final List<Integer> c = new ArrayList<>();
    public int color;
    /** The axis its values belong to. */
    public g.b.a.a.d.i_2.a e = g.b.a.a.d.i_2.a.LEFT;
    public g.b.a.a.f.e_2 valueFormatter;

    public DataSet(List<T> entries, String label) {
        this.q = entries;
        this.label = label;
    }

    /** The entries changed; nothing is derived from them here. */
    public void q0() {
    }

    /** Sets the colour. */
    public void o0(int color) {
        this.color = color;
    }

    /** Sets the value formatter. */
    public void h(g.b.a.a.f.e_2 formatter) {
        this.valueFormatter = formatter;
    }
}
