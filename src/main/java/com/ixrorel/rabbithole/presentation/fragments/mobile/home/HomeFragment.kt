package com.ixrorel.rabbithole.presentation.fragments.mobile.home

import app.adapter.SliderAdapter
import app.adapter.VideoSectionAdapter

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager

import base.PagedListFragment

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import com.ixrorel.rabbithole.util.FirebaseAnalyticsEmitter
import com.ixrorel.rabbithole.util.Resource
import com.ixrorel.rabbithole.util.UserFactory
import com.smarteist.autoimageslider.SliderAnimations

import app.adapter2.DistributionAdapter

import dagger.hilt.android.AndroidEntryPoint

import databinding.FragmentHomeBinding

import devices.DeviceInfoUtils

import javax.inject.Inject

@AndroidEntryPoint
class HomeFragment : PagedListFragment<FragmentHomeBinding>(R.layout.fragment_home) {
    @Inject
    lateinit var userFactory: UserFactory
    private val viewModel by activityViewModels<MainViewModel>()

    @Inject
    lateinit var emitter: FirebaseAnalyticsEmitter

    private var sliderAdapter: SliderAdapter? = null
    private var distributionAdapter: DistributionAdapter? = null
    private var videoSectionAdapter: VideoSectionAdapter? = null

    /**
     * Kept on the fragment, not the view, so a recreated view's slider starts with the last slides
     * received until the home observer refreshes them.
     */
    private val sliders = arrayListOf<Any>()

    fun goToCategoryDetailFragment(categoryName: String) {    //call to category detail
        findNavController().navigate(R.id.categoryFragment, bundleOf("category_id" to categoryName))
    }


    /**
     * Sends "type" as "video". has_auto_play is true only for taps from video sections; playlists
     * and the slider pass false.
     */
    fun goToDetailFragment(video_id: Int, isAdsPlayer: Boolean) {
        findNavController().navigate(R.id.detailFragment,bundleOf("video_id" to video_id,"type" to "video", "has_auto_play" to isAdsPlayer))
    }

    companion object {
        /**
         * Lives in the companion, so the fragment must be passed in. Opens the same detail
         * destination with "type" set to "series".
         */
        fun goToSeriesDetails(fragment: HomeFragment, id: Int) {  //To Series Details
            fragment.findNavController().navigate(
                R.id.detailFragment,
                bundleOf("video_id" to id, "type" to "series")
            )
        }
    }

