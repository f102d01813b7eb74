/*
 * Hosts a caller-supplied view in a dialog and, each time it starts, sizes the window to a
 * fraction of screen width chosen by device type, with a fixed background drawable.
 */
package app.magic.com.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import app.magic.com.R
import app.magic.com.ZalApp

class SettingsDialog(private val cntxt : Context, private val view: View ) : Dialog(cntxt) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
      setContentView(view)
    }
    


    override fun onStart() {
        super.onStart()
        val deviceType = ZalApp.getDeviceType(cntxt)
        // For example, a 1000-pixel-wide screen gives an 800-pixel dialog on a phone and 350
        // pixels otherwise.
        val percentage = when (deviceType) {
            ZalApp.DEVICE_TYPE_PHONE -> 0.80
            else -> 0.35
        }
        val displayMetrics = cntxt.resources.displayMetrics
        val width = (displayMetrics.widthPixels * percentage).toInt()
        window?.setBackgroundDrawableResource(R.drawable.dialog_bg)
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


}
