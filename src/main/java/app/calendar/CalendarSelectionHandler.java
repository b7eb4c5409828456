/*
 * Handles calendar screen actions given as an integer: 2 confirms the selection, 1 goes back, and
 * other values are ignored. Confirming first builds ISO date strings with fallbacks and rejects an
 * equal start and end with a toast. It then converts both spinners' times and stores a
 * SelectedDateModel as JSON under "date_model". Finally it finishes the activity with result code
 * 104.
 */
package app.calendar;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.binding.CalendarBinding;
import app.rental.AppPrefs;

import com.google.gson.Gson;
import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.SelectedDateModel;
import com.teldetix.rentalcars.ui.calendar.CalendarActivity5;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CalendarSelectionHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final CalendarActivity5 activity;

    public CalendarSelectionHandler(CalendarActivity5 activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer num) {
        // Entry point for Kotlin callers; unboxing a null argument throws NullPointerException.
        invoke(num.intValue());
        return Unit.INSTANCE;
    }

    public void invoke(int i) {
        switch (i) {
            case 2:
                String endDate;
                // A missing start falls back to today, and a missing end falls back to the start,
                // or to twoDaysLater when neither is set. So a lone start yields equal strings and
                // is rejected below.
                String startDate = this.activity.startDate != null ? this.activity.isoFormatter.format(this.activity.startDate) : this.activity.isoFormatter.format(this.activity.today);
                if (this.activity.endDate != null) {
                    endDate = this.activity.isoFormatter.format(this.activity.endDate);
                } else if (this.activity.startDate != null) {
                    endDate = this.activity.isoFormatter.format(this.activity.startDate);
                } else {
                    endDate = this.activity.isoFormatter.format(this.activity.twoDaysLater);
                }
                if (Intrinsics.areEqual(startDate, endDate)) {
                    Toast.makeText(this.activity, this.activity.getString(R.string.dropalert), Toast.LENGTH_SHORT).show();
                    return;
                }
                CalendarBinding calendarBinding = this.activity.binding;
                // secondSpinner gives the start time and firstSpinner the end time. A suffix like
                // " AM" becomes "am", so "10:30 AM" turns into "10:30am".
                String startTimeText = calendarBinding.secondSpinner.getSelectedItem().toString();
                String startTime = startTimeText.replace(startTimeText.endsWith(" AM") ? " AM" : " PM", startTimeText.endsWith(" AM") ? "am" : "pm");
                String endTimeText = calendarBinding.firstSpinner.getSelectedItem().toString();
                String endTime = endTimeText.replace(endTimeText.endsWith(" AM") ? " AM" : " PM", endTimeText.endsWith(" AM") ? "am" : "pm");
                SelectedDateModel selectedDateModel = new SelectedDateModel(startDate, endDate, startTime, endTime);
                String json = new Gson().toJson(selectedDateModel);
                SharedPreferences.Editor editor = AppPrefs.editor;
                editor.putString("date_model", json);
                editor.apply();
                this.activity.setResult(104, new Intent());
                this.activity.finish();
                return;
            case 1:
                this.activity.onBackPressed();
                return;
            default:
                return;
        }
    }
}
