/*
 * Header row of the home list, built in code. bind turns a HeaderInfo into a map of every part by
 * name and passes it to bindPartial, the same path a diff payload takes, so a partial update
 * redraws only the parts it names. Each part has its own drawing: the driver's name and logo,
 * rebuilt rows of text for the figures and links, the location line and the hot map's markers.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.foundation.map.hotmap.DrawMarkerAndFence
import com.didi.sdk.foundation.map.xmaprouter.data.MarkerData
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.imageloader.display.Display
import com.peltelin.driver.R
import com.peltelin.driver.home.HomeView
import com.peltelin.driver.home.LogoDisplayCallback
import com.peltelin.driver.home.component.mainview.HomeFragment
import com.peltelin.driver.home.model.HomePageInfo.HeaderInfo
import com.peltelin.driver.nmodel.NIndexMenuResponse.Data
import com.peltelin.driver.sdk.util.CityIdUtil

/**
 * The home page's header: the logo and the driver, the day's figures, the quick links, the location
 * with its refresh button, and the hot map.
 */
class HomeHeaderContainerView(context: Context) : LinearLayout(context), HomeView {
    override val logoView: ImageView
    private val hotMap: DrawMarkerAndFence

    init {
        orientation = VERTICAL
        // RecyclerView layout params, as the view is a list row that fills the width.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.layout_home_header, this, true)
        logoView = findViewById(R.id.logoView)
        hotMap = DrawMarkerAndFence(context, findViewById(R.id.hotMapView))
        findViewById<HomeLocationRefreshButton>(R.id.locRefreshButton).setOnClickListener {
            // findFragment throws when this view is not inside a fragment's view, and the call
            // needs that fragment to be a HomeFragment.
            HomeFragment.getPresenter(FragmentManager.findFragment(this)).showState(64)
        }
    }

    fun bind(info: HeaderInfo) = bindPartial(HeaderInfo.PARTS.mapValuesTo(HashMap()) { it.value.get(info) })

    @Suppress("UNCHECKED_CAST")
    fun bindPartial(payloads: MutableMap<String, Any?>) {
        // Unknown names are skipped; a null value still acts, e.g. null figures or links empty
        // their row and a null location shows the unknown-location text.
        for ((part, value) in payloads) {
            when (part) {
                "driverInfo" -> showDriver(value as Data.DriverInfo?)
                "dataInfo" -> fill(R.id.dataInfoView, value as List<Data.DataInfo>?) { "${it.value}${it.unit}\n${it.title}" }
                "quickLinks" -> fill(R.id.quickLinksView, value as List<Data.QuickLink>?) { it.title }
                "geoInfo" -> findViewById<TextView>(R.id.locationView).text =
                    (value as CityIdUtil.GeoInfo?)?.let { "${it.cityName} ${it.address}" }
                        ?: context.getString(R.string.home_location_unknown)
                "hotMap" -> hotMap.drawMarkers(value as List<MarkerData>?)
            }
        }
    }

    private fun showDriver(driver: Data.DriverInfo?) {
        findViewById<TextView>(R.id.driverNameView).text = driver?.name
        Display.display(logoView, driver?.titleImgUrl, 0, 0, LogoDisplayCallback(this), false, ImageLoader.Shape.NORMAL)
    }

    /**
     * Rebuilds the row from scratch; each text gets weight 1 in a zero width, so e.g. three
     * figures take a third of the row each.
     */
    private fun <T> fill(id: Int, items: List<T>?, text: (T) -> String?) {
        val group = findViewById<LinearLayout>(id)
        group.removeAllViews()
        items.orEmpty().forEach {
            val view = TextView(context)
            view.text = text(it)
            view.gravity = Gravity.CENTER
            group.addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
