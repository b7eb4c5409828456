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

/**
 * Handles action codes: 2 saves the chosen dates and finishes, 1 goes back, and anything else is
 * ignored.
 */
public final class CalendarSelectionHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final CalendarActivity5 activity;

    public CalendarSelectionHandler(CalendarActivity5 calendarActivity5) {
        super(1);
        this.activity = calendarActivity5;
    }

    @Override
    public Unit invoke(Integer num) {
        invoke(num.intValue());
        return Unit.INSTANCE;
    }

    public void invoke(int i) {
        switch (i) {
            case 2:
                String str;
                // Missing dates fall back: the start to today, and the end to endDate, else
                // startDate, else twoDaysLater. A start with no end therefore gives equal strings.
                String format = this.activity.startDate != null ? this.activity.isoFormatter.format(this.activity.startDate) : this.activity.isoFormatter.format(this.activity.today);
                if (this.activity.endDate != null) {
                    str = this.activity.isoFormatter.format(this.activity.endDate);
                } else if (this.activity.startDate != null) {
                    str = this.activity.isoFormatter.format(this.activity.startDate);
                } else {
                    str = this.activity.isoFormatter.format(this.activity.twoDaysLater);
                }
                // Equal pick-up and drop-off dates are rejected with a toast, and nothing is
                // saved.
                if (Intrinsics.areEqual(format, str)) {
                    Toast.makeText(this.activity, this.activity.getString(R.string.dropalert), 0).show();
                    return;
                }
                CalendarBinding calendarBinding = this.activity.binding;
                String obj = calendarBinding.secondSpinner.getSelectedItem().toString();
                String replaceSuffix = obj.replace(obj.endsWith(" AM") ? " AM" : " PM", obj.endsWith(" AM") ? "am" : "pm");
                CalendarBinding calendarBinding2 = this.activity.binding;
                String obj2 = calendarBinding2.firstSpinner.getSelectedItem().toString();
                String replaceSuffix2 = obj2.replace(obj2.endsWith(" AM") ? " AM" : " PM", obj2.endsWith(" AM") ? "am" : "pm");
                SelectedDateModel selectedDateModel = new SelectedDateModel(format, str, replaceSuffix, replaceSuffix2);
                String json = new Gson().toJson(selectedDateModel);
                // The model is stored as JSON under date_model and applied. Then the activity
                // finishes with result code 104.
                SharedPreferences.Editor editor = AppPrefs.editor;
                editor.putString("date_model", json);
                SharedPreferences.Editor editor2 = AppPrefs.editor;
                editor2.apply();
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
