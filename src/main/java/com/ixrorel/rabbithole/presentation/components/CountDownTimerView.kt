/*
 * A custom view that shows a countdown as a circular progress indicator labelled mm:ss, with a
 * resend text beside it. init inflates the layout, reads the styled attributes (duration in
 * minutes, colours, resend enabled), builds the timer and wires its tick and finish callbacks.
 * Each tick sets the progress to the remaining seconds. On finish it calls finishedListener and
 * shows the resend text only if resendEnabled. onDestroy drops the timer, and a later startTimer
 * rebuilds it with the same callbacks. The listeners are read when events fire, so they can be set
 * at any time.
 */
package com.ixrorel.rabbithole.presentation.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.utilities.CountDownTimerKtx
import androidx.viewbinding.ViewBindings
import app.binding.MultiViewBinding

class CountDownTimerView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {
    /**
     * first is the progress indicator and second is the resend text; the code casts them back at
     * each use.
     */
    val binding: MultiViewBinding

    /**
     * This is null after onDestroy, which is how startTimer knows to rebuild it.
     */
    var timer: CountDownTimerKtx? = null
    var resendListener: ((View) -> Unit)? = null
    var finishedListener: (() -> Unit)? = null

    fun setOnResendListener(resendListener: (View) -> Unit) {
        this.resendListener = resendListener
    }

    fun setOnFinishListener(finishedListener: () -> Unit) {
        this.finishedListener = finishedListener
    }

    // Defaults until init reads the attributes
    private var durationMinutes = 2
    private var progressColor = Color.parseColor("#FF6600")
    private var textColor = Color.parseColor("#FF6600")
    private var progressBackgroundColor = Color.parseColor("#404040")
    var resendEnabled = true

    init {
        // The layout is inflated without a parent and then attached through addView below.
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.count_down_timer_view, null, false)
        val cpCounter = ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.cpCounter)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.cpCounter)
            )
        val tvResend = ViewBindings.findChildViewById<TextView>(view, R.id.tvResend)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvResend)
            )
        binding = MultiViewBinding(view as LinearLayout, cpCounter, tvResend, 1)
        addView(binding.root)
        val typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.CountDownTimerView)

        // The styleable entries are read by index: 0 is duration, 1 is background colour, 2 is
        // progress colour, 3 is resend enabled and 4 is text colour. The defaults match the field
        // initialisers.
        this.durationMinutes = typedArray.getInteger(0, 2)
        this.progressColor = typedArray.getColor(
            2,
            Color.parseColor("#FF6600")
        )
        this.progressBackgroundColor = typedArray.getColor(
            1,
            Color.parseColor("#404040")
        )
        this.textColor = typedArray.getColor(4, Color.parseColor("#FF6600"))
        cpCounter.setTextColor(this.textColor)
        cpCounter.setProgressColor(this.progressColor)
        cpCounter.setProgressBackgroundColor(this.progressBackgroundColor)
        tvResend.setTextColor(this.textColor)
        this.resendEnabled = typedArray.getBoolean(3, true)
        Log.e("CountDownTimer", "initializeTimer: ${this.resendEnabled}")
        Log.e("CountDownTimer", "initializeTimer: ${this.durationMinutes}")
        // The timer has to exist before the setOnTick and setOnFinish calls below, which reach it
        // through timer?.
        initializeTimer()

        timer?.setOnTick {
            (binding.first as CircularProgressIndicator).setCurrentProgress((it / 1000).toDouble())
        }
        timer?.setOnFinish {
            // The finish listener runs first, and then the resend text is shown or hidden
            // according to resendEnabled.
            finishedListener?.invoke()
            (binding.second as TextView).isVisible = resendEnabled
        }

        tvResend.setOnClickListener {
            resendListener?.invoke(it)
        }
        // The attributes are all read above, so the TypedArray can be recycled here.
        typedArray.recycle()
    }

    private fun initializeTimer() {
        // For example, the default 2 minutes gives 120 seconds, which becomes a 120000 ms timer
        // ticking every 1000 ms and a starting progress of 120, shown as 02:00.
        val timerTime = durationMinutes * 60
        timer = CountDownTimerKtx(timerTime * 1000L, 1000L)
        val cpCounter = binding.first as CircularProgressIndicator
        // Progress is treated as whole seconds: 125 becomes "02:05".
        cpCounter.setProgressTextAdapter { progress ->
            val seconds = progress.toInt()
            String.format("%02d:%02d", seconds / 60, seconds % 60)
        }
        // The full duration shows before the timer is started.
        cpCounter.setCurrentProgress(timerTime.toDouble())
    }

    fun startTimer() {
        // An existing timer is simply started. After onDestroy it is rebuilt from durationMinutes
        // and given the same tick and finish callbacks as in init.
        timer?.let { timer ->
            timer.start()
        } ?: kotlin.run {
            initializeTimer()
            timer?.setOnTick {
                (binding.first as CircularProgressIndicator).setCurrentProgress((it / 1000).toDouble())
            }
            timer?.setOnFinish {
                finishedListener?.invoke()
                (binding.second as TextView).isVisible = resendEnabled
            }
            timer?.start()
        }
    }

    /** Cancels the countdown; a later [startTimer] builds a new one. */
    fun onDestroy() {
        // After destroy the reference is cleared, so nothing keeps the old timer alive.
        timer?.destroy()
        timer = null
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }
}
