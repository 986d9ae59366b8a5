/*
 * Holds one MAC address string as a LitePal DataSupport model, so LitePal can store it as a table
 * row; toString quotes the value.
 */
package com.tormeria.smartband.bean;

import org.litepal.crud.DataSupport;

public class MacAddressBean extends DataSupport {

    String MacAddress;

    public String getMacAddress() {
        return MacAddress;
    }

    public void setMacAddress(String macAddress) {
        MacAddress = macAddress;
    }

    @Override
    public String toString() {
        return "MacAddressBean{" +
                "MacAddress='" + MacAddress + '\'' +
                '}';
    }
}
