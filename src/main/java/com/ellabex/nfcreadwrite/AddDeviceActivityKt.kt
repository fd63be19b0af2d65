/*
 * Holds the add-device screen's binding and views as top-level lateinit properties, which onCreate
 * must assign before any read or access throws.
 */
@file:JvmName("AddDeviceActivityKt")

package com.ellabex.nfcreadwrite

import android.widget.Button
import android.widget.EditText
import com.sylanor.nfc.databinding.ActivityAddDeviceBinding

// define global variables

lateinit var binding: ActivityAddDeviceBinding
lateinit var editTextDevice_dev: EditText
lateinit var edit_addorg_dev: EditText
lateinit var btnsavedetails_dev: Button
