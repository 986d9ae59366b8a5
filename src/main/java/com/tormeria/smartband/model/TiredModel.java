package com.tormeria.smartband.model;

import org.litepal.crud.DataSupport;

/**
 * LitePal table of tiredness records; the app only clears it (tired readings are stored in
 * DBModel.tiredValue).
 */
public class TiredModel extends DataSupport {
}
