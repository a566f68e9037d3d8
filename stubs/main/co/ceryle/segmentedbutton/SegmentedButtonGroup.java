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

    private int position;

    /** Index of the selected button (child view). */
    public int getPosition() {
        return position;
    }

    /** Selects the button (child view) at position and unselects the others. */
    public void setPosition(int position) {
        this.position = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
