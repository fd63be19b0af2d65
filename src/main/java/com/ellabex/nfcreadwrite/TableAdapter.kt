/*
 * Binds TableItem values into RecyclerView rows built from item_table_row. Each holder looks up
 * its nine column views once, and binding copies the item's nine strings into them. The row at
 * position 0 gets the header colour and every other row gets white.
 */
package com.ellabex.nfcreadwrite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.sylanor.nfc.R

/**
 * Shows each TableItem as one nine-column row. The adapter keeps a copy of the list as it is when
 * made, since the list is changed on other threads, so later changes need a new adapter.
 */
class TableAdapter(tableItems: List<TableItem>) : RecyclerView.Adapter<TableAdapter.TableViewHolder>() {
    private val tableItems = ArrayList(tableItems)

    inner class TableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // These ids must exist in item_table_row, or findViewById fails when the holder is
        // created.
        val tableRow: TableRow = itemView.findViewById(R.id.tableRow)
        val column1: TextView = itemView.findViewById(R.id.column1)
        val column2: TextView = itemView.findViewById(R.id.column2)
        val column3: TextView = itemView.findViewById(R.id.column3)
        val column4: TextView = itemView.findViewById(R.id.column4)
        val column5: TextView = itemView.findViewById(R.id.column5)
        val column6: TextView = itemView.findViewById(R.id.column6)
        val column7: TextView = itemView.findViewById(R.id.column7)
        val column8: TextView = itemView.findViewById(R.id.column8)
        val column9: TextView = itemView.findViewById(R.id.column9)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_table_row, parent, false)
        return TableViewHolder(view)
    }

    override fun onBindViewHolder(holder: TableViewHolder, position: Int) {
        val item = tableItems[position]
        holder.column1.text = item.column1
        holder.column2.text = item.column2
        holder.column3.text = item.column3
        holder.column4.text = item.column4
        holder.column5.text = item.column5
        holder.column6.text = item.column6
        holder.column7.text = item.column7
        holder.column8.text = item.column8
        holder.column9.text = item.column9

        // Position 0 is the header row that RecordCallback inserts first, so it gets the turquoise
        // colour.
        if (position == 0) {
            holder.tableRow.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.torquoise))

        } else {
            // White must be set explicitly because holders are reused; a holder that last showed
            // the header would otherwise keep its turquoise background on a data row.
            holder.tableRow.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    android.R.color.white
                )
            )
        }
    }

    /**
     * The count comes from the copied list, so rows added to the source list after this adapter
     * was made are not counted.
     */
    override fun getItemCount(): Int {
        return tableItems.size
    }
}
