// Stand-in for the chart library (a renderer, not rebuilt): keeps what is set, draws nothing.
package g.b.a.a.e;

import android.graphics.Typeface;

import java.util.Arrays;
import java.util.List;

/** The data sets of one chart. */
public class ChartData<T extends DataSet<?>> {

    private final List<T> sets;
    public float valueTextSize;
    public Typeface valueTypeface;

    @SafeVarargs
    public ChartData(T... sets) {
        this.sets = Arrays.asList(sets);
    }

    /** The data set at the index. */
    public T b(int index) {
        return sets.get(index);
    }

    /** The count of data sets. */
    public int c() {
        return sets.size();
    }

    /** The data changed; nothing is derived from it here. */
    public void a() {
    }

    /** Sets the value formatter of every data set. */
    public void h(g.b.a.a.f.e_2 formatter) {
        for (T set : sets) {
            set.h(formatter);
        }
    }

    /** Sets the value text size. */
    public void i(float size) {
        valueTextSize = size;
    }

    /** Sets the value typeface. */
    public void j(Typeface typeface) {
        valueTypeface = typeface;
    }
}
