// Stand-in for co.ceryle's SegmentedButtonGroup (not served here): only the members the app calls.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {
    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
