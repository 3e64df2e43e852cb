/*
 * Shows event icons from IconData, with an overlay visible only on the row whose position equals
 * selectIndex. Both branches on model use the same event icon map and lookup, so model makes no
 * difference to the rows. A tap stores the position in selectIndex and then tells
 * onItemClickListener.
 */
package com.raldador.ttwd.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldador.ttwd.databinding.TtwdItemSelectBookIconBinding
import com.raldador.ttwd.utils.IconData
import com.raldador.ttwd.utils.OnItemClickListener

class SelectIconAdapter : RecyclerView.Adapter<SelectIconAdapter.SelectIconViewHolder>() {

    var selectIndex = 0
    var model = 0

    class SelectIconViewHolder(var binding: TtwdItemSelectBookIconBinding) :
            RecyclerView.ViewHolder(binding.root) {

    }

    var onItemClickListener: OnItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectIconViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SelectIconViewHolder(TtwdItemSelectBookIconBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int {
        // The row count is the size of the event icon map, so getEventIcon receives positions from
        // 0 up to that size minus one.
        if (model == 0) {
            return IconData.getEventIconMap().size
        } else {
            return IconData.getEventIconMap().size
        }

    }

    override fun onBindViewHolder(holder: SelectIconViewHolder, position: Int) {
        if (model == 0) {
            holder.binding.iv.setImageResource(IconData.getEventIcon(position))
        } else {
            holder.binding.iv.setImageResource(IconData.getEventIcon(position))

        }
        if (selectIndex == position) {
            holder.binding.rlSelect.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the overlay's space, so the row's layout does not
            // shift when its selection changes.
            holder.binding.rlSelect.visibility = View.INVISIBLE
        }
        holder.binding.rl.setOnClickListener {
            // selectIndex is set before the listener runs, so the listener can read the new value.
            // The overlays only move when the rows are rebound.
            selectIndex = position
            onItemClickListener?.onClick(position)
        }
    }
}
