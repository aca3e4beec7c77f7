package extensions

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * keepSpace hides the view but leaves its room in the layout (INVISIBLE).
 */
fun View.gone(keepSpace: Boolean = false) {
    visibility = if (keepSpace) View.INVISIBLE else View.GONE
}

object FabVisibility {

    /**
     * True when the button was put away with its space kept (gone(true)), a hidden state that a
     * scroll should not undo.
     */
    @JvmStatic
    fun isInvisible(view: View) = view.visibility == View.INVISIBLE
}
