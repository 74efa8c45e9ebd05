package de.priletia.lfdi.app.ui.news

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import de.priletia.lfdi.app.R

class InfiniteViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0) {

    /**
     * These lookups are lazy because the views exist only after the layout is inflated in init.
     */
    val viewPager2: ViewPager2 by lazy {
        findViewById<ViewPager2>(R.id.shared_viewPager2)
    }

    val internalRecyclerView by lazy {
        findViewById<RecyclerView>(
            viewPager2.getChildAt(0).id
        )
    }

    /**
     * If true, the adapter holds one fake item at each end. For example, 3 real items give
     * itemCount 5, and positions 0 and 4 are fake.
     */
    var hasFakeItems = false

    init {
        LayoutInflater.from(context).inflate(R.layout.viewpager2, this, true)
    }

    fun <T : RecyclerView.ViewHolder> setAdapter(adapter: RecyclerView.Adapter<T>) {
        this.viewPager2.adapter = adapter

        // The cast throws unless the inner RecyclerView uses a LinearLayoutManager.
        internalRecyclerView.addOnScrollListener(
            InfiniteScrollListener(
                adapter,
                this.internalRecyclerView.layoutManager as LinearLayoutManager
            )
        )
    }

    // Jumps from the fake edge items back to the real ones so the carousel loops.
    inner class InfiniteScrollListener<T : RecyclerView.ViewHolder>(
        private val adapter: RecyclerView.Adapter<T>,
        private val layoutManager: LinearLayoutManager
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (this@InfiniteViewPager.hasFakeItems) {
                val firstItem = layoutManager.findFirstVisibleItemPosition()
                val lastItem = layoutManager.findLastVisibleItemPosition()

                // If firstItem is the trailing fake item while scrolling forward, this jumps to
                // position 1, the first real item.
                if (firstItem == adapter.itemCount - 1 && dx > 0) {
                    Log.d("Carousel", "internal - scroll to 1")
                    recyclerView.scrollToPosition(1)
                } else if (lastItem == 0 && dx < 0) {
                    Log.d("Carousel", "internal - scroll to ${adapter.itemCount - 2}")
                    recyclerView.scrollToPosition(adapter.itemCount - 2)
                }
            }
        }
    }

    // With fake items the pager position is shifted by one against the real item index.
    val currentItem
        get() = if (hasFakeItems) {
            // Pager position 0 (the leading fake) is the last item and the trailing fake is item 0.
            // Other positions drop by one, so pager position 2 is item 1.
            when (viewPager2.currentItem) {
                0 -> viewPager2.adapter!!.itemCount - 3
                viewPager2.adapter!!.itemCount - 1 -> 0
                else -> viewPager2.currentItem - 1
            }
        } else {
            viewPager2.currentItem
        }
}
