/*
 * Scales sp by the display density and font scale, then drops the fraction: 16 sp at density 2 and
 * font scale 1 gives 32.
 */
package dimensions

import android.content.Context
import android.util.TypedValue

object DimensionUtils {
    fun spToPx(context: Context, sp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics).toInt()
}
