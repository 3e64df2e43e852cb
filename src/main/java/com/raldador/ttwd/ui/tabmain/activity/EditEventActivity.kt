/*
 * Shows a form for creating or editing one event, and the mode depends on whether a parcelable
 * bean arrives in the intent. Initial values are copied from that bean into the view model. After
 * that, text watchers, the icon grid and the date picker callback push each edit into the view
 * model's fields. The view model does the saving and deleting. This screen observes its two
 * LiveData results, posts a matching EventBus message so the list screen can refresh, shows a
 * toast and closes.
 */
package com.raldador.ttwd.ui.tabmain.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.raldador.ttwd.BR
import com.raldador.ttwd.R
import com.raldador.ttwd.app.AppViewModelFactory
import com.raldador.ttwd.databinding.TtwdActivityEditEventBinding
import com.raldador.ttwd.entity.ChangeEventBean
import com.raldador.ttwd.entity.DeleteEvent
import com.raldador.ttwd.entity.EventBean
import com.raldador.ttwd.ui.adapter.SelectIconAdapter
import com.raldador.ttwd.utils.DialogListener
import com.raldador.ttwd.utils.DialogUtils
import com.raldador.ttwd.utils.OnItemClickListener
import com.raldador.ttwd.utils.TimeUtils
import com.raldador.ttwd.utils.ToastUtil
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import me.goldze.mvvmhabit.base.BaseActivity
import org.greenrobot.eventbus.EventBus

class EditEventActivity : BaseActivity<TtwdActivityEditEventBinding, EditEventViewModel>(),
    OnDateSetListener {
    /**
     * Null means the screen creates a new event, and non-null means it edits this one. The same
     * test later decides which message is posted after saving.
     */
    var bean: EventBean? = null
    var date = ""

    companion object {
        /**
         * Callers pass bean only when editing; without it the intent has no "bean" extra and the
         * screen opens in create mode.
         */
        fun start(context: Context, date: String, bean: EventBean? = null) {
            val intent = Intent(context, EditEventActivity::class.java)
            if (bean != null) {
                intent.putExtra("bean", bean)
            }
            intent.putExtra("date", date)
            context.startActivity(intent)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.ttwd_activity_edit_event
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): EditEventViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProviders.of(this, factory).get(EditEventViewModel::class.java)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        bean = intent.getParcelableExtra("bean")
        date = intent.getStringExtra("date") ?: ""
        if (bean != null) {
            viewModel.title = bean?.title ?: ""
            viewModel.id = bean?.id
            viewModel.date.set(bean?.date)
            // Falls back to the first icon when the bean has none.
            viewModel.selectIconIndex = bean?.icon ?: 0
            viewModel.content = bean?.content ?: ""
            // Text is set before the watchers below are attached, so the view model fields were
            // already filled directly on the lines above.
            binding.editTitle.setText(bean?.title ?: "")
            binding.editContent.setText(bean?.content ?: "")
        } else {
            // Only an existing event can be deleted, so the delete row is hidden in create mode.
            binding.rlDelete.visibility = View.GONE
        }
        // This runs after the branch above, so the date from the intent replaces the bean's date
        // even when editing. An absent extra gives an empty string.
        viewModel.date.set(date)
        val now = System.currentTimeMillis()
        // The range spans 50 years of 365 days on each side of now. 50*365*24 is 438000, and
        // multiplying by 3600L switches the arithmetic to Long, giving 1,576,800,000,000 ms
        // without Int overflow.
        val mDialogYearMonthDay = TimePickerDialog.Builder()
            .setType(Type.YEAR_MONTH_DAY)
            .setThemeColor(Color.parseColor("#B186E4"))
            .setCallBack(this)
            .setMinMillseconds(now - 50 * 365 * 24 * 3600L * 1000)
            .setMaxMillseconds(now + 50 * 365 * 24 * 3600L * 1000)
            .setTitleStringId("目标日")
            .build()
        binding.clDate.setOnClickListener {
            // The same dialog instance is reused for every click, and the chosen value comes back
            // through onDateSet.
            mDialogYearMonthDay.show(
                supportFragmentManager,
                "year_month_day"
            )
        }
        binding.tvBack.setOnClickListener { finish() }
        binding.ivDelete.setOnClickListener {
            DialogUtils.showDialog(this, "确认删除该数据吗",
                object : DialogListener {
                    override fun onConfirmClick() {
                        // Runs only after the user confirms, and the outcome arrives through
                        // deleteResult below.
                        viewModel.deleteData()
                    }
                })
        }
        // Validation and the database write happen in the view model, and success is reported
        // through result.
        binding.ivSave.setOnClickListener { viewModel.saveData() }
        val adapter = SelectIconAdapter()
        adapter.model = 1
        binding.rv.layoutManager = GridLayoutManager(this@EditEventActivity, 6)
        binding.rv.adapter = adapter
        // Preselects the stored icon in the grid when editing; in create mode the adapter keeps
        // its own default.
        if (bean?.icon != null) {
            adapter.selectIndex = bean?.icon!!
        }
        adapter.onItemClickListener = (object : OnItemClickListener {
            override fun onClick(pos: Int) {
                // Only the view model's index is updated here, and saveData stores it as the icon;
                // the whole grid is then redrawn.
                viewModel.selectIconIndex = pos
                adapter.notifyDataSetChanged()
            }
        })
        viewModel.result.observe(this@EditEventActivity, { bean ->
            if (this@EditEventActivity.bean == null) {
                EventBus.getDefault().post(bean)
            } else {
                val changeEventBean = ChangeEventBean()
                changeEventBean.eventBean = bean
                EventBus.getDefault().post(changeEventBean)
            }
            ToastUtil.show(application, "保存成功")
            finish()
        })
        // The posted bean carries only the id set in deleteData.
        viewModel.deleteResult.observe(this@EditEventActivity, { bean ->
            val deleteEvent = DeleteEvent()
            deleteEvent.eventBean = bean
            EventBus.getDefault().post(deleteEvent)
            ToastUtil.show(application, "删除成功")
            finish()
        })
        binding.editTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Copies the full text after every change, which keeps the view model in step for
                // saveData.
                viewModel.title = binding.editTitle.text.toString()
            }
        })
        binding.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                viewModel.content = binding.editContent.text.toString()
            }
        })
    }

    override fun onDateSet(timePickerView: TimePickerDialog, millseconds: Long) {
        // This is the picker callback registered through setCallBack above. The picked time is
        // stored as a formatted date string, which saveData copies into the bean.
        viewModel.date.set(TimeUtils.formatMsToDateString(millseconds))
    }
}
