/*
 * Shows a fixed set of five helper icons, each taken from IconData.getHelper with its position,
 * over a background that marks whether that position equals selectIndex. A tap only forwards the
 * position to onItemClickListener, so the caller must set selectIndex and have the rows rebound to
 * move the highlight.
 */
package com.raldador.ttwd.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldador.ttwd.R
import com.raldador.ttwd.databinding.TtwdItemTab2HelperBinding
import com.raldador.ttwd.utils.IconData
import com.raldador.ttwd.utils.OnItemClickListener

class HelperAdapter : RecyclerView.Adapter<HelperAdapter.HelperViewHolder>() {
    /**
     * Defaults to 0, so the first row shows as selected until the caller changes it.
     */
    var selectIndex = 0
    var onItemClickListener: OnItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelperViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return HelperViewHolder(TtwdItemTab2HelperBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int {
        // Because the count is fixed, IconData.getHelper is only called with positions 0 through
        // 4.
        return 5
    }

    override fun onBindViewHolder(holder: HelperViewHolder, position: Int) {
        if (selectIndex == position) {
            holder.binding.iv.setImageResource(R.mipmap.ttwd_ic_bg_select)
        } else {
            holder.binding.iv.setImageResource(R.mipmap.ttwd_ic_bg_unselect)
        }
        holder.binding.ivHelper.setImageResource(IconData.getHelper(position))
        holder.binding.ll.setOnClickListener {
            onItemClickListener?.onClick(position)
        }
    }

    class HelperViewHolder(var binding: TtwdItemTab2HelperBinding) :
        RecyclerView.ViewHolder(binding.root)
}
