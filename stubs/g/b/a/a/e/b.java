// Stand-in for the chart library (a renderer, not rebuilt): keeps what is set, draws nothing.
package g.b.a.a.e;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/** A bar data set. */
public class b extends DataSet<BarEntry> {

    public int gradientStart;
    public int gradientEnd;

    public b(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /** Sets the gradient colours. */
    public void p0(int start, int end) {
        gradientStart = start;
        gradientEnd = end;
    }
}
