/*
 * Sets up the rental date picker screen. It binds the layout to a CalendarViewModel, restores the
 * saved pick-up and drop-off dates from the JSON stored under "date_model", and shows months from
 * the current one to a year later. The selection and time observers and the day binder are each
 * given this activity, so they can reach its public startDate and endDate fields. refreshDateTexts
 * turns those dates into "MMM d" labels and rebuilds the pick-up time list, disabling slots that
 * are too soon when pick-up is today.
 */
package com.teldetix.rentalcars.ui.calendar

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.app.AppCompatActivity as BaseActivity
import app.binding.CalendarBinding
import app.calendar.CalendarDayAdapter
import app.calendar.CalendarSelectionHandler
import app.calendar.CalendarViewModel
import app.calendar.CalendarViewModelFactory
import app.calendar.TimeListHandler
import com.teldetix.rentalcars.R
import com.teldetix.rentalcars.dataprovider.SelectedDateModel
import com.teldetix.rentalcars.dataprovider.TimeModel
import header.MonthHeaderBinder
import app.json.JsonParser as JsonHelper
import app.logging.AppLogger
import app.rental.AppPrefs
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarActivity5 : BaseActivity() {

  companion object {
    const val DEFAULT_INDEX = 0
  }

  lateinit var binding: CalendarBinding
  lateinit var viewModel: CalendarViewModel

  /**
   * These are fixed when the activity is created. They serve as label fallbacks when startDate or
   * endDate is null.
   */
  @JvmField val today = LocalDate.now()
  @JvmField val twoDaysLater = LocalDate.now().plusDays(2)

  /**
   * The defaults are today and two days later. onCreate replaces either one with a saved value
   * when one is present.
   */
  @JvmField var startDate: LocalDate? = LocalDate.now()
  @JvmField var endDate: LocalDate? = LocalDate.now().plusDays(2)

  val displayFormatter = DateTimeFormatter.ofPattern("MMM d")
  @JvmField val isoFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

  /**
   * lazy defers getDrawable until first access, when the activity already has a context.
   */
  @JvmField val pickUpBackground = lazy { ContextCompat.getDrawable(this, R.drawable.cal_selected_bg) as GradientDrawable }
  @JvmField val dropOffBackground = lazy { ContextCompat.getDrawable(this, R.drawable.cal_selected_bg) as GradientDrawable }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window.statusBarColor = ContextCompat.getColor(this, R.color.bgcolor)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_calendar)

    viewModel = ViewModelProvider(this, CalendarViewModelFactory(application))
      .get(CalendarViewModel::class.java)
      .apply {
        binding.calendarState = this
      }

    binding.lifecycleOwner = this

    viewModel.selectedDates.observe(this, CalendarSelectionHandler(this))

    //observe time clicks
    viewModel.selectedTime.observe(this, TimeListHandler(this))


    val timeOptions = viewModel.timeOptions()
    val adapter = ArrayAdapter(this, R.layout.spinner_item, timeOptions)
    binding.firstSpinner.setAdapter(adapter)

    val jsonString: String = AppPrefs.sharedPref.getString("date_model", "") ?: ""

    // An empty or missing preference leaves the model null, so both dates keep their defaults.
    val selectedDateModel: SelectedDateModel? = if (jsonString != ""){
      JsonHelper.fromJson(jsonString, SelectedDateModel::class.java)
    } else {
      null
    }

    val dateString = selectedDateModel?.startDate
    val endDateString = selectedDateModel?.endDate

    // Dates are in yyyy-MM-dd form. With no saved model the defaults above stay.
    if (dateString != null) startDate = LocalDate.parse(dateString, isoFormatter)
    if (endDateString != null) endDate = LocalDate.parse(endDateString, isoFormatter)

    val firstDayOfWeek = WeekFields.of(Locale.ENGLISH).firstDayOfWeek
    val daysOfWeek = DayOfWeek.values()
    // Rotates the week so it starts on the locale's first day. With SUNDAY (ordinal 6), the slices
    // are [SUNDAY] + [MONDAY..SATURDAY]. Only the first element is used, as the calendar's first
    // day of the week.
    val adjustedDaysOfWeek = if (firstDayOfWeek == DayOfWeek.MONDAY) {
      daysOfWeek
    } else {
      daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last) + daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
    }

    val currentMonth = YearMonth.now()
    // The visible range runs from the current month to the same month a year later.
    val oneYearFromNow = currentMonth.plusMonths(12)
    binding.calendarView.setup(currentMonth, oneYearFromNow, adjustedDaysOfWeek.first())
    binding.calendarView.scrollToMonth(currentMonth)

    binding.calendarView.dayBinder = CalendarDayAdapter(this)
    binding.calendarView.monthHeaderBinder = MonthHeaderBinder()

    // Labels and time slots are filled once here, from the restored or default dates.
    refreshDateTexts()
  }

  fun refreshDateTexts() {
    /*PICKUP TEXT*/

    val pickUpText = if (startDate != null) {
      var dateText = displayFormatter.format(startDate!!)

      // The text is parsed and reformatted with the same pattern. If parsing fails, the
      // formatter's own output is kept.
      dateText = try {
        val inputFormat = SimpleDateFormat("MMM d", Locale.getDefault())
        val outputFormat = SimpleDateFormat("MMM d", Locale.getDefault())
        val date = inputFormat.parse(dateText)
        outputFormat.format(date)
      } catch (e: Exception) {
        e.printStackTrace()
        dateText
      }

      dateText

    } else {
      var dateText = displayFormatter.format(today)

      dateText = try {
        val inputFormat = SimpleDateFormat("MMM d", Locale.getDefault())
        val outputFormat = SimpleDateFormat("MMM d", Locale.getDefault())
        val date = inputFormat.parse(dateText)
        outputFormat.format(date)
      } catch (e: Exception) {
        e.printStackTrace()
        dateText
      }

      dateText
    }
    viewModel.pickUpText.value = pickUpText
    AppLogger.log("setUpPickUpTimes: $pickUpText")

    /*PICK UP TIMING LIST*/
    val currentTime = Calendar.getInstance()
    // Only the hour is used, so at 14:40 the current hour counts as 14.
    val currentHour = currentTime.get(Calendar.HOUR_OF_DAY)

    val currentDate = Date()
    val sdf = SimpleDateFormat("MMM d", Locale.getDefault())
    val currentDateString = sdf.format(currentDate)

    val updatedTimeList = viewModel.timeOptions().map { timeString ->
      TimeModel(timeString, true).apply {
        // Slots are restricted only when the pick-up label equals today's label. Both use "MMM d"
        // in the default locale, so the strings match when pick-up is today. On other days every
        // slot stays enabled.
        if (currentDateString == pickUpText) {
          val parts = timeString.split(" ")
          // Slots not in the form "<hour> <AM|PM>", or with a non-numeric hour, stay enabled.
          if (parts.size != 2) return@apply

          val hourString = parts[0].substringBefore(":").toIntOrNull() ?: return@apply
          val amPm = parts[1].trim()

          when {
            amPm.endsWith("AM") && hourString == 12 -> isEnabled = currentHour + 1 < 0
            // Converts the slot to a 24-hour value and requires it to be more than one hour ahead.
            // At 14:xx, "3:00 PM" gives 15 < 15 and is disabled, while "4:00 PM" gives 15 < 16 and
            // stays enabled. "12:00 PM" falls to the else branch and is compared against 12.
            amPm.endsWith("PM") && hourString < 12 -> isEnabled = currentHour + 1 < hourString + 12
            else -> isEnabled = currentHour + 1 < hourString
          }
        }
      }
    }

    viewModel.pickUpTimes.value = updatedTimeList

    // The drop-off label falls back to startDate and then to twoDaysLater, while the pick-up label
    // falls back to today.
    viewModel.dropOffText.value = if (endDate != null) {
      var dateText = displayFormatter.format(endDate!!)

      dateText = try {
        val inputFormat = SimpleDateFormat("MMM d", Locale.getDefault())
        val outputFormat = SimpleDateFormat("MMM d", Locale.getDefault())
        val date = inputFormat.parse(dateText)
        outputFormat.format(date)
      } catch (e: Exception) {
        e.printStackTrace()
        dateText
      }

      dateText

    } else if (startDate != null) {
      var dateText = displayFormatter.format(startDate!!)

      dateText = try {
        val inputFormat = SimpleDateFormat("MMM d", Locale.getDefault())
        val outputFormat = SimpleDateFormat("MMM d", Locale.getDefault())
        val date = inputFormat.parse(dateText)
        outputFormat.format(date)
      } catch (e: Exception) {
        e.printStackTrace()
        dateText
      }

      dateText

    } else {
      var dateText = displayFormatter.format(twoDaysLater)

      dateText = try {
        val inputFormat = SimpleDateFormat("MMM d", Locale.getDefault())
        val outputFormat = SimpleDateFormat("MMM d", Locale.getDefault())
        val date = inputFormat.parse(dateText)
        outputFormat.format(date)
      } catch (e: Exception) {
        e.printStackTrace()
        dateText
      }

      dateText
    }
  }
}
