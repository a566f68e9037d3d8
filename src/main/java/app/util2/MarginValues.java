/*
 * Holds four optional margins and two optional gaps as nullable Integers, each reachable through a
 * public field or a matching getter and setter; nothing is computed or checked.
 */
package app.util2;

import org.jetbrains.annotations.Nullable;

/**
 * Helper class to hold margin and gap values.
 */
public final class MarginValues {

    /**
     * Every field starts null because no constructor or initializer sets it; null means unset, and
     * the class fixes no unit.
     */
    @Nullable
    public Integer bottomMargin;

    @Nullable
    public Integer horizontalGap;

    @Nullable
    public Integer leftMargin;

    @Nullable
    public Integer rightMargin;

    @Nullable
    public Integer topMargin;

    @Nullable
    public Integer verticalGap;

    /**
     * Returns the boxed value as is, so a caller unboxing it to int must handle null first.
     */
    @Nullable
    public final Integer getLeftMargin() {
        return this.leftMargin;
    }

    /**
     * Passing null clears the value.
     */
    public final void setLeftMargin(@Nullable Integer num) {
        this.leftMargin = num;
    }

    @Nullable
    public final Integer getTopMargin() {
        return this.topMargin;
    }

    public final void setTopMargin(@Nullable Integer num) {
        this.topMargin = num;
    }

    @Nullable
    public final Integer getRightMargin() {
        return this.rightMargin;
    }

    public final void setRightMargin(@Nullable Integer num) {
        this.rightMargin = num;
    }

    @Nullable
    public final Integer getBottomMargin() {
        return this.bottomMargin;
    }

    public final void setBottomMargin(@Nullable Integer num) {
        this.bottomMargin = num;
    }

    @Nullable
    public final Integer getHorizontalGap() {
        return this.horizontalGap;
    }

    public final void setHorizontalGap(@Nullable Integer num) {
        this.horizontalGap = num;
    }

    @Nullable
    public final Integer getVerticalGap() {
        return this.verticalGap;
    }

    public final void setVerticalGap(@Nullable Integer num) {
        this.verticalGap = num;
    }
}
