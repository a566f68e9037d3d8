// Stand-in for mabbas007's TagsEditText (not served here): only the members the app calls.
// Tags are kept as a list and shown as the field's text, separated by spaces; pressing Enter
// turns the typed text into the tag list.
package mabbas007.tagsedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TagsEditText extends EditText {
    private final List<String> tags = new ArrayList<>();

    public TagsEditText(Context context) {
        this(context, null);
    }

    public TagsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                commitText();
                return true;
            }
            return false;
        });
    }

    /** Replaces the tags and shows them. */
    public void setTags(String[] newTags) {
        tags.clear();
        if (newTags != null) {
            for (String tag : newTags) {
                String trimmed = tag.trim();
                if (!trimmed.isEmpty()) tags.add(trimmed);
            }
        }
        setText(String.join(" ", tags));
        setSelection(getText().length());
    }

    public List<String> getTags() {
        return new ArrayList<>(tags);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            commitText();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void commitText() {
        setTags(getText().toString().trim().split("[\\s,]+"));
    }
}
