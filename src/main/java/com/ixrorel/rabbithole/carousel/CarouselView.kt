/*
 * Hosts an inflated pager that advances slides on a timer and reports taps. XML attributes set the
 * interval and whether swiping is allowed. setupAdapter supplies the pages, and timerInitialize,
 * called after it, captures the page count and starts a self-reposting runnable on a main-thread
 * handler. Attaching to a window re-arms a started timer, detaching cancels it, and a tap passes
 * the current page index to the listener.
 */
package com.ixrorel.rabbithole.carousel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import carousel.binding.RootWrapper
import com.ixrorel.rabbithole.R

class CarouselView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs),
    Runnable {
    private val binding: RootWrapper
    var intervalSeconds = 5
    var inputEnabled = true

    init {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.carousel_view, this)
        binding = RootWrapper.bind(root)

        val array = context.obtainStyledAttributes(attrs, R.styleable.CarouselView)
        // Slide interval in seconds (default 5). Indices 1 and 2 refer to positions in
        // R.styleable.CarouselView.
        intervalSeconds = array.getInteger(1, 5)
        inputEnabled = array.getBoolean(2, true)
        // index 0 is read but its value is not used
        array.getBoolean(0, true)

        binding.pager.isUserInputEnabled = inputEnabled
        binding.pager.requestFocus()
        // A tap anywhere on the root reports the current page index; if no listener is set, the
        // tap does nothing.
        binding.root.setOnClickListener {
            try {
                val item = binding.pager.currentItem
                if (listener != null) {
                    val it = listener!!
                    it.invoke(item)
                }
            } catch (e: IllegalStateException) {
                Log.e("CarouselView", "onClick: ${e.message} ")
            }
        }
        array.recycle()
    }

    private var listener: ((Int) -> Unit)? = null

    private var itemCount = 0
    val slideHandler = Handler(Looper.getMainLooper())
    private var timerStarted = false

    fun timerInitialize() {
        // Removing pending posts first stops repeated calls from starting a second posting chain.
        slideHandler.removeCallbacks(this)
        // The page count is read only here, so call this after setupAdapter; with no adapter the
        // count is 0 and slides never move.
        itemCount = binding.pager.adapter?.itemCount ?: 0
        timerStarted = true
        slideHandler.postDelayed(this@CarouselView, intervalSeconds * 1000L)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a timer that was already started is re-armed, because detaching removed its pending
        // post.
        if (timerStarted) {
            slideHandler.removeCallbacks(this)
            slideHandler.postDelayed(this@CarouselView, intervalSeconds * 1000L)
        }
    }

    override fun onDetachedFromWindow() {
        slideHandler.removeCallbacks(this)
        super.onDetachedFromWindow()
    }

    override fun run() {
        try {
            if (itemCount > 0) {
                binding.pager.post {
                    val nextIndex =
                        (binding.pager.currentItem + 1) % itemCount
                    binding.pager.setCurrentItem(nextIndex, true)
                }
            }
        } catch (e: Exception) {
            Log.e("CarouselView", "run: ${e.message}")
        } finally {
            // Reposting in finally keeps the loop running even when there are no pages or a step
            // throws.
            slideHandler.postDelayed(this@CarouselView, intervalSeconds * 1000L)
        }
    }

    fun setOnListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun setupAdapter(adapter: RecyclerView.Adapter<*>) {
        binding.pager.adapter = adapter
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
