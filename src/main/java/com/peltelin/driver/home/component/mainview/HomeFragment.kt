/*
 * Home screen fragment. Each view gets a new controller whose list and net error feeds drive the
 * screen through observers bound to the view's lifecycle; the refresh broadcast receiver and the
 * banner request follow the same span, set up in onViewCreated and undone in onDestroyView. The
 * companion's static accessors expose the controller and the adapter to Java code.
 */
package com.peltelin.driver.home.component.mainview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.broadorder.BroadOrderConstants
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.peltelin.driver.R
import com.peltelin.driver.home.HomeController
import com.peltelin.driver.home.HomeViewRunnable
import com.peltelin.driver.home.banner.HomeBanner

/**
 * The home page: the list of the header and the message cards, or the net error view; the bottom
 * bar with the online button. It loads on creation and on the refresh broadcast, and asks for the
 * popup banner on creation.
 */
class HomeFragment : Fragment() {
    private lateinit var presenter: HomeController
    private var adapter: HomeListAdapter? = null
    /**
     * One receiver per fragment, registered in onViewCreated and unregistered in onDestroyView, so
     * each view registers it once.
     */
    private val receiver = HomeFragmentReceiver(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        presenter = HomeController(this, HomeFragmentOnCreateView(this))
        view.findViewById<RecyclerView>(R.id.homeListView).layoutManager = HomeFragmentLayoutManager(this)()
        view.findViewById<View>(R.id.net_error_layout).setOnClickListener { presenter.refresh() }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so these observers stop when the view is destroyed and a
        // new view gets new ones.
        presenter.list.observe(viewLifecycleOwner, ListObserver(this))
        presenter.netError.observe(viewLifecycleOwner, NetErrorObserver(this))
        BroadcastUtils.registerReceiver(receiver, BroadOrderConstants.ACTION_REFRESH)
        presenter.refresh()
        HomeBanner.request(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // Posted on each resume, so the task runs after the view's current pass on the main
        // thread.
        requireView().post(HomeViewRunnable(presenter))
    }

    override fun onDestroyView() {
        BroadcastUtils.unregisterReceiver(receiver)
        presenter.cancel()
        HomeBanner.release()
        // The next view's adapter has to be set again through setAdapter.
        adapter = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun getPresenter(fragment: HomeFragment) = fragment.presenter

        @JvmStatic
        fun onDataLoaded(fragment: HomeFragment) = fragment.presenter.onDataLoaded()

        @JvmStatic
        fun getAdapter(fragment: HomeFragment) = fragment.adapter

        @JvmStatic
        fun setAdapter(fragment: HomeFragment, adapter: HomeListAdapter) {
            fragment.adapter = adapter
        }
    }
}
