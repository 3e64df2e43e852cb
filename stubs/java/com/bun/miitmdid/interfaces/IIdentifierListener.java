/* Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served): the ids' callback. */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(IdSupplier supplier);
}
