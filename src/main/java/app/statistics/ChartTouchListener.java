package app.statistics;

import android.view.MotionEvent;
import android.view.View;

import com.zalsario.bloodsugar.ui.statistics.StatisticsFragment;

/**
 * Keeps the statistics page from scrolling while a finger drags on the line chart, and gives the
 * touch back to the page when the finger lifts. The chart still receives every touch.
 */
public class ChartTouchListener implements View.OnTouchListener {

    public final StatisticsFragment fragment;

    public ChartTouchListener(StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                fragment.scrollView.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                fragment.scrollView.requestDisallowInterceptTouchEvent(false);
                break;
        }
        return false;
    }
}
