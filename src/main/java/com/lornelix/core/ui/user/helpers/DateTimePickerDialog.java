package com.lornelix.core.ui.user.helpers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.binding.DialogDateTimePickerBinding;
import history.browser.util.DateTimeUtil;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

@Metadata(d1 = {"\0N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 \u001e2\u00020\u0001:\u0002\u001e\u001fB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\rH\u0002J\u0010\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\f\u001a\u00020\rH\u0002J\b\u0010\u0010\u001a\u00020\u0011H\u0002J\b\u0010\u0012\u001a\u00020\u0011H\u0002J\b\u0010\u0013\u001a\u00020\u0011H\u0002J\u0010\u0010\u0014\u001a\u00020\u00152\u0006\u0010\f\u001a\u00020\rH\u0002J\u000e\u0010\f\u001a\u00020\r2\u0006\u0010\u0016\u001a\u00020\u0017J\u0012\u0010\u0018\u001a\u00020\u00192\b\u0010\u001a\u001a\u0004\u0018\u00010\u001bH\u0016J\b\u0010\u001c\u001a\u00020\u0011H\u0016J\b\u0010\u001d\u001a\u00020\u0011H\u0016R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0007\u001a\u00020\u00048BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\b\u0010\t\u00a8\u0006 "}, d2 = {"Lcom/lornelix/core/ui/user/helpers/DateTimePickerDialog;", "Landroidx/fragment/app/DialogFragment;", "()V", "_binding", "Lcom/lornelix/core/databinding/DialogDateTimePickerBinding;", "args", "Lcom/lornelix/core/ui/user/helpers/DateTimePickerDialogArgs;", "binding", "getBinding", "()Lcom/lornelix/core/databinding/DialogDateTimePickerBinding;", "getHoursOfDay", "", "is24Clock", "", "getSelectedDate", "Lorg/joda/time/DateTime;", "initButtons", "", "initDatePicker", "initTabLayout", "initTimePicker", "Landroid/widget/NumberPicker;", "context", "Landroid/content/Context;", "onCreateDialog", "Landroid/app/Dialog;", "savedInstanceState", "Landroid/os/Bundle;", "onDestroyView", "onStop", "Companion", "DateTimePickerCallback", "core_WPartnerRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public final class DateTimePickerDialog extends DialogFragment {
    @NotNull
    public static final String ARGS_KEY = "date_time_picker_args_key";
    @NotNull
    public static final Companion Companion = new Companion(null);
    @Nullable
    public DialogDateTimePickerBinding _binding;
    @Nullable
    public DateTimePickerDialogArgs args;
    @NotNull
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public static DateTimePickerDialog newInstance$default(Companion companion, DateTime dateTime, Long max, Long min, boolean showNowButton, DateTimePickerCallback dateTimePickerCallback, int mask, Object marker) {
            if ((mask & 1) != 0) {
                dateTime = DateTime.now();
            }
            if ((mask & 2) != 0) {
                max = null;
            }
            if ((mask & 4) != 0) {
                min = null;
            }
            if ((mask & 8) != 0) {
                showNowButton = false;
            }
            if ((mask & 16) != 0) {
                dateTimePickerCallback = (DateTimePickerCallback) null;
            }
            return companion.newInstance(dateTime, max, min, showNowButton, dateTimePickerCallback);
        }

        @NotNull
        public final DateTimePickerDialog newInstance(@Nullable DateTime date, @Nullable Long max, @Nullable Long min, boolean showNowButton, @Nullable DateTimePickerCallback callback) {
            DateTimePickerDialog dialog = new DateTimePickerDialog();
            Bundle bundle = BundleKt.bundleOf(TuplesKt.to(DateTimePickerDialog.ARGS_KEY, new DateTimePickerDialogArgs(date, max, min, showNowButton, callback)));
            dialog.setArguments(bundle);
            return dialog;
        }
    }

    public interface DateTimePickerCallback {
        void onDateTimeSelected(@NotNull DateTime dateTime, boolean isNow);
    }

    private final DialogDateTimePickerBinding getBinding() {
        DialogDateTimePickerBinding dialogDateTimePickerBinding = this._binding;
        Intrinsics.checkNotNull(dialogDateTimePickerBinding);
        return dialogDateTimePickerBinding;
    }

    // The first tab shows the date picker, the second one the time pickers.
    private final void initTabLayout() {
        getBinding().tabsHolder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@Nullable TabLayout.Tab tab) {
                Integer position;
                if (tab != null) {
                    position = tab.getPosition();
                } else {
                    position = null;
                }
                if (position == null || position.intValue() != 0) {
                    if (position != null && position.intValue() == 1) {
                        getBinding().dateHolder.setVisibility(4);
                        getBinding().timeHolder.setVisibility(0);
                    }
                } else {
                    getBinding().dateHolder.setVisibility(0);
                    getBinding().timeHolder.setVisibility(4);
                }
            }

            @Override
            public void onTabUnselected(@Nullable TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(@Nullable TabLayout.Tab tab) {
            }
        });
    }

    private final void initDatePicker() {
        DateTime startDate;
        DateTimePickerDialogArgs dateTimePickerDialogArgs = this.args;
        if (dateTimePickerDialogArgs == null || (startDate = dateTimePickerDialogArgs.getStartDate()) == null) {
            startDate = DateTime.now();
        }
        DateTimePickerDialogArgs dateTimePickerDialogArgs2 = this.args;
        if (dateTimePickerDialogArgs2 != null) {
            Number maxDate = dateTimePickerDialogArgs2.getMaxDate();
            if (maxDate != null) {
                getBinding().datePicker.setMaxDate(maxDate.longValue());
            }
        }
        DateTimePickerDialogArgs dateTimePickerDialogArgs3 = this.args;
        if (dateTimePickerDialogArgs3 != null) {
            Number minDate = dateTimePickerDialogArgs3.getMinDate();
            if (minDate != null) {
                getBinding().datePicker.setMinDate(minDate.longValue());
            }
        }
        DatePicker datePicker = getBinding().datePicker;
        datePicker.init(startDate.getYear(), startDate.getMonthOfYear() - 1, startDate.getDayOfMonth(), (DatePicker.OnDateChangedListener) null);
    }

    private final NumberPicker initTimePicker(boolean is24Clock) {
        DialogDateTimePickerBinding binding = getBinding();
        NumberPicker numberPicker = binding.numpickerHours;
        numberPicker.setMinValue(is24Clock ^ true ? 1 : 0);
        numberPicker.setMaxValue(is24Clock ? 23 : 12);
        DateTimePickerDialogArgs dateTimePickerDialogArgs = this.args;
        DateTime startDate;
        int hourOfDay;
        if (dateTimePickerDialogArgs != null && (startDate = dateTimePickerDialogArgs.getStartDate()) != null) {
            // On a 12-hour clock the picker holds 1..12 (with AM/PM beside it).
            hourOfDay = is24Clock ? startDate.getHourOfDay() : (startDate.getHourOfDay() % 12 == 0 ? 12 : startDate.getHourOfDay() % 12);
        } else {
            hourOfDay = 1;
        }
        numberPicker.setValue(hourOfDay);
        NumberPicker minutesPicker = binding.numpickerMinutes;
        int i2 = 0;
        minutesPicker.setMinValue(0);
        minutesPicker.setMaxValue(59);
        DateTimePickerDialogArgs dateTimePickerDialogArgs2 = this.args;
        DateTime startDate2;
        int minuteOfHour;
        if (dateTimePickerDialogArgs2 != null && (startDate2 = dateTimePickerDialogArgs2.getStartDate()) != null) {
            minuteOfHour = startDate2.getMinuteOfHour();
        } else {
            minuteOfHour = 0;
        }
        minutesPicker.setValue(minuteOfHour);
        NumberPicker secondsPicker = binding.numpickerSeconds;
        secondsPicker.setMinValue(0);
        secondsPicker.setMaxValue(59);
        DateTimePickerDialogArgs dateTimePickerDialogArgs3 = this.args;
        DateTime startDate3;
        int secondOfMinute;
        if (dateTimePickerDialogArgs3 != null && (startDate3 = dateTimePickerDialogArgs3.getStartDate()) != null) {
            secondOfMinute = startDate3.getSecondOfMinute();
        } else {
            secondOfMinute = 0;
        }
        secondsPicker.setValue(secondOfMinute);
        NumberPicker pickerAmpm = binding.pickerAmpm;
        Intrinsics.checkNotNullExpressionValue(pickerAmpm, "pickerAmpm");
        pickerAmpm.setVisibility(!is24Clock ? 0 : 8);
        pickerAmpm.setMinValue(0);
        pickerAmpm.setMaxValue(1);
        pickerAmpm.setDisplayedValues(new String[]{"AM", "PM"});
        DateTimePickerDialogArgs dateTimePickerDialogArgs4 = this.args;
        if (dateTimePickerDialogArgs4 != null) {
            DateTime startDate4 = dateTimePickerDialogArgs4.getStartDate();
            if (startDate4 != null) {
                i2 = DateTimeUtil.INSTANCE.getAmPmInt(startDate4);
            }
        }
        pickerAmpm.setValue(i2);
        return pickerAmpm;
    }

    // Converts the hour picker value (and the AM/PM picker in 12-hour mode) to an hour of day.
    private final int getHoursOfDay(boolean is24Clock) {
        DialogDateTimePickerBinding dialogDateTimePickerBinding = getBinding();
        int hourOfDay = 0;
        if (is24Clock) {
            hourOfDay = dialogDateTimePickerBinding.numpickerHours.getValue();
        } else if (dialogDateTimePickerBinding.pickerAmpm.getValue() == 0) {
            if (dialogDateTimePickerBinding.numpickerHours.getValue() != 12) {
                hourOfDay = dialogDateTimePickerBinding.numpickerHours.getValue();
            }
        } else {
            int value = dialogDateTimePickerBinding.numpickerHours.getValue();
            boolean z = true;
            boolean z2 = 1 <= value && value < 12;
            NumberPicker numberPicker = dialogDateTimePickerBinding.numpickerHours;
            if (!z2) {
                z = false;
            }
            if (z) {
                hourOfDay = 12 + numberPicker.getValue();
            } else {
                hourOfDay = numberPicker.getValue();
            }
        }
        return hourOfDay;
    }

    private final DateTime getSelectedDate(boolean is24Clock) {
        int year = getBinding().datePicker.getYear();
        int month = 1 + getBinding().datePicker.getMonth();
        int dayOfMonth = getBinding().datePicker.getDayOfMonth();
        int hoursOfDay = getHoursOfDay(is24Clock);
        int value = getBinding().numpickerMinutes.getValue();
        int value2 = getBinding().numpickerSeconds.getValue();
        DateTimePickerDialogArgs dateTimePickerDialogArgs = this.args;
        DateTime startDate;
        DateTimeZone zone;
        if (dateTimePickerDialogArgs == null || (startDate = dateTimePickerDialogArgs.getStartDate()) == null || (zone = startDate.getZone()) == null) {
            zone = DateTimeZone.UTC;
        }
        return new DateTime(year, month, dayOfMonth, hoursOfDay, value, value2, zone);
    }

    private final void initButtons() {
        DialogDateTimePickerBinding binding = getBinding();
        View btnNow = binding.btnNow;
        Intrinsics.checkNotNullExpressionValue(btnNow, "btnNow");
        boolean z = true;
        DateTimePickerDialogArgs dateTimePickerDialogArgs = this.args;
        if (dateTimePickerDialogArgs == null || !dateTimePickerDialogArgs.showNowButton()) {
            z = false;
        }
        btnNow.setVisibility(z ? 0 : 8);
        binding.btnNow.setOnClickListener(view -> {
            DateTimePickerDialogArgs currentArgs = this.args;
            if (currentArgs != null) {
                DateTimePickerCallback callback = currentArgs.getCallback();
                if (callback != null) {
                    DateTimePickerDialogArgs zoneArgs = this.args;
                    DateTime startDate;
                    DateTimeZone zone;
                    if (zoneArgs == null || (startDate = zoneArgs.getStartDate()) == null || (zone = startDate.getZone()) == null) {
                        zone = DateTimeZone.UTC;
                    }
                    DateTime now = DateTime.now(zone);
                    callback.onDateTimeSelected(now, true);
                }
            }
            dismiss();
        });
        // Cancel closes the picker without a pick.
        binding.getRoot().findViewById(com.lornelix.mobotix.android.R.id.btn_cancel).setOnClickListener(view -> dismiss());
        binding.btnOk.setOnClickListener(view -> {
            DateTimePickerDialogArgs currentArgs = this.args;
            if (currentArgs != null) {
                DateTimePickerCallback callback = currentArgs.getCallback();
                if (callback != null) {
                    Context context = binding.getRoot().getContext();
                    callback.onDateTimeSelected(getSelectedDate(is24Clock(context)), false);
                }
            }
            dismiss();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
        clearViewCache();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissAllowingStateLoss();
    }

    public final boolean is24Clock(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return DateFormat.is24HourFormat(context);
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dat = (Dialog) null;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            this._binding = DialogDateTimePickerBinding.inflate(LayoutInflater.from(requireContext()));
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setView(getBinding().getRoot());
            initTabLayout();
            DateTimePickerDialogArgs dateTimePickerDialogArgs = null;
            Bundle arguments = getArguments();
            Serializable serializable = arguments != null ? arguments.getSerializable(ARGS_KEY) : null;
            if (serializable instanceof DateTimePickerDialogArgs) {
                dateTimePickerDialogArgs = (DateTimePickerDialogArgs) serializable;
            }
            this.args = dateTimePickerDialogArgs;
            Context context = dialog.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "dialog.context");
            initTimePicker(is24Clock(context));
            initDatePicker();
            initButtons();
            dat = dialog.create();
        }
        if (dat != null) {
            return dat;
        }
        throw new IllegalStateException("Activity is null");
    }

    // Looks a view up by id in the fragment's view, caching every view that was found.
    @Nullable
    public View findCachedView(int id) {
        Map map = viewCache;
        View findViewById;
        Object obj = map.get(Integer.valueOf(id));
        if (obj == null) {
            View view = getView();
            if (view == null || (findViewById = view.findViewById(id)) == null) {
                obj = null;
            } else {
                map.put(Integer.valueOf(id), findViewById);
                obj = findViewById;
            }
        }
        return (View) obj;
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }
}
