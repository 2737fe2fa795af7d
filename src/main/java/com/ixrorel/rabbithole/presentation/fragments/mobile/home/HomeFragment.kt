/*
 * Shows the home screen: an auto-cycling image slider sized from the screen height, a horizontal
 * category row and a vertical list of video sections, all fed by the activity-scoped
 * MainViewModel. onViewCreated creates the three adapters, wires their click callbacks and
 * subscribes to the view model's loading, message, error, config and content streams and to the
 * subscription plan info, each bound to viewLifecycleOwner. Swipe-to-refresh asks the view model
 * to reload, and results come back through those same streams. onResume restarts cycling, logs a
 * screen event and may redirect to the subscription failure screen; onPause and onDestroyView stop
 * cycling, and onDestroyView also drops the adapters.
 */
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

import app.adapter2.ObserverFunctionAdapter
import app.adapter2.ViewCallback
import app.channeldetail.HiltBaseFragment
import app.home.HomeFragmentLambda
import app.home.HomeResourceObserver
import app.home.SliderActionHandler

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import com.ixrorel.rabbithole.util.FirebaseAnalyticsEmitter
import com.ixrorel.rabbithole.util.UserFactory
import com.smarteist.autoimageslider.SliderAnimations

import app.adapter2.DistributionAdapter

import dagger.hilt.android.AndroidEntryPoint

import databinding.FragmentHomeBinding

import javax.inject.Inject

@AndroidEntryPoint
class HomeFragment : HiltBaseFragment<FragmentHomeBinding>(R.layout.fragment_home, 2) {
    @Inject
    lateinit var userFactory: UserFactory
    /**
     * Scoped to the hosting activity, so this fragment shares loaded state with any other fragment
     * that gets MainViewModel through activityViewModels.
     */
    val viewModel by activityViewModels<MainViewModel>()

    @Inject
    lateinit var emitter: FirebaseAnalyticsEmitter

    /**
     * Nullable because they live only between onViewCreated and onDestroyView; the !! uses in
     * onViewCreated rely on being assigned earlier in that same method.
     */
    var sliderAdapter: SliderAdapter? = null
    var distributionAdapter: DistributionAdapter? = null
    var videoSectionAdapter: VideoSectionAdapter? = null

    /**
     * Copied into the items of each new SliderAdapter when the view is created, so slides kept
     * here outlast a destroyed view.
     */
    val sliders = arrayListOf<Any>()

    fun goToCategoryDetailFragment(categoryName: String) {    //call to category detail
        findNavController().navigate(R.id.categoryFragment, bundleOf("category_id" to categoryName))
    }


    /**
     * Opens the detail screen with type "video"; isAdsPlayer is passed on as has_auto_play.
     */
    fun goToDetailFragment(video_id: Int, isAdsPlayer: Boolean) {
        findNavController().navigate(R.id.detailFragment,bundleOf("video_id" to video_id,"type" to "video", "has_auto_play" to isAdsPlayer))
    }

    companion object {
        /**
         * Same destination as goToDetailFragment but with type "series" and no has_auto_play key.
         */
        fun goToSeriesDetails(fragment: HomeFragment, id: Int) {  //To Series Details
            fragment.findNavController().navigate(
                R.id.detailFragment,
                bundleOf("video_id" to id, "type" to "series")
            )
        }
    }

    override fun bindView(view: View): FragmentHomeBinding {
        val binding = FragmentHomeBinding.bind(view)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before setSliderAdapter below, which dereferences it with !!.
        sliderAdapter = SliderAdapter().also { it.items.addAll(sliders) }

        val context = requireContext()
        val screenHeight = context.resources.displayMetrics.heightPixels

        // The slider takes 35% of the screen height. For example, 2000 px gives 700 px.
        val height = (screenHeight * 0.35).toInt()

        binding.imageSlider.apply {
            // The params are reassigned rather than only changed, so the view takes the new
            // height.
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

        distributionAdapter!!.itemClickListener = { category, _ -> ViewCallback(this, 6).invoke(null, category) }

        videoSectionAdapter!!.onVideoClick = HomeFragmentLambda(this, 0)
        videoSectionAdapter!!.onSeriesClick = HomeFragmentLambda(this, 1)
        videoSectionAdapter!!.onHeaderClick = HomeFragmentLambda(this, 2)
        videoSectionAdapter!!.onBannerClick = HomeFragmentLambda(this, 3)

        sliderAdapter!!.actionListener = SliderActionHandler(this)

        // The home load posts loading, messages, slides, categories and sections on separate
        // streams of the shared view model.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, ObserverFunctionAdapter(4, HomeFragmentLambda(this, 4)))
        viewModel.messageLiveData.observe(viewLifecycleOwner, ObserverFunctionAdapter(5, HomeFragmentLambda(this, 5)))
        viewModel.errorLiveData.observe(viewLifecycleOwner, ObserverFunctionAdapter(6, HomeFragmentLambda(this, 6)))
        viewModel.configLiveData.observe(viewLifecycleOwner, ObserverFunctionAdapter(7, HomeFragmentLambda(this, 7)))
        viewModel.contentLiveData.observe(viewLifecycleOwner, ObserverFunctionAdapter(8, HomeFragmentLambda(this, 8)))

        // Observed straight from the repository; the result refreshes the subscription flag.
        viewModel.repository.subscriptionPlanInfo().observe(viewLifecycleOwner, ObserverFunctionAdapter(0) { HomeResourceObserver(this).invoke(it as com.ixrorel.rabbithole.utilities.Resource<*>) })

        // The listener only asks for a reload; the new data arrives through the streams observed
        // above.
        binding.swipeRefresh.setOnRefreshListener {
            MainViewModel.refreshAfterDelay(viewModel)
        }
    }


    override fun onResume() {
        super.onResume()

        // Cycling is stopped in onPause, so it is restarted on every return to the foreground, not
        // only after the view is created.
        binding.imageSlider.startAutoCycle()
        // Fires on each resume, so coming back from another screen logs the event again.
        emitter.emit("home", bundleOf("page" to "home_fragment"))

        // Any non-null payment info sends the user to the subscription failure screen on every
        // resume; popUpTo with inclusive false clears the screens above home but keeps home on the
        // back stack.
        if( userFactory.getPaymentInfo()!=null){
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
        // Done before the adapters are cleared and before super, while binding can still be used.
        binding.imageSlider.stopAutoCycle()
        sliderAdapter=null
        distributionAdapter=null
        videoSectionAdapter=null
        super.onDestroyView()
    }

}
