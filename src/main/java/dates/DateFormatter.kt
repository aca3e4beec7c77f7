package dates

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object DateFormatter {

    /**
     * The server's "yyyy-MM-dd" date in the user's medium date style; any other text as it came.
     */
    fun format(date: String): String = try {
        DateFormat.getDateInstance(DateFormat.MEDIUM).format(SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(date)!!)
    } catch (e: ParseException) {
        date
    }
}
