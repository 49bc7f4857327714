/*
 * Lists settings as rows, each a button that shows the setting's title and passes that
 * SettingModel to the callback when tapped. The list is fixed at construction, and rows are
 * inflated with the adapter's own context.
 */
package com.torsarex.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.torsarex.R
import com.torsarex.model.setting.SettingModel

class SettingsRowAdapter(private val context: Context, private val items: List<SettingModel>, private val callback: (SettingModel) -> Unit)
    : RecyclerView.Adapter<SettingsRowAdapter.ViewHolder>() {

    /**
     * Inner so that setData can read the adapter's items and callback.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun setData(position: Int){
            itemView.findViewById<AppCompatButton>(R.id.support_item_text).text = items[position].title
            // The listener captures the position at bind time; the list never changes, so it
            // always resolves to the model whose title is shown.
            itemView.findViewById<AppCompatButton>(R.id.support_item_text).setOnClickListener { callback(items.get(position)) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_settings_row, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(position)
    }
}
