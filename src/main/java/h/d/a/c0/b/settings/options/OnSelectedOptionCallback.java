/*
 * Receives the list index of the option row tapped in the options adapter.
 */
package h.d.a.c0.b.settings.options;

public interface OnSelectedOptionCallback{
    void onOptionSelected(int selected);
}
