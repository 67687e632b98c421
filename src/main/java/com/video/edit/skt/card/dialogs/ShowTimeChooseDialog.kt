/*
 * Date picker for a birthday: from 1 January of the start year to today. The callback gets year,
 * month (1-12), day, hour, minute, second (the time part is midnight) and the date in
 * milliseconds.
 */
package com.video.edit.skt.card.dialogs

import android.app.Activity
import android.app.DatePickerDialog

import java.util.Calendar

class ShowTimeChooseDialog {
    private var startYear = 1900

    fun setStartYear(year: Int) {
        startYear = year
    }

    fun show(
        activity: Activity,
        callback: (year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int, time: Long) -> Unit
    ) {
        val now = Calendar.getInstance()
        val dialog = DatePickerDialog(activity, { _, year, month, day ->
            val picked = Calendar.getInstance()
            picked.clear()
            picked.set(year, month, day, 0, 0, 0)
            callback(year, month + 1, day, 0, 0, 0, picked.timeInMillis)
        }, now.get(Calendar.YEAR) - 30, 0, 1)
        val start = Calendar.getInstance()
        start.clear()
        start.set(startYear, 0, 1)
        dialog.datePicker.minDate = start.timeInMillis
        dialog.datePicker.maxDate = now.timeInMillis
        dialog.show()
    }
}
