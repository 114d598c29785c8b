/*
 * Adapter that lets TagFlowLayout create a TagView for each tag and bind it. onBind does nothing
 * for views that are not TagView instances.
 */
package com.peltelin.driver.ui.tag

import android.view.View
import android.view.ViewGroup
import com.didi.sdk.tools.widgets.tag.ITag
import com.didi.sdk.tools.widgets.tag.TagFlowLayout

class CustomTagAdapter : TagFlowLayout.ITagFlowAdapter {
    override fun onBind(itemView: View, tag: ITag) {
        (itemView as? TagView)?.bind(tag)
    }

    override fun onCreateView(parent: ViewGroup): View {
        return TagView(parent.context)
    }
}
