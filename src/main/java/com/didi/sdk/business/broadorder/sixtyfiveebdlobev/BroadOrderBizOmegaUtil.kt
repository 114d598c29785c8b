/*
 * Declares an empty class with no members, state or behavior.
 */
package com.didi.sdk.business.broadorder.sixtyfiveebdlobev

class BroadOrderBizOmegaUtil {
}
