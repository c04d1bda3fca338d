// Stand-in for Fabric API's SnapshotParticipant
package net.fabricmc.fabric.api.transfer.v1.transaction.base;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

public abstract class SnapshotParticipant<T> {
    private final Map<TransactionContext, T> snapshots = new HashMap<>();

    protected abstract T createSnapshot();

    protected abstract void readSnapshot(T snapshot);

    public void updateSnapshots(TransactionContext transaction) {
        if (!snapshots.containsKey(transaction)) {
            keep(transaction, createSnapshot());
        }
    }

    // an abort gives the snapshot back; a commit hands it to the parent unless the parent has one
    private void keep(TransactionContext transaction, T snapshot) {
        snapshots.put(transaction, snapshot);
        // Unlike Fabric API, no onFinalCommit hook runs once the outermost transaction commits.
        transaction.addCloseCallback(committed -> {
            snapshots.remove(transaction);
            TransactionContext parent = transaction.parent();
            if (!committed) {
                readSnapshot(snapshot);
            } else if (parent != null && !snapshots.containsKey(parent)) {
                keep(parent, snapshot);
            }
        });
    }
}
