/*
 * Bottom-anchored dialog that lets the user pick a body temperature from a wheel covering 35.0 to
 * 41.0 in 0.1 steps, shown in ℉ when the "sheshidu" preference is false. The wheel's selection
 * callback stores only the index. OK passes the Celsius value at that index to the hosting
 * activity, which must implement the nested listener interface, and then closes the dialog.
 */
package com.tormeria.smartband.ui.tiwen

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.aigestudio.wheelpicker.WheelPicker
import com.tormeria.smartband.R
import com.tormeria.smartband.utils.SPUtils
import java.util.Locale
import kotlin.jvm.JvmStatic

/**
 * A simple [Fragment] subclass.
 * Use the [TiwenDialogFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class TiwenDialogFragment : DialogFragment(), WheelPicker.OnItemSelectedListener {

    private var listener: OnFragmentInteractionListener? = null
    /**
     * Index of the selected wheel item; it starts at 2 to match the initial
     * setSelectedItemPosition call, i.e. 35.2.
     */
    private var position = 2
    /**
     * Holds the Celsius values. It is used both to build the wheel and to look up the value
     * returned on OK.
     */
    private val list :MutableList<Float> = mutableListOf()
    override fun onItemSelected(picker: WheelPicker, data: Any, position: Int) {
        this.position = position
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the callback, otherwise attaching fails immediately.
        if(context is OnFragmentInteractionListener) {
            this.listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.fragment_tiwen_dialog, null)
        val dialog = builder.setView(view).create()
        var isSheshidu = SPUtils.getBoolean(activity,"sheshidu",true)
        var tiwen_unit = view.findViewById<TextView>(R.id.tiwen_unit)
        if(isSheshidu){
            tiwen_unit.text ="℃"
        }else{
            tiwen_unit.text ="℉"
        }
        // Only the two buttons or the back key dismiss the dialog.
        dialog.setCanceledOnTouchOutside(false)

        val picker = view.findViewById<WheelPicker>(R.id.wheelPicker)

        var i = 350
        // Builds the values from i = 350 to 410 inclusive, divided by ten, giving 61 entries from
        // 35.0 to 41.0.
        while (true){
            val toFloat = i / 10f
            list.add(toFloat)
            if(i < 410){
                i++
            }else{
                break
            }
        }
        if(isSheshidu){
            picker.data = list
        }else {
            val list1 = java.util.ArrayList<Float>()
            list.forEach {
                // Locale.US forces a dot decimal separator so the formatted text parses back as a
                // Float; 35.0 becomes 95.0 and 41.0 becomes 105.8.
                val format = "${String.format(Locale.US, "%.1f", it.times(1.8).plus(32))}"
                try {
                    list1.add(format.toFloat())
                } catch (e: NumberFormatException) {
                }
            }
            picker.data = list1
        }
        picker.isCyclic = false
        picker.itemTextSize = (90)
        picker.setOnItemSelectedListener(this)
        picker.setSelectedItemPosition(2, false)

        val cancel :TextView = view.findViewById(R.id.cancel)
        val ok :TextView = view.findViewById(R.id.ok)
        cancel.setOnClickListener {
            dialog.cancel()
        }
        ok.setOnClickListener {
            // Looks up the Celsius list even when the wheel shows Fahrenheit, so the listener
            // always receives a Celsius value at the same index.
            listener?.onFragmentInteraction(list[position])
            dialog.cancel()
        }

        dialog.window!!.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        val lp = dialog.window!!.attributes
        lp.width = (ViewGroup.LayoutParams.MATCH_PARENT)
        lp.softInputMode = (WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        // Together with bottom gravity, this places the full-width dialog 50 pixels above the
        // bottom edge.
        lp.y = (50)
        dialog.window?.attributes = lp

        return dialog
    }

    companion object {
        @JvmStatic
        fun newInstance(): TiwenDialogFragment {
            return TiwenDialogFragment()
        }
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(num: Float)
    }
}
