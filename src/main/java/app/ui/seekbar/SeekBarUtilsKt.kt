/*
 * Seek bar drawing and accessibility helpers. drawChapterMarkers paints a filled marker for each
 * chapter that is not skipped, placed across the padded track. getProgressDescription builds an
 * elapsed/remaining sentence from the SeekBar's max and the current time, using formatTimeText and
 * formatTimePart to spell out hours, minutes and seconds through plural resources.
 */
package app.ui.seekbar

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.Style.FILL
import android.graphics.Rect
import android.view.View
import android.widget.SeekBar
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.annotation.PluralsRes
import java.util.concurrent.TimeUnit.HOURS
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.MINUTES
import player.events2.SeekBarStrings
import player.events2.TimeUnitStrings

fun drawChapterMarkers(canvas: Canvas,
                       chapters: List<Pair<Int, Boolean>>?,
                       view: View,
                       @ColorInt color: Int,
                       scrubberPaint: Paint,
                       @IntRange(from = 1) trackHeight: Int,
                       leftPadding: Float) {
    if (chapters.isNullOrEmpty()) {
        return
    }

    val rect = Rect()
    view.getDrawingRect(rect)

    val viewWidth = view.width
    val xStart = view.paddingStart
    // The track is narrowed by both view paddings and by leftPadding on each side.
    val adjustedViewWidth = viewWidth - xStart - view.paddingEnd - leftPadding * 2

    val markerWidth = 5f // pixels
    val markerHeight = trackHeight
    // Markers are centred vertically in the drawing rect; each is trackHeight tall and 5 pixels
    // wide.
    val y = (rect.top + rect.bottom) / 2f
    val markerTop = y - markerHeight / 2f
    val markerBottom = y + markerHeight / 2f

    chapters
            .forEach { (time, skip) ->
                val startTime =
                        time * adjustedViewWidth / 100f + xStart + leftPadding - markerWidth / 2f

                // Skipped chapters draw nothing. For the others, the caller's scrubberPaint is set
                // to the chapter color and fill style, and it keeps these settings afterwards.
                if (!skip) {
                    scrubberPaint.color = color
                    scrubberPaint.style = FILL
                    scrubberPaint.strokeWidth = 8f
                    // Rectangle
                    canvas.drawRect(startTime, markerBottom, startTime + markerWidth, markerTop, scrubberPaint)
                }
            }
}

fun SeekBar.getProgressDescription(currentTimeMs: Int): String {
    return with(resources) {
        val currentTimeDescription = formatTimeText(resources, currentTimeMs)
        val remainingTime = max - currentTimeMs
        val remainingTimeDescription = formatTimeText(resources, remainingTime)

        // The cases are checked in order. At or before zero only the remaining time is spoken; at
        // or past max only the elapsed time; otherwise both. With max 0 and time 0, the first
        // branch wins.
        when {
            currentTimeMs <= 0 -> getString(SeekBarStrings.progressRemaining, remainingTimeDescription)
            remainingTime <= 0 -> getString(SeekBarStrings.progressElapsed, currentTimeDescription)
            else -> getString(SeekBarStrings.progressElapsedAndRemaining, currentTimeDescription, remainingTimeDescription)
        }
    }
}

/**
 * Returns a string of the time segments; hours, minutes, and seconds, or an empty string if the time is not positive.
 */
private fun formatTimeText(res: Resources, timeMillis: Int): String {
    return if (timeMillis > 0) {
        val millis = timeMillis.toLong()

        val hours = MILLISECONDS.toHours(millis).toInt()
        val hoursText = formatTimePart(res, TimeUnitStrings.hours, hours)

        // Modulo keeps only the part below the next unit. For example, 3,725,000 ms gives 1 hour,
        // 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds.
        val minutes = (MILLISECONDS.toMinutes(millis) % HOURS.toMinutes(1)).toInt()
        val minutesText = formatTimePart(res, TimeUnitStrings.minutes, minutes)

        val seconds = (MILLISECONDS.toSeconds(millis) % MINUTES.toSeconds(1)).toInt()
        val secondsText = formatTimePart(res, TimeUnitStrings.seconds, seconds)

        "$hoursText $minutesText $secondsText"
    } else {
        ""
    }
}

/**
 * Returns a string representing the part of the time requested, or an empty string if the part
 * of time does not exist.
 */
private fun formatTimePart(res: Resources, @PluralsRes quantity: Int, value: Int): String =
        if (value > 0) res.getQuantityString(quantity, value, value) else ""
