/*
 * Shows a fixed list of six background choices. Each row paints its background from
 * IconData.getHomeBg(position) and marks the row whose position equals selectIndex with the select
 * image. Clicks only report the position through onItemClickListener. The adapter never changes
 * selectIndex itself, so the owner must set it and refresh the list for the marker to move.
 */
package com.raldador.ttwd.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldador.ttwd.R
import com.raldador.ttwd.databinding.TtwdItemTab2BgBinding
import com.raldador.ttwd.utils.IconData
import com.raldador.ttwd.utils.OnItemClickListener

class BgAdapter : RecyclerView.Adapter<BgAdapter.BgViewHolder>() {

    var onItemClickListener: OnItemClickListener? = null

    /**
     * Position of the marked row; values outside 0..5 leave every row unmarked.
     */
    var selectIndex = 0

    class BgViewHolder(binding2: TtwdItemTab2BgBinding) : RecyclerView.ViewHolder(binding2.root) {
        var binding = binding2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BgViewHolder {
        val binding = TtwdItemTab2BgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BgViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return 6
    }

    override fun onBindViewHolder(holder: BgViewHolder, position: Int) {
        if (selectIndex == position) {
            holder.binding.iv.setImageResource(R.mipmap.ttwd_ic_bg_select)
        } else {
            holder.binding.iv.setImageResource(R.mipmap.ttwd_ic_bg_unselect)
        }

        holder.binding.bgView.setBackgroundResource(IconData.getHomeBg(position))

        holder.binding.ll.setOnClickListener {
            onItemClickListener?.onClick(position)
        }
    }
}
