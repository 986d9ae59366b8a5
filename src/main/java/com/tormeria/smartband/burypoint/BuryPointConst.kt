/*
 * Holds shared scene ids and attribute key names for tracking data. The scene ids are compile-time
 * constants, while the attribute keys are plain vals read through the object at runtime.
 */
package com.tormeria.smartband.burypoint

object BuryPointConst {

    const val SCENE_ID_MEDIA_SEARCH_HOME="7777"

    const val SCENE_ID_HOT_INFO = "25"
    val ATTRIBUTE_ITEMID = "itemId"
    val ATTRIBUTE_ACTIONTIME = "actionTime"
    val ATTRIBUTE_ACTION = "action"
    val ATTRIBUTE_ACTION_VALUE = "actionValue"
    val ATTRIBUTE_POSITION = "position"
    val ATTRIBUTE_ORIGINPOSITION = "originPosition"
    val ATTRIBUTE_SCENEID = "sceneId"
    val ATTRIBUTE_EXPIDS = "expIds"
    val ATTRIBUTE_TRACEID = "traceId"
}
