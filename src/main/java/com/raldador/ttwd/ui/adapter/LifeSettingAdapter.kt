/*
 * Lists LifeSuggestion entries as toggles, where each row shows the title, the image and a select
 * or unselect background based on the entry's isSelect flag. A tap flips that flag in place inside
 * list, redraws only that row and then reports the position to onItemClickListener.
 */
package com.raldador.ttwd.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldador.ttwd.R
import com.raldador.ttwd.databinding.TtwdItemLifeSettingBinding
import com.raldador.ttwd.entity.LifeSuggestion
import com.raldador.ttwd.utils.OnItemClickListener

class LifeSettingAdapter : RecyclerView.Adapter<LifeSettingAdapter.LifeSettingViewHolder>() {

    var onItemClickListener: OnItemClickListener? = null
    var list = arrayListOf<LifeSuggestion>()

    class LifeSettingViewHolder(var binding: TtwdItemLifeSettingBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifeSettingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return LifeSettingViewHolder(TtwdItemLifeSettingBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: LifeSettingViewHolder, position: Int) {
        val data = list[position]
        if (data.isSelect) {
            holder.binding.ivSelect.setImageResource(R.mipmap.ttwd_ic_bg_select)
        } else {
            holder.binding.ivSelect.setImageResource(R.mipmap.ttwd_ic_bg_unselect)
        }
        holder.binding.rl.setOnClickListener {
            // The flip happens before the listener call, so the listener sees the new state. For
            // example, an entry at position 2 with isSelect false becomes true when tapped, row 2
            // rebinds with the select background, and then onClick(2) runs.
            list[position].isSelect = !list[position].isSelect
            notifyItemChanged(position)
            onItemClickListener?.onClick(position)
        }
        holder.binding.tvTitle.text = data.title
        holder.binding.iv.setImageResource(data.imgRes)
    }
}
