// Stand-in for mabbas007's TagsEditText (not served here): only the members the app calls.
package mabbas007.tagsedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class TagsEditText extends EditText {
    public TagsEditText(Context context) {
        this(context, null);
    }

    public TagsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
