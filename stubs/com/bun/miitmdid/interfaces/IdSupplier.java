// Stand-in for the MSA OAID SDK's id supplier (the device's id service).
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    String getOAID();
}