    override fun createBinding(view: View): FragmentHomeBinding {
        val binding = FragmentHomeBinding.bind(view)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts from the held slides, which are empty the first time the view is created.
        sliderAdapter = SliderAdapter().also { it.updateSlides(sliders) }

        val context = requireContext()
        // screen height, less the player margin on devices that reserve one
        val screenHeight = if (DeviceInfoUtils.hasPlayerMargin(context)) {
            val playerMargin = context.resources.getDimension(R.dimen.player_margin).toInt()
            context.resources.displayMetrics.heightPixels - playerMargin
        } else {
            context.resources.displayMetrics.heightPixels
        }

        // The slider takes 35% of the usable height. For example, 2000 px with a 100 px margin
        // gives (2000 - 100) * 0.35 = 665 px.
        val height = (screenHeight * 0.35).toInt()

        binding.imageSlider.apply {
            layoutParams = layoutParams.also {
                it.height=height
            }
            setSliderAdapter(this@HomeFragment.sliderAdapter!!)
            setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
            setAutoCycleDirection(2)
            scrollTimeInSec = 4
            startAutoCycle()
        }


        distributionAdapter =DistributionAdapter(3)
        videoSectionAdapter= VideoSectionAdapter(userFactory)


        binding.rvVideoSections.layoutManager=LinearLayoutManager(requireContext())
        binding.rvVideoSections.adapter=videoSectionAdapter!!
        binding.rvCategories.layoutManager= LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
        binding.rvCategories.adapter=distributionAdapter!!
        binding.tvCategory.setOnClickListener {
            goToCategoryDetailFragment("All")
        }

        distributionAdapter!!.onItemClick= {itemId->
            goToCategoryDetailFragment(itemId)
        }

        videoSectionAdapter!!.onViewAllClick= { categoryId ->
            goToCategoryDetailFragment(categoryId)
        }

        videoSectionAdapter!!.onVideoClicked = { videoId ->
            goToDetailFragment(videoId,true)
        }

        videoSectionAdapter!!.onSeriesClicked = { seriesId ->
            goToSeriesDetails(this, seriesId)
        }

        videoSectionAdapter!!.onPlaylistClicked = { itemId, isSeries ->
            if (isSeries) {
                goToSeriesDetails(this, itemId)
            } else {
                goToDetailFragment(itemId, false)
            }
        }

        sliderAdapter!!.setItemClickListener =object : SliderAdapter.SliderClicked{
            override fun onItemClicked(id: Int, title: String, type: String) {
                // Any type other than the exact string "series" opens the video detail.
                val isSeries = type == "series"
                if (isSeries) {
                    goToSeriesDetails(this@HomeFragment, id)
                }else{
                    goToDetailFragment(id,false)
                }
            }
        }

        // Null values are ignored. Error and Success both hide the indicator. Slides are replaced
        // wholesale, not merged.
        viewModel.home.observe(viewLifecycleOwner) {
            it?.let {
                when (it) {
                    is Resource.Success -> {
                        sliders.clear()
                        sliders.addAll(it.data.slides)
                        sliderAdapter?.updateSlides(sliders)
                        videoSectionAdapter?.apply {
                            setNewData(it.data.video_sections)
                        }
                        binding.piHome.hide()
                    }

                    is Resource.Error -> {
                        binding.piHome.hide()
                    }

                    is Resource.Loading -> {
                        binding.piHome.show()
                    }
                }
            }
        }

        viewModel.categoryListResult.observe(viewLifecycleOwner){ data ->
            data?.let { data ->
                when (data) {
                    is Resource.Error -> {
                        binding.piHome.hide()
                    }

                    is Resource.Loading -> {
                        binding.piHome.show()
                    }

                    is Resource.Success -> {
                        // Category and broadcaster results write into the same distributions list,
                        // so the last Success to arrive decides what the row shows. If
                        // distributionAdapter is null, the whole block is skipped, including the
                        // reels request.
                        distributionAdapter?.distributions?.apply {
                            clear()
                            addAll(data.data.channels)
                            videoSectionAdapter?.clearWatchProgressData()
                            distributionAdapter?.notifyDataSetChanged()
                            videoSectionAdapter?.category(data.data.channels)
                            // Watch progress is cleared first and then reloaded for "video" items.
                            // The broadcaster branch asks for "story" instead.
                            viewModel.getRecentWatchedReels(
                                "video",1,
                                "desc","")
                        }
                    }

                }
            }
        }

        viewModel.broadcasterListResult.observe(viewLifecycleOwner){  data ->
            data?.let { data ->
                when (data) {
                    is Resource.Error -> {
                        binding.piHome.hide()
                    }

                    is Resource.Loading -> {
                        binding.piHome.show()
                    }

                    is Resource.Success -> {
                        distributionAdapter?.distributions?.apply {
                            clear()
                            addAll(data.data.channels)
                            videoSectionAdapter?.clearWatchProgressData()
                            distributionAdapter?.notifyDataSetChanged()
                            videoSectionAdapter?.broadcaster(data.data.channels)
                            viewModel.getRecentWatchedReels(
                                "story",1,
                                "desc","")
                        }
                    }

                }
            }
        }

        viewModel.watchProgressResult.observe(viewLifecycleOwner) { resource ->
            if(resource.data.array.isNotEmpty()){
                userFactory.clearAllWatchProgressHashMap()
                resource.data.array.map {
                    userFactory.addWatchProgressAtHashMap(it.id,it.dailymotion_progress)
                }
                // Refreshes using whatever type the view model last recorded.
                viewModel.recentWatchProgressDataUpdate(viewModel.lastVideoType)
            }else{
                binding.piHome.hide()
            }
        }

        viewModel.watchProgressChanged.observe(viewLifecycleOwner) { newWatchProgress ->
            videoSectionAdapter?.notifyWatchProgressCurrentVideo(newWatchProgress)
        }

        // Observed straight from the repository. Only Success updates the shared plan info, so
        // errors leave the previous value in place.
        viewModel.repository.subscriptionPlanInfo().observe(viewLifecycleOwner) { resource ->
            if (resource is Resource.Success) {
                userFactory.subscriptionPlanInfo = resource.data
            }
        }

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.getHomeData()
        }
    }


    override fun onResume() {
        super.onResume()

        // Paired with stopAutoCycle in onPause, so the slider cycles only while the screen is
        // resumed.
        binding.imageSlider.startAutoCycle()
        emitter.emit("home", bundleOf("page" to "home_fragment"))

        // Checked on every resume, so while paymentInfo stays non-null each return here opens the
        // failure screen again. popUpTo with inclusive false keeps home on the back stack beneath
        // it.
        if( userFactory.paymentInfo!=null){
            val navOptions = navOptions {
                popUpTo(R.id.homeFragment) {
                    inclusive = false
                }
            }
            findNavController().navigate(R.id.subscriptionFailureFragment,bundleOf(),navOptions)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.imageSlider.stopAutoCycle()
    }

    override fun onDestroyView() {
        binding.imageSlider.stopAutoCycle()
        // The adapters belong to this view. Dropping them lets onViewCreated build fresh ones for
        // the next view.
        sliderAdapter=null
        distributionAdapter=null
        videoSectionAdapter=null
        super.onDestroyView()
    }

}
