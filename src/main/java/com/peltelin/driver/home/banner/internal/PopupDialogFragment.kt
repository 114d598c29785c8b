package com.peltelin.driver.home.banner.internal

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem
import java.util.ArrayList

/**
 * Private to this file, so no other file can refer to it.
 */
private const val TAG_FRAGMENT = "PopupFragment"

/**
 * The home popup banner: its pages in a pager, one page closing at a time or all at once.
 */
class PopupDialogFragment : DialogFragment() {
    /** Told when the popup has gone. */
    interface OnDismissListener {
        fun onDismiss()
    }

    var onDismissListener: OnDismissListener? = null
    private var pager: ViewPager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.PopupBannerDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("UNCHECKED_CAST")
        val items = requireArguments().getSerializable(KEY_ITEMS) as ArrayList<PopupBannerItem.Data>
        return ViewPager(inflater.context).also {
            it.id = R.id.popup_pager
            it.adapter = PopupBannerPagerAdapter(childFragmentManager, items, DialogResultCallback(this))
            pager = it
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        pager = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss()
    }

    /** Shows the popup on the activity, even after its state is saved. */
    fun show(activity: FragmentActivity) {
        activity.supportFragmentManager.beginTransaction().add(this, TAG_FRAGMENT).commitAllowingStateLoss()
    }

    fun closeAll() = dismissAllowingStateLoss()

    companion object {
        private const val KEY_ITEMS = "key_items"

        fun newInstance(items: ArrayList<PopupBannerItem.Data>) = PopupDialogFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_ITEMS, items) }
        }

        /** Closes the page on screen: the next one shows, or the popup goes with its last page. */
        fun onClose(fragment: PopupDialogFragment) {
            val pager = fragment.pager ?: return
            val adapter = pager.adapter as PopupBannerPagerAdapter
            if (adapter.count > 1) adapter.remove(pager.currentItem) else fragment.closeAll()
        }
    }
}
