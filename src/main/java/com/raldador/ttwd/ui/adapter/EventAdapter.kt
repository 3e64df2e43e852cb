/*
 * Binds each EventBean in list to a row showing its icon, title, content and date, and opens
 * EditEventActivity when an event is tapped. The list is replaced or changed from outside, and the
 * adapter makes no notify calls of its own. Callers must therefore refresh it after changing list.
 */
package com.raldador.ttwd.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldador.ttwd.databinding.TtwdItemEventBinding
import com.raldador.ttwd.entity.EventBean
import com.raldador.ttwd.ui.tabmain.activity.EditEventActivity
import com.raldador.ttwd.utils.IconData

class EventAdapter : RecyclerView.Adapter<EventAdapter.EventViewHolder>() {

    var list = arrayListOf<EventBean>()

    class EventViewHolder(binding2: TtwdItemEventBinding) : RecyclerView.ViewHolder(binding2.root) {
        var binding = binding2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val binding = TtwdItemEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EventViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val bean = list[position]

        // A null icon clears ivTag, so a recycled row shows no other event's icon.
        bean.icon?.apply {
            // IconData turns the icon key into a drawable resource id.
            val eventIcon = IconData.getEventIcon(this)
            holder.binding.ivTag.setImageResource(eventIcon)
        } ?: holder.binding.ivTag.setImageDrawable(null)

        holder.binding.tvTitle.text = bean.title
        holder.binding.tvContent.text = bean.content
        holder.binding.tvDate.text = bean.date

        holder.binding.rl.setOnClickListener {
            // An event with a null date opens nothing, so the tap is ignored rather than starting
            // the editor without a date.
            val date = bean.date ?: return@setOnClickListener
            EditEventActivity.start(holder.binding.rl.context, date, bean)
        }
    }
}
