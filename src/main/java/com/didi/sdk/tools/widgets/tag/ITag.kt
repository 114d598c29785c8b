package com.didi.sdk.tools.widgets.tag

/**
 * A tag to show as a chip.
 */
interface ITag {
    val text: String
}
