package com.ellabex.nfcreadwrite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sylanor.nfc.databinding.ListItemDeviceBinding

/**
 * Lists the serial numbers of a new customer, each with a delete button. Deleting works on the
 * given list itself; onEmpty runs when the last serial is deleted.
 */
class DeviceAdapter(
    private val deviceList: MutableList<String>,
    private val onEmpty: () -> Unit
) : RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder>() {

    class DeviceViewHolder(val binding: ListItemDeviceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val binding = ListItemDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        holder.binding.tvDeviceName.text = deviceList[position]
        holder.binding.btnDelete.setOnClickListener {
            // The row's current position, which moves up as rows above it are deleted.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                deviceList.removeAt(index)
                notifyItemRemoved(index)
                if (deviceList.isEmpty()) {
                    onEmpty()
                }
            }
        }
    }

    override fun getItemCount(): Int = deviceList.size
}
