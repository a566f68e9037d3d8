package com.lornelix.core.ui.user.helpers;

import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;

import java.io.Serializable;

/**
 * What DateTimePickerDialog is opened with (under its ARGS_KEY): the date it starts at (null: now),
 * the latest and earliest selectable dates in epoch milliseconds (null: no limit), whether a Now
 * button is offered, and who hears the choice. The callback is not kept when the arguments are
 * saved with the instance state.
 */
public final class DateTimePickerDialogArgs implements Serializable {
    @Nullable
    private final DateTime startDate;
    @Nullable
    private final Long maxDate;
    @Nullable
    private final Long minDate;
    private final boolean showNowButton;
    @Nullable
    private final transient DateTimePickerDialog.DateTimePickerCallback callback;

    public DateTimePickerDialogArgs(@Nullable DateTime startDate, @Nullable Long maxDate, @Nullable Long minDate,
                                    boolean showNowButton, @Nullable DateTimePickerDialog.DateTimePickerCallback callback) {
        this.startDate = startDate;
        this.maxDate = maxDate;
        this.minDate = minDate;
        this.showNowButton = showNowButton;
        this.callback = callback;
    }

    @Nullable
    public DateTime getStartDate() {
        return startDate;
    }

    @Nullable
    public Long getMaxDate() {
        return maxDate;
    }

    @Nullable
    public Long getMinDate() {
        return minDate;
    }

    public boolean showNowButton() {
        return showNowButton;
    }

    @Nullable
    public DateTimePickerDialog.DateTimePickerCallback getCallback() {
        return callback;
    }
}
