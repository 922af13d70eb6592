/*
 * Hides or shows a set of control panels while the user pinches. Any scale step with a factor of 1
 * or above hides the panels, and any step below 1 shows them again.
 */
package app.misc;

import android.app.Activity;
import android.view.ScaleGestureDetector;
import android.view.View;

import ru.norvolin.OpenDiag.R;

public class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public Activity activity;

    public ZoomGestureListener(Activity act){this.activity=act;}
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        boolean hidden= (detector.getScaleFactor()>=1);
        activity.findViewById(R.id.radioGroup).setVisibility(hidden?View.GONE:View.VISIBLE);
        activity.findViewById(R.id.ebu_containet).setVisibility(hidden?View.GONE:View.VISIBLE);
        // These three are skipped when the layout has no such view; the two views above are used
        // without a check.
        View viewRgpForHidden=activity.findViewById(R.id.rgpForHidden);
        if(viewRgpForHidden!=null)
            viewRgpForHidden.setVisibility(hidden?View.GONE:View.VISIBLE);
        View viewLayoutErrorsButtons=activity.findViewById(R.id.layoutErrorsButtons);
        if(viewLayoutErrorsButtons!=null)
            viewLayoutErrorsButtons.setVisibility(hidden?View.GONE:View.VISIBLE);

        View viewEbuContainetFmt=activity.findViewById(R.id.ebu_containet_fmt);
        if(viewEbuContainetFmt!=null)
            viewEbuContainetFmt.setVisibility(hidden?View.GONE:View.VISIBLE);

        // Returning true marks the event as handled, so the detector measures the next factor from
        // here.
        return true;
    }
}
