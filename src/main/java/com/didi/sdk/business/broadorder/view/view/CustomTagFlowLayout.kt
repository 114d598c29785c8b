/*
 * A TagFlowLayout that sets a new CustomTagAdapter during construction. JvmOverloads generates the
 * constructors that Java and XML inflation call, with defaults for omitted arguments.
 */
package com.didi.sdk.business.broadorder.view.view

import android.content.Context
import android.util.AttributeSet
import com.didi.sdk.tools.widgets.tag.TagFlowLayout
import com.peltelin.driver.ui.tag.CustomTagAdapter

class CustomTagFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TagFlowLayout(context, attrs, defStyleAttr) {
    init {
        adapter = CustomTagAdapter()
    }
}
