package app.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldetix.rentalcars.R
import com.teldetix.rentalcars.dataprovider.TimeModel
import com.teldetix.rentalcars.ui.calendar.CalendarActivity5

class TimeListAdapter(context: CalendarActivity5, times: List<TimeModel>) : BaseAdapter() {
    private val context: Context
    private val inflater: LayoutInflater
    private val times: List<TimeModel>

    init {
        this.context = context
        this.times = times
        inflater =
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }


    override fun getCount(): Int {
        return times.size
    }

    override fun getItem(pos: Int): Any {
        return times[pos]
    }

    /**
     * The position doubles as the id, so ids change whenever rows shift in the times list.
     */
    override fun getItemId(pos: Int): Long {
        return pos.toLong()
        //just return 0 if your list items do not have an Id variable.
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val s: TimeModel = times[position]
        val holder: ItemHolder
        val v: View

        //Check to see if the View is null and needs to be inflated.
        //If it's null then inflate it and set up the view holder.
        //If the view is not null we simply use the tag to get the view holder
        //and retrieving the references to the views.

        //Check to see if the View is null and needs to be inflated.
        //If it's null then inflate it and set up the view holder.
        //If the view is not null we simply use the tag to get the view holder
        //and retrieving the references to the views.
        if (convertView == null) {
            // attachToRoot is false because the list adds the returned row itself.
            v = inflater.inflate(R.layout.spinner_item, parent, false)
            holder = ItemHolder(v)
            v.tag = holder
        } else {
            v = convertView
            // A recycled convertView was inflated earlier by this method, so its tag already holds
            // the ItemHolder.
            holder = v.tag as ItemHolder
        }

        //Update the view by setting the data held by the view holder.

        //Update the view by setting the data held by the view holder.
        holder.mLabelName.text = s.time

        // Recycled rows may come from a disabled position, so both branches must set the enabled
        // state and colour, or stale styling would carry over.
        if (!isEnabled(position)) {
            v.isEnabled = false
            holder.mLabelName.setTextColor( ContextCompat.getColor(context,R.color.grey_past))
        } else {
            v.isEnabled = true
            holder.mLabelName.setTextColor( ContextCompat.getColor(context,R.color.btn_color))
        }

        return v
    }

    /**
     * Overriding isEnabled makes the list skip clicks on rows whose TimeModel is disabled, besides
     * greying them in getView.
     */
    override fun isEnabled(position: Int): Boolean {
        return times[position].isEnabled
    }

    class ItemHolder constructor(v: View) {
        val mLabelName: TextView = v.findViewById<View>(R.id.text1) as TextView
    }
}
