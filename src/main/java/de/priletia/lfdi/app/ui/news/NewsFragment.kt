/*
 * Builds the news screen from a paged news list with a load-state header, a looping carousel
 * pager, two category switch buttons, swipe-to-refresh and an options menu. List pages come from
 * the activity-scoped view model's mediator, and carousel pages come from a Pager built here and
 * collected into the carousel adapter's differ. The refresh load states of both adapters go to one
 * tracker, which drives the refresh spinner. The carousel writes each selected page to the view
 * model, and the adapter's callback scrolls back to it. Both collectors start only once the view
 * is started, which is after onCreateView has assigned every adapter they use.
 */
package de.priletia.lfdi.app.ui.news

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation.findNavController
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.feed.ActionClickListener
import app.feed.NewsClickListener
import app.newsui.CarouselAdapter
import app.newsui.NewsAdapter
import app.newsui.PagePeekTransformer
import app.newsui.SpacingItemDecoration
import app.newsui.SwitchButtonObserver
import app.repository.news.CarouselItemFlow
import app.repository.news.CarouselPagingSourceFactory
import app.repository.news.CarouselRemoteMediator
import app.web.LoadStateAdapter as NewsLoadStateAdapter
import de.priletia.lfdi.app.R
import de.priletia.lfdi.app.ui.news.viewmodel.NewsViewModel
import kotlinx.coroutines.flow.collectLatest

class NewsFragment : app.newsui.HiltBaseFragment() {
    /**
     * Obtained from the activity, so state such as selectedTab outlives this fragment's views.
     */
    lateinit var newsViewModel: NewsViewModel
    private lateinit var newsAdapter: NewsAdapter
    private lateinit var carouselAdapter: CarouselAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var carouselPagerView: InfiniteViewPager
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var refreshLayout: SwipeRefreshLayout
    /**
     * Its text colour serves as the selection state: white means this category is active, and the
     * website menu item checks exactly that.
     */
    lateinit var datenschutzButton: Button
    lateinit var informationsfreiheitButton: Button

    /**
     * Receives refresh states from both the news adapter and the carousel differ, so the spinner
     * reflects whichever reported last.
     */
    private val analyticsTracker = app.newsui.RefreshTracker { isLoading ->
        refreshLayout.isRefreshing = isLoading
    }
    /**
     * Read on first access and then cached for the life of this fragment instance.
     */
    private val orientation by lazy {
        resources.configuration.orientation
    }

    @OptIn(androidx.paging.ExperimentalPagingApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        newsViewModel = ViewModelProvider(requireActivity())[NewsViewModel::class.java]

        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_news, container, false)

        // Without this, onCreateOptionsMenu is never called and the refresh and website items do
        // not appear.
        setHasOptionsMenu(true)

        recyclerView = root.findViewById(R.id.fragment_news_recycler_view)
        refreshLayout = root.findViewById(R.id.fragment_news_refresh_layout)

        layoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager

        // The bundle keys match those used for carousel clicks, so both paths open the same
        // destination with the same argument names.
        newsAdapter = NewsAdapter(newsViewModel.newsRepository){news, _ ->
            val bundle = bundleOf(
                "newsText" to news.textFull,
                "baseLink" to news.link
            )
            findNavController(root).navigate(
                R.id.action_navigation_news_to_singleNewsFragment, bundle
            )
        }

        val loadStateAdapter = NewsLoadStateAdapter( false){
            newsAdapter.retry()
        }

        // Only the refresh state is forwarded, so append and prepend loading do not move the
        // header or the spinner.
        newsAdapter.addLoadStateListener {
            loadStateAdapter.loadState = it.refresh
            analyticsTracker.b(it.refresh, "news")
        }
        // The header comes before the news items, so it occupies position 0 of the combined list.
        recyclerView.adapter = ConcatAdapter(loadStateAdapter, newsAdapter)
        // Watches the header adapter rather than the news adapter, so the list scrolls to the top
        // when the header inserts or changes one item at position 0.
        loadStateAdapter.registerAdapterDataObserver(ScrollOnDataChangeObserver())

