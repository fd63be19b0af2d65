/*
 * Shows a packing list that arrives as a JSON-like text extra in a table of numbered rows.
 * onCreate reads the extra, capitalises whole-word yes and no, and picks one of two branches by a
 * literal marker in the text. The matching parse method flattens the item list into numbered keys
 * in the shared jsonParam object. onCreate then copies those keys into the row views, 11 rows for
 * the IQwave format and 12 for the Vetiqure format. The options menu shows the session user name
 * and offers a logout that opens the login screen, and the back button opens the menu screen after
 * the usual back handling.
 */
package com.ellabex.nfcreadwrite

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.sylanor.nfc.R
import com.sylanor.nfc.databinding.ActivityDisplayDockAuditBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class DisplayDockAuditActivity : AppCompatActivity() {

    /**
     * Set in onCreate before any view is touched; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityDisplayDockAuditBinding
    /**
     * The extra as received, or the text "null" when it is absent; it is used only as the input to
     * the yes/no replacement.
     */
    var raw_data: String = ""
    /**
     * The payload after the yes/no capitalisation; this text, not raw_data, decides the branch and
     * is handed to Gson.
     */
    var display_dock_audit: String = ""
    /**
     * Flat map from numbered keys such as productCode1 or addInfo12 to item fields, filled by
     * whichever parse method runs and read back in onCreate. Both parse methods write the same key
     * names, and onCreate calls at most one of them.
     */
    val jsonParam: JSONObject = JSONObject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDisplayDockAuditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // getStringExtra returns null when the extra is absent, which becomes the text "null", so
        // raw_data is never null and neither branch below matches in that case.
        raw_data = intent.getStringExtra("display_dock_audit") ?: "null"
        // Only the whole words "yes" and "no" are capitalised; the same letters inside a longer word
        // (for example "unknown") are left as they are.
        display_dock_audit = raw_data.replace(Regex("\\byes\\b"), "Yes").replace(Regex("\\bno\\b"), "No")
        // The logged text already carries the replacement, so a value written as 'no' shows as
        // 'No'; a key that is exactly the word yes or no is capitalised too.
        Log.i("TAG", "parseJson::::display_dock_audit: $display_dock_audit")


        // The marker is matched as literal text with single quotes and no space after the brace,
        // so a payload written with double quotes or extra spacing matches neither branch and the
        // rows keep their layout defaults. Because of the else-if, a text holding both markers is
        // shown as IQwave.
        if (display_dock_audit.contains("{'IQwave':")) {

            Log.i("TAG", "parseJson:::::::::::IQwave: ")
            binding.tableName.setText("IQwave Packing List")
            parseIQWaveJson(display_dock_audit)

            // This format fills only rows 1 to 11, so row 12 is hidden here; the Vetiqure branch
            // makes it visible again.
            binding.tableRow12.visibility = View.GONE

            // Reads come from a copy parsed from jsonParam's text, leaving jsonParam itself
            // untouched. getString throws JSONException for a missing key, so this branch needs at
            // least 11 parsed items; with exactly 11, productCode1 through addInfo11 all exist.
            // Items past the eleventh get keys but no row.
            val Obj: JSONObject = JSONObject(jsonParam.toString())
            binding.displayProductNumber1.setText(Obj.getString("productCode1"))
            binding.displayProductName1.setText(Obj.getString("productName1"))
            binding.displaySerialNumber1.setText(Obj.getString("serialNumber1"))
            binding.displayQuantity1.setText(Obj.getString("quantity1"))
            binding.displayAddInfo1.setText(Obj.getString("addInfo1"))

            binding.displayProductNumber2.setText(Obj.getString("productCode2"))
            binding.displayProductName2.setText(Obj.getString("productName2"))
            binding.displaySerialNumber2.setText(Obj.getString("serialNumber2"))
            binding.displayQuantity2.setText(Obj.getString("quantity2"))
            binding.displayAddInfo2.setText(Obj.getString("addInfo2"))

            binding.displayProductNumber3.setText(Obj.getString("productCode3"))
            binding.displayProductName3.setText(Obj.getString("productName3"))
            binding.displaySerialNumber3.setText(Obj.getString("serialNumber3"))
            binding.displayQuantity3.setText(Obj.getString("quantity3"))
            binding.displayAddInfo3.setText(Obj.getString("addInfo3"))

            binding.displayProductNumber4.setText(Obj.getString("productCode4"))
            binding.displayProductName4.setText(Obj.getString("productName4"))
            binding.displaySerialNumber4.setText(Obj.getString("serialNumber4"))
            binding.displayQuantity4.setText(Obj.getString("quantity4"))
            binding.displayAddInfo4.setText(Obj.getString("addInfo4"))

            binding.displayProductNumber5.setText(Obj.getString("productCode5"))
            binding.displayProductName5.setText(Obj.getString("productName5"))
            binding.displaySerialNumber5.setText(Obj.getString("serialNumber5"))
            binding.displayQuantity5.setText(Obj.getString("quantity5"))
            binding.displayAddInfo5.setText(Obj.getString("addInfo5"))

            binding.displayProductNumber6.setText(Obj.getString("productCode6"))
            binding.displayProductName6.setText(Obj.getString("productName6"))
            binding.displaySerialNumber6.setText(Obj.getString("serialNumber6"))
            binding.displayQuantity6.setText(Obj.getString("quantity6"))
            binding.displayAddInfo6.setText(Obj.getString("addInfo6"))

            binding.displayProductNumber7.setText(Obj.getString("productCode7"))
            binding.displayProductName7.setText(Obj.getString("productName7"))
            binding.displaySerialNumber7.setText(Obj.getString("serialNumber7"))
            binding.displayQuantity7.setText(Obj.getString("quantity7"))
            binding.displayAddInfo7.setText(Obj.getString("addInfo7"))

            binding.displayProductNumber8.setText(Obj.getString("productCode8"))
            binding.displayProductName8.setText(Obj.getString("productName8"))
            binding.displaySerialNumber8.setText(Obj.getString("serialNumber8"))
            binding.displayQuantity8.setText(Obj.getString("quantity8"))
            binding.displayAddInfo8.setText(Obj.getString("addInfo8"))

            binding.displayProductNumber9.setText(Obj.getString("productCode9"))
            binding.displayProductName9.setText(Obj.getString("productName9"))
            binding.displaySerialNumber9.setText(Obj.getString("serialNumber9"))
            binding.displayQuantity9.setText(Obj.getString("quantity9"))
            binding.displayAddInfo9.setText(Obj.getString("addInfo9"))

            binding.displayProductNumber10.setText(Obj.getString("productCode10"))
            binding.displayProductName10.setText(Obj.getString("productName10"))
            binding.displaySerialNumber10.setText(Obj.getString("serialNumber10"))
            binding.displayQuantity10.setText(Obj.getString("quantity10"))
            binding.displayAddInfo10.setText(Obj.getString("addInfo10"))

            binding.displayProductNumber11.setText(Obj.getString("productCode11"))
            binding.displayProductName11.setText(Obj.getString("productName11"))
            binding.displaySerialNumber11.setText(Obj.getString("serialNumber11"))
            binding.displayQuantity11.setText(Obj.getString("quantity11"))
            binding.displayAddInfo11.setText(Obj.getString("addInfo11"))

        } else if (display_dock_audit.contains("{'Vetiqure':")) {
            Log.i("TAG", "parseJson:::::::::::Vetiqure: ")

            binding.tableName.setText("vetIQure Packing List")
            parseVetiqureJson(display_dock_audit)

            binding.tableRow12.visibility = View.VISIBLE

            // Same reading as the IQwave branch but over 12 rows, so the list must hold at least
            // 12 items for every getString below to find its key.
            val Obj: JSONObject = JSONObject(jsonParam.toString())
            binding.displayProductNumber1.setText(Obj.getString("productCode1"))
            binding.displayProductName1.setText(Obj.getString("productName1"))
            binding.displaySerialNumber1.setText(Obj.getString("serialNumber1"))
            binding.displayQuantity1.setText(Obj.getString("quantity1"))
            binding.displayAddInfo1.setText(Obj.getString("addInfo1"))

            binding.displayProductNumber2.setText(Obj.getString("productCode2"))
            binding.displayProductName2.setText(Obj.getString("productName2"))
            binding.displaySerialNumber2.setText(Obj.getString("serialNumber2"))
            binding.displayQuantity2.setText(Obj.getString("quantity2"))
            binding.displayAddInfo2.setText(Obj.getString("addInfo2"))

            binding.displayProductNumber3.setText(Obj.getString("productCode3"))
            binding.displayProductName3.setText(Obj.getString("productName3"))
            binding.displaySerialNumber3.setText(Obj.getString("serialNumber3"))
            binding.displayQuantity3.setText(Obj.getString("quantity3"))
            binding.displayAddInfo3.setText(Obj.getString("addInfo3"))

            binding.displayProductNumber4.setText(Obj.getString("productCode4"))
            binding.displayProductName4.setText(Obj.getString("productName4"))
            binding.displaySerialNumber4.setText(Obj.getString("serialNumber4"))
            binding.displayQuantity4.setText(Obj.getString("quantity4"))
            binding.displayAddInfo4.setText(Obj.getString("addInfo4"))

            binding.displayProductNumber5.setText(Obj.getString("productCode5"))
            binding.displayProductName5.setText(Obj.getString("productName5"))
            binding.displaySerialNumber5.setText(Obj.getString("serialNumber5"))
            binding.displayQuantity5.setText(Obj.getString("quantity5"))
            binding.displayAddInfo5.setText(Obj.getString("addInfo5"))

            binding.displayProductNumber6.setText(Obj.getString("productCode6"))
            binding.displayProductName6.setText(Obj.getString("productName6"))
            binding.displaySerialNumber6.setText(Obj.getString("serialNumber6"))
            binding.displayQuantity6.setText(Obj.getString("quantity6"))
            binding.displayAddInfo6.setText(Obj.getString("addInfo6"))

            binding.displayProductNumber7.setText(Obj.getString("productCode7"))
            binding.displayProductName7.setText(Obj.getString("productName7"))
            binding.displaySerialNumber7.setText(Obj.getString("serialNumber7"))
            binding.displayQuantity7.setText(Obj.getString("quantity7"))
            binding.displayAddInfo7.setText(Obj.getString("addInfo7"))

            binding.displayProductNumber8.setText(Obj.getString("productCode8"))
            binding.displayProductName8.setText(Obj.getString("productName8"))
            binding.displaySerialNumber8.setText(Obj.getString("serialNumber8"))
            binding.displayQuantity8.setText(Obj.getString("quantity8"))
            binding.displayAddInfo8.setText(Obj.getString("addInfo8"))

            binding.displayProductNumber9.setText(Obj.getString("productCode9"))
            binding.displayProductName9.setText(Obj.getString("productName9"))
            binding.displaySerialNumber9.setText(Obj.getString("serialNumber9"))
            binding.displayQuantity9.setText(Obj.getString("quantity9"))
            binding.displayAddInfo9.setText(Obj.getString("addInfo9"))

            binding.displayProductNumber10.setText(Obj.getString("productCode10"))
            binding.displayProductName10.setText(Obj.getString("productName10"))
            binding.displaySerialNumber10.setText(Obj.getString("serialNumber10"))
            binding.displayQuantity10.setText(Obj.getString("quantity10"))
            binding.displayAddInfo10.setText(Obj.getString("addInfo10"))

            binding.displayProductNumber11.setText(Obj.getString("productCode11"))
            binding.displayProductName11.setText(Obj.getString("productName11"))
            binding.displaySerialNumber11.setText(Obj.getString("serialNumber11"))
            binding.displayQuantity11.setText(Obj.getString("quantity11"))
            binding.displayAddInfo11.setText(Obj.getString("addInfo11"))

            binding.displayProductNumber12.setText(Obj.getString("productCode12"))
            binding.displayProductName12.setText(Obj.getString("productName12"))
            binding.displaySerialNumber12.setText(Obj.getString("serialNumber12"))
            binding.displayQuantity12.setText(Obj.getString("quantity12"))
            binding.displayAddInfo12.setText(Obj.getString("addInfo12"))

        }

    }

    /**
     * Deserialises the payload into IQWaveChecklistResponse and flattens its IQwave list into
     * jsonParam under 1-based numbered keys. Nothing is returned; the result is visible only
     * through jsonParam, which onCreate reads straight after the call.
     */
    fun parseIQWaveJson(json: String) {

        // The anonymous TypeToken subclass passes the full target type to Gson. A payload Gson
        // cannot parse throws here, and onCreate has no handler around the call.
        val data : IQWaveChecklistResponse = Gson().fromJson(json, object : TypeToken<IQWaveChecklistResponse>() {}.type)
        var j = 0

        for (x in data.IQwave) {
            // j is raised before the puts, so the first item writes productCode1 and the third
            // writes productCode3; the counter matches the row number that onCreate reads.
            j += 1
            // JSONObject.put with a null value would remove the key, and the later getString for it
            // would throw, so a field the item lacks is put as empty text.
            jsonParam.put("productCode" + j.toString(), x.PC ?: "")
            jsonParam.put("productName" + j.toString(), x.PN ?: "")
            jsonParam.put("serialNumber" + j.toString(), x.SN ?: "")
            jsonParam.put("quantity" + j.toString(), x.Qt ?: "")
            jsonParam.put("addInfo" + j.toString(), x.AI ?: "")

            Log.i("TAG", "parseJson: Product Code: ${x.PC}")
            Log.i("TAG", "parseJson: Product Name: ${x.PN}")
            Log.i("TAG", "parseJson: Quantity: ${x.Qt}")
            Log.i("TAG", "parseJson: Serial Number: ${x.SN}")
            Log.i("TAG", "parseJson: Additional Info: ${x.AI}")
            Log.i("TAG", "parseJson: \"-----\"$j")
            // Logs the whole map after every item, so each line is longer than the one before.
            Log.i("TAG", "parseJson::::setOnClickListener:**** $jsonParam")

        }

    }

    /**
     * Mirrors parseIQWaveJson for the Vetiqure list, writing the same key names into the same
     * jsonParam with numbering again starting at 1.
     */
    fun parseVetiqureJson(json: String) {

        val data : VetiqureChecklistResponse = Gson().fromJson(json, object : TypeToken<VetiqureChecklistResponse>() {}.type)
        var j = 0

        for (x in data.Vetiqure) {
            j += 1
            // As in parseIQWaveJson, absent fields are stored as empty text so that every numbered
            // key exists for the later getString calls.
            jsonParam.put("productCode" + j.toString(), x.PC ?: "")
            jsonParam.put("productName" + j.toString(), x.PN ?: "")
            jsonParam.put("serialNumber" + j.toString(), x.SN ?: "")
            jsonParam.put("quantity" + j.toString(), x.Qt ?: "")
            jsonParam.put("addInfo" + j.toString(), x.AI ?: "")

            Log.i("TAG", "parseJson: Product Code: ${x.PC}")
            Log.i("TAG", "parseJson: Product Name: ${x.PN}")
            Log.i("TAG", "parseJson: Quantity: ${x.Qt}")
            Log.i("TAG", "parseJson: Serial Number: ${x.SN}")
            Log.i("TAG", "parseJson: Additional Info: ${x.AI}")
            Log.i("TAG", "parseJson: \"-----\"$j")
            Log.i("TAG", "parseJson::::setOnClickListener:**** $jsonParam")

        }

    }


    /**
     * super.onBackPressed runs the usual back handling first, and the menu screen is started
     * afterwards. Assigning intent replaces this activity's own intent through setIntent, so the
     * original extras can no longer be read through intent.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        intent = Intent(applicationContext, MenuActivity::class.java)
        startActivity(intent)
    }


    /**
     * Inflates the shared main menu; returning true lets it be shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the logout item is handled here; every other item falls through to the superclass.
        if (item.itemId == R.id.action_logout) {
            // The login screen is started before the toast is shown; this activity is not finished
            // and no intent flags are set.
            displayLoginPage()
            Toast.makeText(applicationContext, "Logout", Toast.LENGTH_SHORT).show()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Android calls this each time the menu is about to be shown, so the title follows the current
     * value of LoginActivity.session_username rather than its value when the menu was first
     * created.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.action_dropdown_username).title = LoginActivity.session_username
        return super.onPrepareOptionsMenu(menu)
    }

    private fun displayLoginPage() {
        // Like onBackPressed, this overwrites the activity's own intent before starting the login
        // screen.
        intent = Intent(
            applicationContext, //current activity
            LoginActivity::class.java //destination activity
        )
        startActivity(intent)
    }

}
