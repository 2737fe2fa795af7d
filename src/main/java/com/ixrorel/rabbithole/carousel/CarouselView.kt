package com.ixrorel.rabbithole.carousel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import callbacks.CarouselListener
import carousel.binding.RootWrapper
import com.ixrorel.rabbithole.R
import app.theme.ThemeAttrs

/**
 * Auto-advancing pager that posts itself to the main-thread handler and reschedules itself after
 * each run.
 */
class CarouselView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs),
    Runnable {
    private val binding: RootWrapper
    var intervalSeconds = 5
    var inputEnabled = true

    init {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.carousel_view, this)
        binding = RootWrapper.bind(root)

        val array = context.obtainStyledAttributes(attrs, ThemeAttrs.attrIds)
        // Slide interval in seconds (default 5). Indices 1 and 2 refer to positions in
        // ThemeAttrs.attrIds.
        intervalSeconds = array.getInteger(1, 5)
        inputEnabled = array.getBoolean(2, true)
        // index 0 is read but its value is not used
        array.getBoolean(0, true)

        binding.container1.isUserInputEnabled = inputEnabled
        binding.container1.requestFocus()
        binding.root.setOnClickListener {
            try {
                val item = binding.container1.currentItem
                if (listener != null) {
                    val it = listener!!
                    it.onClick(item)
                }
            } catch (e: IllegalStateException) {
                Log.e("CarouselView", "onClick: ${e.message} ")
            }
        }
        array.recycle()
    }

    private var listener: CarouselListener? = null

    private var itemCount = 0
    private val handler = Handler(Looper.getMainLooper())

    fun timerInitialize() {
        // Clearing pending runs first keeps repeated calls from starting a second parallel advance
        // loop.
        handler.removeCallbacks(this)
        // The item count is read only here, so adapter size changes take effect only after this is
        // called again.
        itemCount = binding.container1.adapter?.itemCount ?: 0
        handler.postDelayed(this@CarouselView, intervalSeconds * 1000L)
    }

    override fun run() {
        try {
            if (itemCount > 0) {
                binding.container1.post {
                    val nextIndex =
                        (binding.container1.currentItem + 1) % itemCount
                    binding.container1.setCurrentItem(nextIndex, true)
                }
            }
        } catch (e: Exception) {
            Log.e("CarouselView", "run: ${e.message}")
        } finally {
            // This reschedules even when itemCount is 0 or an exception was caught, so the loop
            // keeps running.
            handler.postDelayed(this@CarouselView, intervalSeconds * 1000L)
        }
    }

    fun setOnListener(listener: CarouselListener) {
        this.listener = listener
    }

    fun setupAdapter(adapter: RecyclerView.Adapter<*>) {
        binding.container1.adapter = adapter
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
