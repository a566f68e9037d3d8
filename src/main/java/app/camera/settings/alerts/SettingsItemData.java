package app.camera.settings.alerts;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the information for an element triggered by the Settings
 */
public final class SettingsItemData {
    /**
     * The name of the data to show
     */
    @NotNull
    public String dataName;

    /**
     * The string defining the new element
     */
    @NotNull
    public String keyName;

    /**
     * A list of possible values for the given selection
     */
    @NotNull
    public List<String> values;

    /**
     * Selected index of the values list
     */
    public int selectedIndex;

    /**
     * Nulls are rejected, but selectedIndex is stored as given. Callers must keep it inside the
     * range of values, because nothing here checks it.
     */
    public SettingsItemData(@NotNull String dataName, @NotNull String keyName, @NotNull List<String> values, int selectedIndex) {
        Intrinsics.checkNotNullParameter(dataName, "dataName");
        Intrinsics.checkNotNullParameter(keyName, "keyName");
        Intrinsics.checkNotNullParameter(values, "values");
        this.dataName = dataName;
        this.keyName = keyName;
        this.values = values;
        this.selectedIndex = selectedIndex;
    }


    @NotNull
    public final String getDataName() {
        return this.dataName;
    }


    @NotNull
    public final String getKeyName() {
        return this.keyName;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    @NotNull
    public final List<String> getValues() {
        return this.values;
    }


    public final void setDataName(@NotNull String dataName) {
        Intrinsics.checkNotNullParameter(dataName, "<set-?>");
        this.dataName = dataName;
    }


    public final void setKeyName(@NotNull String keyName) {
        Intrinsics.checkNotNullParameter(keyName, "<set-?>");
        this.keyName = keyName;
    }


    /**
     * The list is stored by reference, not copied, and selectedIndex is left as it was. When the
     * new list is shorter, callers must update the index too.
     */
    public final void setValues(@NotNull List<String> values) {
        Intrinsics.checkNotNullParameter(values, "<set-?>");
        this.values = values;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
