/*
 * Shows a month calendar with event days marked and, below it, the events of the selected day. The
 * date field holds the selected day as year-month-day text. Picking a cell rewrites it and reloads
 * that day's list, while viewModel.allList supplies every event so all days with events get
 * marked. EventBus notices of an added, changed or deleted event reload both lists. Registration
 * happens in onViewCreated and is undone in onDestroyView, so the handlers fire only while the
 * view exists.
 */
package com.raldador.ttwd.ui.tabmain.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldador.ttwd.BR
import com.raldador.ttwd.R
import com.raldador.ttwd.app.AppViewModelFactory
import com.raldador.ttwd.databinding.TtwdFragmentTab3Binding
import com.raldador.ttwd.entity.ChangeEventBean
import com.raldador.ttwd.entity.DeleteEvent
import com.raldador.ttwd.entity.EventBean
import com.raldador.ttwd.ui.adapter.EventAdapter
import com.raldador.ttwd.ui.tabmain.activity.EditEventActivity
import com.raldador.ttwd.ui.tabmain.activity.EventListActivity
import com.raldador.ttwd.utils.TimeUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import me.goldze.mvvmhabit.base.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class Tab3Fragment : BaseFragment<TtwdFragmentTab3Binding, Tab3ViewModel>() {

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.ttwd_fragment_tab3
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): Tab3ViewModel {
        //使用自定义的ViewModelFactory来创建ViewModel
        val factory =
            AppViewModelFactory.getInstance(activity!!.application)
        return ViewModelProviders.of(this, factory).get(Tab3ViewModel::class.java)
    }

    companion object {
        var list: ArrayList<Calendar> = ArrayList()
    }
    /**
     * Starts at today. The day-list reloads, both editor launches and every EventBus refresh use
     * this value.
     */
    var date: String = TimeUtils.getTodayFormatted()

    /**
     * No thread mode is given, so EventBus calls these handlers on the thread that posted the
     * event.
     */
    @Subscribe
    fun changeEvent(changeEventBean: ChangeEventBean){
        viewModel.getList(date)
        viewModel.getAllList()
    }

    @Subscribe
    fun deleteEvent(deleteEvent: DeleteEvent){
        viewModel.getList(date)
        viewModel.getAllList()
    }

    @Subscribe
    fun addEvent(eventBean: EventBean){
        viewModel.getList(date)
        viewModel.getAllList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBus.getDefault().register(this)


        binding.rv.layoutManager = LinearLayoutManager(requireContext())

        val adapter = EventAdapter()
        binding.rv.adapter = adapter

        // Marks the days of the loaded events and fills the list. This observer adds marks without
        // clearing them, so older marks stay until the allList observer clears them.
        viewModel.list.observe(this, Observer {
            val map = HashMap<String, Calendar>()
            it.forEach {
                val split = it.date?.split("-")
                // Dates that don't split into exactly three parts are skipped. A part that isn't
                // an integer makes toInt throw.
                if (split?.size == 3) {
                    val calendar =
                        Calendar().apply {
                            year = split[0].toInt()
                            month = split[1].toInt()
                            day = split[2].toInt()
                        }
                    // Keying by the Calendar's string form merges several events on the same day
                    // into one mark.
                    val key = calendar.toString()
                    map[key] = calendar
                }
            }
            // The empty view follows the map rather than the list, so a list whose dates were all
            // skipped still shows it.
            if (map.isEmpty()) {
                binding.llEmpty.visibility = View.VISIBLE
            } else {
                binding.llEmpty.visibility = View.GONE
            }
            binding.calendarView.addSchemeDate(map)
            adapter.list = it
            adapter.notifyDataSetChanged()
        })

        viewModel.allList.observe(this, Observer {
            // Clearing first removes marks for events that no longer exist before every remaining
            // event day is marked again.
            binding.calendarView.clearSchemeDate()
            val map = HashMap<String, Calendar>()
            it.forEach {
                val split = it.date?.split("-")
                if (split?.size == 3) {
                    val calendar =
                        Calendar().apply {
                            year = split[0].toInt()
                            month = split[1].toInt()
                            day = split[2].toInt()
                        }
                    val key = calendar.toString()
                    map[key] = calendar
                }
            }
            binding.calendarView.addSchemeDate(map)
        })

        binding.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                if (calendar != null) {
                    // Pads month and day to two digits, so month 3 and day 7 become "03" and "07".
                    // This matches the year-month-day form that the observers split.
                    var month = if (calendar.month < 10) {
                        "0${calendar.month}"
                    } else {
                        calendar.month.toString()
                    }
                    var day = if (calendar.day < 10) {
                        "0${calendar.day}"
                    } else {
                        calendar.day.toString()
                    }
                    date = "${calendar.year}-${month}-${day}"

                    // Only the day list reloads here, so the calendar marks stay as they are.
                    viewModel.getList(date)
                }
            }

            override fun onCalendarOutOfRange(calendar: Calendar?) {
            }

        })

        // This button and ivStartRecord both open the editor for the currently selected day.
        binding.ivAdd.setOnClickListener {
            EditEventActivity.start(requireContext(),date)
        }

        binding.ivStartRecord.setOnClickListener {
            EditEventActivity.start(requireContext(),date)
        }

        binding.ivHistory.setOnClickListener {
            EventListActivity.start(requireContext())
        }

        // Loads the starting day's events and the full list once both observers are attached.
        viewModel.getList(date)
        viewModel.getAllList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
