/*
 * Builds SearchViewModel with a real analytics client and its own TabPosEmitter. It checks the
 * default pick-up and drop-off the model saves to preferences on construction. It also checks that
 * selecting a tab emits a TabPos event and updates the selected index.
 */
package com.teldetix.rentalcars.ui.search

import app.analytics.AnalyticsClient
import app.rental.AppPrefs
import app.rental.TabPosEmitter
import com.teldetix.rentalcars.dataprovider.event_bus.MessageEvent
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val emitter = TabPosEmitter()
    private fun viewModel() = SearchViewModel(app, AnalyticsClient.getInstance(app), emitter)

    /** Pick-up two hours from now (rolling to the next day from 22:00), drop-off the day after at 12pm. */
    @Test
    fun defaultDates() {
        val pickUp = LocalDateTime.now().plusHours(2)
        viewModel()
        // Building the model alone writes the default dates.
        val saved = AppPrefs.Prefs.getDateModel()!!
        val hour = pickUp.hour
        assertEquals(pickUp.toLocalDate().toString(), saved.startDate)
        assertEquals(pickUp.toLocalDate().plusDays(1).toString(), saved.endDate)
        // This is the 12-hour form the model saves: hour 14 gives "2pm", hour 0 gives "12am", hour
        // 12 gives "12pm".
        assertEquals("${if (hour % 12 == 0) 12 else hour % 12}${if (hour < 12) "am" else "pm"}", saved.startTime)
        assertEquals("12pm", saved.endTime)
    }

    @Test
    fun tripTypeIsEmitted() = runBlocking {
        val model = viewModel()
        // Starts collecting the first event on another dispatcher, with a 5 s limit, before the
        // tab is selected.
        val event = async(Dispatchers.Default) { withTimeout(5000) { emitter.events.first() } }
        // Waits until that collector has subscribed, so the event cannot be emitted before anyone
        // is collecting.
        withTimeout(5000) { emitter.events.subscriptionCount.first { it > 0 } }
        model.selectTab(1)
        assertEquals(MessageEvent.TabPos(1), event.await())
        assertEquals(1, model.getSelectedTabIndex())
    }
}
