/*
 * Lists CityAndCodeBean rows by pname and marks the row whose pname equals currentCity with
 * cvCurrent, while every other row shows cvSet. Tapping a row makes that row current itself,
 * redraws the whole list, then reports the position. The listener therefore sees currentCity
 * already updated when it runs.
 */
package com.raldador.ttwd.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldador.ttwd.databinding.TtwdItemCityBinding
import com.raldador.ttwd.entity.CityAndCodeBean
import com.raldador.ttwd.utils.OnItemClickListener

class CityAdapter : RecyclerView.Adapter<CityAdapter.CityViewHolder>() {

    var onItemClickListener: OnItemClickListener? = null

    var list = arrayListOf<CityAndCodeBean>()

    /**
     * Compared with each pname by equality, so several rows sharing the same pname are all marked
     * current.
     */
    var currentCity = ""

    class CityViewHolder(binding2: TtwdItemCityBinding) : RecyclerView.ViewHolder(binding2.root) {
        var binding = binding2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val binding = TtwdItemCityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CityViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        val bean = list[position]
        holder.binding.tvCityName.text = bean.pname

        holder.binding.cvSet.visibility = View.GONE
        holder.binding.cvCurrent.visibility = View.GONE

        if (bean.pname == currentCity) {
            holder.binding.cvSet.visibility = View.GONE
            holder.binding.cvCurrent.visibility = View.VISIBLE
        } else {
            holder.binding.cvSet.visibility = View.VISIBLE
            holder.binding.cvCurrent.visibility = View.GONE
        }

        holder.binding.rl.setOnClickListener {
            currentCity = bean.pname
            // A full refresh is needed because the previously current row, wherever it sits, must
            // switch back to cvSet.
            notifyDataSetChanged()
            onItemClickListener?.onClick(position)
        }
    }
}
