/*
 * Empty class that, unlike its siblings here, does not extend BaseEvent.
 */
package com.tormeria.smartband.model.event;

public class DataUploadEvent {
}
