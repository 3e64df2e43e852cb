/*
 * Displays a plain list of LifeSuggestion entries, binding each entry's title, description and
 * image resource to one row, with no click handling.
 */
package com.raldador.ttwd.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldador.ttwd.databinding.TtwdItemLifeBinding
import com.raldador.ttwd.entity.LifeSuggestion

class LifeAdapter : RecyclerView.Adapter<LifeAdapter.LifeViewHolder>() {

    /**
     * The row count follows this list's size. Replacing or changing the list does not refresh the
     * view on its own, so the caller must notify the adapter afterwards.
     */
    var list = arrayListOf<LifeSuggestion>()

    class LifeViewHolder(var binding: TtwdItemLifeBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return LifeViewHolder(TtwdItemLifeBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: LifeViewHolder, position: Int) {
        val data = list[position]
        holder.binding.tvDesc.text = data.desc
        holder.binding.tvTitle.text = data.title
        holder.binding.iv.setImageResource(data.imgRes)
    }
}
