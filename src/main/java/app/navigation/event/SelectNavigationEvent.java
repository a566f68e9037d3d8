/*
 * Navigation events that ask the user to pick one item; SelectEnter carries a title, key and value
 * arrays, the preselected index and an item count.
 */
package app.navigation.event;

/**
 * Events to reach a certain navigation event that requires user selection.
 *
 */
public abstract class SelectNavigationEvent extends NavigationEvent {

    public SelectNavigationEvent() {
    }

    /**
     * Cause a navigation to the selection of a element.
     */
    public static final class SelectEnter extends SelectNavigationEvent {
        public final String title;
        public final String[] keys;
        public final String[] values;
        public final int selectedIndex;
        public final int itemCount;

        /**
         * The arrays are stored as passed and the getters return them, so later changes to their
         * contents show through. itemCount and selectedIndex are not checked against the array
         * lengths.
         */
        public SelectEnter(String title, String[] keys, String[] values, int selectedIndex, int itemCount) {
            this.title = title;
            this.keys = keys;
            this.values = values;
            this.selectedIndex = selectedIndex;
            this.itemCount = itemCount;
        }

        public final String[] getKeys() {
            return keys;
        }

        public final int getItemCount() {
            return itemCount;
        }

        public final int getSelectedIndex() {
            return selectedIndex;
        }

        public final String getTitle() {
            return title;
        }

        public final String[] getValues() {
            return values;
        }
    }
}
