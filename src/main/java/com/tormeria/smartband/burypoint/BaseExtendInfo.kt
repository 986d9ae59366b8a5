/*
 * Holds a launch id and a session id; declared open so other classes can inherit from it.
 */
package com.tormeria.smartband.burypoint

open class BaseExtendInfo(var launchId: String, var sessionId: String) {
    override fun toString(): String {
        return "BaseExtendInfo(launchId='$launchId', sessionId='$sessionId')"
    }
}
