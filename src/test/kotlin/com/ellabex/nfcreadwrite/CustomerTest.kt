/*
 * Robolectric tests of the customer screens against a test backend shared by the whole class. A
 * test that stops the backend restarts it. Each test runs online with a session user set and
 * drives a form through its bindings. It checks the outcome in three places: the next started
 * activity, the latest toast, and what the backend stored for the organisation.
 */
package com.ellabex.nfcreadwrite

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.sylanor.nfc.R
import com.sylanor.nfc.databinding.ActivityAddDeviceBinding
import com.sylanor.nfc.databinding.ActivityAddNewCustomerBinding
import com.sylanor.nfc.databinding.ActivityCustomerSelectionBinding
import com.sylanor.nfc.databinding.DialogSearchableDropdownBinding
import com.sylanor.nfc.databinding.ListItemDeviceBinding
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CustomerTest {

    companion object {
        @JvmStatic @BeforeClass fun startServer() = Backend.start()
        @JvmStatic @AfterClass fun stopServer() = Backend.stop()
    }

    @Before
    fun signedIn() {
        setOnline(true)
        // The session username is static state that the screens under test put into their
        // requests, so it is set before each test.
        LoginActivity.session_username = "alice"
    }

    private fun addSerial(binding: ActivityAddNewCustomerBinding, serial: String) {
        (if (binding.btnAddMore.visibility == View.VISIBLE) binding.btnAddMore else binding.editTextDevice).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.editDeviceName)!!.setText(serial)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waiting for the dialog to close lets the form finish handling the serial before the next
        // step.
        waitUntil { !dialog.isShowing }
    }

    private fun serialRows(binding: ActivityAddNewCustomerBinding): List<ListItemDeviceBinding> =
        (0 until binding.deviceRecyclerView.childCount).map { ListItemDeviceBinding.bind(binding.deviceRecyclerView.getChildAt(it)) }

    @Test
    fun newCustomerWithItsSerialsIsSaved() {
        val activity = Robolectric.buildActivity(AddNewCustomerActivity::class.java).setup().get()
        val binding = ActivityAddNewCustomerBinding.bind(activity.contentRoot())
        binding.editAddorg.setText("Harbour Vets")
        binding.editAddcountry.setText("NZ")
        binding.editAddregion.setText("Otago")
        addSerial(binding, "SER-1")
        addSerial(binding, "SER-2")
        waitUntil { serialRows(binding).map { it.tvDeviceName.text.toString() } == listOf("SER-1", "SER-2") }

        // Deleting the first row removes SER-1, so the stored customer has to hold SER-2 alone.
        serialRows(binding)[0].btnDelete.performClick()
        waitUntil { serialRows(binding).map { it.tvDeviceName.text.toString() } == listOf("SER-2") }
        binding.btnsavedetails.performClick()

        waitUntil { activity.startedActivity() == CustomerSelectionActivity::class.java.name }
        assertEquals("Customer details added successfully", ShadowToast.getTextOfLatestToast())
        // The record is read back by organisation name; the country and region typed above are
        // expected under C and st.
        val saved = Backend.server.customer("Harbour Vets")
        assertEquals("NZ", saved["C"].asString)
        assertEquals("Otago", saved["st"].asString)
        assertEquals(listOf("SER-2"), saved["serial"].asJsonArray.map { it.asString })
    }

    @Test
    fun missingOrganisationOrSerialIsNotSent() {
        val activity = Robolectric.buildActivity(AddNewCustomerActivity::class.java).setup().get()
        val binding = ActivityAddNewCustomerBinding.bind(activity.contentRoot())
        // With every field empty, the organisation check is the one that reports.
        binding.btnsavedetails.performClick()
        assertEquals("Please enter Organisation name", binding.editAddorg.error)

        binding.editAddorg.setText("Quiet Vets")
        // A blank serial adds no row, so the device field stays visible and saving fails on the
        // serial next.
        addSerial(binding, "   ")
        assertEquals(View.VISIBLE, binding.editTextDevice.visibility)
        binding.btnsavedetails.performClick()
        assertEquals("Please enter Device Serial Number", binding.editTextDevice.error)

        addSerial(binding, "SER-9")
        assertEquals(View.GONE, binding.editTextDevice.visibility)
        waitUntil { serialRows(binding).size == 1 }
        // Deleting the only serial puts the form back in its starting layout; no toast and no
        // stored record show that nothing reached the backend.
        serialRows(binding)[0].btnDelete.performClick()
        assertEquals(View.VISIBLE, binding.editTextDevice.visibility)
        assertEquals(View.GONE, binding.deviceRecyclerView.visibility)
        assertEquals(View.GONE, binding.btnAddMore.visibility)
        assertNull(ShadowToast.getTextOfLatestToast())
        assertNull(Backend.server.customer("Quiet Vets"))
    }

    @Test
    fun addCustomerOpensTheNewCustomerForm() {
        val activity = Robolectric.buildActivity(CustomerSelectionActivity::class.java).setup().get()
        ActivityCustomerSelectionBinding.bind(activity.contentRoot()).btnAddCustomer.performClick()
        assertEquals(AddNewCustomerActivity::class.java.name, activity.startedActivity())
    }

    @Test
    fun existingCustomerIsChosenFromTheSearchableDropdown() {
        val activity = Robolectric.buildActivity(CustomerSelectionActivity::class.java).setup().get()
        ActivityCustomerSelectionBinding.bind(activity.contentRoot()).btnAddDeviceExistCustomer.performClick()
        // The dropdown opens only after the records reply arrives, so the test waits for it to
        // show.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dropdown = DialogSearchableDropdownBinding.bind(
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.searchView)!!.parent as View
        )
        val shown = { (0 until dropdown.listView.adapter.count).map { dropdown.listView.adapter.getItem(it).toString() } }
        // Organisations appear in the order in which the backend's records first name each of
        // them.
        assertEquals(listOf("Acme Vets", "Dublin Clinic"), shown())

        // Setting the query without submitting fires onQueryTextChange, and the match ignores
        // case, so dub finds Dublin Clinic.
        dropdown.searchView.setQuery("dub", false)
        assertEquals(listOf("Dublin Clinic"), shown())
        // Position 0 is the first item of the filtered list, so the extra carries the filtered
        // name and not the first organisation overall.
        shadowOf(dropdown.listView).performItemClick(0)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AddDeviceActivity::class.java.name, next.component!!.className)
        assertEquals("Dublin Clinic", next.getStringExtra("orgName"))
    }

    private fun openAddDevice(org: String): Pair<AddDeviceActivity, ActivityAddDeviceBinding> {
        // The organisation goes in the orgName extra, the key CustomerSelectionActivity also uses.
        val intent = Intent(RuntimeEnvironment.getApplication(), AddDeviceActivity::class.java).putExtra("orgName", org)
        val activity = Robolectric.buildActivity(AddDeviceActivity::class.java, intent).setup().get()
        return activity to ActivityAddDeviceBinding.bind(activity.contentRoot())
    }

    @Test
    fun deviceIsAddedToTheChosenOrganisation() {
        val (activity, binding) = openAddDevice("Dublin Clinic")
        assertEquals("Dublin Clinic", binding.editAddorgDev.text.toString())
        assertFalse(binding.editAddorgDev.isFocusable)
        assertEquals(Color.LTGRAY, (binding.editAddorgDev.background as ColorDrawable).color)
        assertEquals("System serial *", binding.addserialDev.text.toString())

        binding.btnsavedetailsDev.performClick()
        assertEquals("Please enter Device Serial Number", binding.editTextDeviceDev.error)

        binding.editTextDeviceDev.setText("SYS-900")
        binding.btnsavedetailsDev.performClick()
        waitUntil { activity.startedActivity() == CustomerSelectionActivity::class.java.name }
        // Only the last stored serial is checked, so the check passes when the new serial is
        // appended after the organisation's other serials.
        assertEquals("SYS-900", Backend.server.customer("Dublin Clinic")["serial"].asJsonArray.last().asString)
    }

    @Test
    fun saveWithTheServerUnreachableShowsTheFailure() {
        val failed = "Request failed. Customer details are not added. Try again after sometime"
        val customer = Robolectric.buildActivity(AddNewCustomerActivity::class.java).setup().get()
        val customerForm = ActivityAddNewCustomerBinding.bind(customer.contentRoot())
        customerForm.editAddorg.setText("Harbour Vets")
        addSerial(customerForm, "SER-1")
        val (_, deviceForm) = openAddDevice("Dublin Clinic")
        deviceForm.editTextDeviceDev.setText("SYS-902")
        // Both forms are filled while the backend runs. Stopping it just before saving makes each
        // save fail on the network, and finally restarts it for the later tests that share it.
        Backend.stop()
        try {
            customerForm.btnsavedetails.performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() == failed }
            // Both failures use the same text, so the toast is reset to stop the second wait from
            // passing on the first one.
            ShadowToast.reset()
            deviceForm.btnsavedetailsDev.performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() == failed }
        } finally {
            Backend.start()
        }
    }

    @Test
    fun deviceForAnUnknownOrganisationIsRefused() {
        // A device for an organisation the backend does not know gets the same failure toast as an
        // unreachable server.
        val (_, binding) = openAddDevice("Nowhere Ltd")
        binding.editTextDeviceDev.setText("SYS-901")
        binding.btnsavedetailsDev.performClick()
        waitUntil {
            ShadowToast.getTextOfLatestToast() == "Request failed. Customer details are not added. Try again after sometime"
        }
    }
}