        datenschutzButton = root.findViewById(R.id.datenschutzButton)
        informationsfreiheitButton = root.findViewById(R.id.informationsfreiheitButton)
        // Initial state shows the data-protection button selected, with white text on the selected
        // background, and the other button in dark grey.
        datenschutzButton.setTextColor(Color.WHITE)
        datenschutzButton.setBackgroundResource(R.drawable.switch_button_left_background_selected)
        informationsfreiheitButton.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.dark_grey)
        )
        datenschutzButton.setOnClickListener(ActionClickListener(this, 2))
        informationsfreiheitButton.setOnClickListener(NewsClickListener(this, 2))

        // collectLatest cancels a pending submitData when newer PagingData arrives, so only the
        // latest generation is shown.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            newsViewModel.mediator.asFlow().collectLatest{ pagingData ->
                newsAdapter.submitData(pagingData)
            }
        }

        //Carousel
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val repository = newsViewModel.newsRepository
            // With pageSize 20 and maxSize 200, at most ten pages are held and older ones are
            // dropped as the user scrolls.
            CarouselItemFlow(
                Pager(
                    config = PagingConfig(pageSize = 20, maxSize = 200),
                    remoteMediator = CarouselRemoteMediator(repository.database, repository.carouselApi),
                    pagingSourceFactory = CarouselPagingSourceFactory(repository)
                ).flow
            ).collectLatest {pagingData ->
                carouselAdapter.differ.submitData(pagingData)
            }
        }

        carouselPagerView = root.findViewById(R.id.carousel_pager)
        carouselPagerView.viewPager2.offscreenPageLimit = 1 // how many pages to render off-screen each side

        // show both the current and next
        val nextItemVisibleOffset = resources.getDimension(R.dimen.viewpager_next_item_visible)
        val currentItemVertOffset = resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
        // The peek width is the visible part of the next page plus the current page's margin, and
        // the transformer uses it to shift pages.
        val pageWidth = nextItemVisibleOffset + currentItemVertOffset

        val pageTransformer = PagePeekTransformer(pageWidth)
        carouselPagerView.viewPager2.setPageTransformer(pageTransformer)
        carouselPagerView.viewPager2.addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.viewpager_current_item_horizontal_margin))

        // Restores the saved page without animation. For example, with looping on, a saved tab of
        // 0 scrolls to item 1, while a saved tab of 3 scrolls to 3.
        carouselAdapter = CarouselAdapter{
            var scrollPos = newsViewModel.selectedTab
            Log.d("Carousel", "callback - lastCarouselScrollPos = $scrollPos")
            if( newsViewModel.selectedTab == 0 && carouselAdapter.isLoopEnabled){
                scrollPos += 1
            }
            Log.d("Carousel", "callback - scroll to $scrollPos")
            carouselPagerView.viewPager2.setCurrentItem(scrollPos, false)
        }
        carouselPagerView.setAdapter(carouselAdapter)
        // A smooth scroll to a different page leaves the pager in a non-idle state at once. So
        // tapping a side page only scrolls it into place, and only tapping the current page opens
        // the article.
        carouselAdapter.onItemClick = {item, position ->
            Log.d("Carousel", "itemclick - scroll to $position")
            carouselPagerView.viewPager2
                .setCurrentItem(position, true)

            if(carouselPagerView.viewPager2.scrollState == 0) {
                val bundle = bundleOf(
                    "newsText" to item.text,
                    "baseLink" to item.link,
                )
                findNavController(root).navigate(
                    R.id.action_navigation_news_to_singleNewsFragment, bundle
                )
            }
        }
        carouselPagerView.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Fires for programmatic moves too, including the restore callback, so selectedTab
            // always holds the last shown page.
            override fun onPageSelected(i: Int) {
                val value = i
                Log.d("Carousel", "lastCarouselScrollPos set to $value")
                newsViewModel.selectedTab = value
                super.onPageSelected(i)}
        })
        carouselPagerView.hasFakeItems = true
        carouselPagerView.setAdapter(carouselAdapter)
        carouselAdapter.loopEnabled = true
        // Covers the case where the differ already holds items when the view is built, such as
        // data kept from an earlier view.
        if (carouselAdapter.differ.itemCount > 0) {
            carouselAdapter.notifyItemInserted(0)
            carouselAdapter.notifyItemInserted(carouselAdapter.differ.itemCount)
        }

        // Refreshing reloads both sources. The spinner stops through the tracker once their
        // refresh states stop loading.
        refreshLayout.setOnRefreshListener{
            newsAdapter.refresh()
            carouselAdapter.differ.refresh()
        }

        carouselAdapter.differ.addLoadStateListener {
            analyticsTracker.b(it.refresh, "carousel")
        }

        return root
    }

    override fun onStart() {
        super.onStart()
    }

    class TopSmoothScroller(context: Context?) : LinearSmoothScroller(context)

    /**
     * TopSmoothScroller adds no overrides, so this scrolls with the default LinearSmoothScroller
     * behaviour.
     */
    private fun smoothScrollToPosition(index: Int) {
        val smoothScroller: LinearSmoothScroller = TopSmoothScroller(requireContext())
        smoothScroller.targetPosition = index
        layoutManager.startSmoothScroll(smoothScroller)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.refresh_menu_news, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            // Returns true to mark the item as handled after reloading both sources.
            R.id.refresh -> {
                newsAdapter.refresh()
                carouselAdapter.differ.refresh()
                true
            }
            R.id.openWebsiteCategory -> {
                val url: Intent
                // Picks the category from the button's current text colour, so it must stay in
                // step with how the switch buttons are recoloured.
                if(datenschutzButton.currentTextColor == Color.WHITE){
                    url = Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example/category/data-protection/"))
                }else{
                    url = Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example/category/informationsfreiheit/"))
                }
                startActivity(url)
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to the view lifecycle, so the observer stops when the view is destroyed and is
        // added again with the next view.
        newsViewModel.selectedCategory.observe(viewLifecycleOwner, SwitchButtonObserver(this))
    }

    /**
     * An inner class so it can call the fragment's smoothScrollToPosition and reach its
     * layoutManager.
     */
    private inner class ScrollOnDataChangeObserver : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (positionStart == 0 && itemCount == 1) {
                smoothScrollToPosition(0)
            }
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            if (positionStart == 0 && itemCount == 1) {
                smoothScrollToPosition(0)
            }
        }
    }

    companion object{
        const val defaultIndex = 0
    }
}
