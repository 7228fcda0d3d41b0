package com.ixlavio.scolarit.coba.callbacks;

/**
 * Interface definition for the work to run inside a Realm write transaction.
 */

public interface RealmTransactionCallback {
    /**
     * Called once the transaction has begun; it is committed when this returns.
     */
    void onTransactionBegin();
}
