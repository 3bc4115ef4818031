// Stand-in for the MSA OAID SDK's listener: it receives the ids when the SDK has them.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void onSupport(IdSupplier supplier);
}
