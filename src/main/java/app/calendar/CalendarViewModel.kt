/*
 * View model for the calendar screen, built on LiveData pairs. Each mutable field is written by
 * one side, and a read-only property exposes the same object to the other. No copy is made, so
 * observers of the read-only view see every write.
 */
package app.calendar

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.teldetix.rentalcars.dataprovider.TimeModel

/**
 * State of the calendar screen. The binding writes click codes (1 back, 2 confirm) into clickEvent
 * and shows headerData and footerData; the activity writes the texts and the pick-up times.
 */
class CalendarViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val clickEvent = MutableLiveData<Int>()
    /**
     * Returns the same object as clickEvent on every read, so observing either one gives the same
     * values.
     */
    val selectedDates: LiveData<Int> get() = clickEvent

    @JvmField val pickUpText = MutableLiveData<String>()
    @JvmField val dropOffText = MutableLiveData<String>()
    @JvmField val headerData: LiveData<String> = pickUpText
    @JvmField val footerData: LiveData<String> = dropOffText

    @JvmField val pickUpTimes = MutableLiveData<List<TimeModel>>()
    val selectedTime: LiveData<List<TimeModel>> get() = pickUpTimes

    /** The hours of a day as "12 AM", "1 AM" ... "11 PM". */
    fun timeOptions(): List<String> =
        (0..23).map { hour -> "${if (hour % 12 == 0) 12 else hour % 12} ${if (hour < 12) "AM" else "PM"}" }
}
