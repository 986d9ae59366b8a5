/*
 * Carries one tracking event: action id, type and name, current and source page ids, a
 * millisecond-style timestamp, a free-form JSON extension object and a CommonInfo value.
 */
package com.tormeria.smartband.burypoint

import com.google.gson.JsonObject

data class BurryPointEntity(var actionId: String,
                            var actionType: String,
                            var actionName: String,
                            var pageId: String,
                            var sourcePageId: String,
                            var currTime: Long,
                            var extend: JsonObject,
                            var common: CommonInfo) {
    /**
     * Replaces the generated data-class string with the same field order but single-quoted string
     * fields.
     */
    override fun toString(): String {
        return "BurryPointEntity(actionId='$actionId', actionType='$actionType', actionName='$actionName', pageId='$pageId', sourcePageId='$sourcePageId', currTime=$currTime, extend=$extend, common=$common)"
    }
}
