/*
 * Lists all stored events and reloads the list whenever an edit screen reports a change. It
 * registers with the default EventBus as soon as its views are set up. Each of the three
 * subscriber methods ignores its payload and asks the view model to reload everything, and the
 * observed list then replaces the adapter's data and toggles the empty view. Registration is
 * undone in finish or, if finish never runs, in onDestroy.
 */
package com.raldador.ttwd.ui.tabmain.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldador.ttwd.BR
import com.raldador.ttwd.R
import com.raldador.ttwd.app.AppViewModelFactory
import com.raldador.ttwd.databinding.TtwdActivityEventListBinding
import com.raldador.ttwd.entity.ChangeEventBean
import com.raldador.ttwd.entity.DeleteEvent
import com.raldador.ttwd.entity.EventBean
import com.raldador.ttwd.ui.adapter.EventAdapter
import me.goldze.mvvmhabit.base.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class EventListActivity : BaseActivity<TtwdActivityEventListBinding, EventListViewModel>() {
    companion object {

        fun start(context: Context) {
            val intent = Intent(context, EventListActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.ttwd_activity_event_list
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): EventListViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProviders.of(this, factory).get(EventListViewModel::class.java)
    }

    /**
     * EditEventActivity posts this after an existing event is saved. Like the two handlers below,
     * it reloads the full list rather than patching one item.
     */
    @Subscribe
    fun changeEvent(changeEventBean: ChangeEventBean) {
        viewModel.getAllList()
    }
    /**
     * EditEventActivity posts this after a successful delete.
     */
    @Subscribe
    fun deleteEvent(deleteEvent: DeleteEvent) {
        viewModel.getAllList()
    }
    /**
     * Receives a bare EventBean, which EditEventActivity posts only after creating a new event.
     */
    @Subscribe
    fun addEvent(eventBean: EventBean) {
        viewModel.getAllList()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Paired with unregister in finish(), or in onDestroy when the activity goes without
        // finishing, so messages arrive while an edit screen sits on top.
        EventBus.getDefault().register(this)
        binding.rv.layoutManager = LinearLayoutManager(this)
        val adapter = EventAdapter()
        binding.rv.adapter = adapter
        // Attached before the first getAllList call below. Each reload also switches the
        // empty-state view.
        viewModel.allList.observe(this, { list ->
            adapter.list = list
            adapter.notifyDataSetChanged()
            if (list.isEmpty()) {
                binding.llEmpty.visibility = View.VISIBLE
            } else {
                binding.llEmpty.visibility = View.GONE
            }
        })
        binding.tvBack.setOnClickListener {
            finish()
        }
        // Initial load; the observer above is already attached, so the first result fills the
        // adapter.
        viewModel.getAllList()
    }

    override fun finish() {
        EventBus.getDefault().unregister(this)
        super.finish()
    }

    /**
     * The isRegistered check keeps this from unregistering a second time after finish already did
     * so.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }
}
