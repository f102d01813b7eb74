package app.magic.com.update

import android.view.KeyEvent
import android.view.View

/** D-pad helpers for the update dialogs on a TV. */
object TvFocusHelper {

    /** The focused control grows a little, so the remote's position shows. */
    fun setupFocusScale(view: View) {
        view.isFocusable = true
        view.setOnFocusChangeListener { v, hasFocus ->
            val scale = if (hasFocus) 1.1f else 1f
            v.animate().scaleX(scale).scaleY(scale).setDuration(150).start()
        }
    }

    /** The centre / enter key of the remote runs [onClick]. */
    fun setupDpadClick(view: View, onClick: () -> Unit) {
        view.setOnKeyListener { _, keyCode, event ->
            val isSelect = keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER
            if (isSelect && event.action == KeyEvent.ACTION_UP) onClick()
            isSelect
        }
    }
}
