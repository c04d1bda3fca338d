// Stand-in for Fabric API's Transaction
package net.fabricmc.fabric.api.transfer.v1.transaction;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class Transaction implements TransactionContext, AutoCloseable {
    private final TransactionContext parent;
    private final List<Consumer<Boolean>> closeCallbacks = new ArrayList<>();
    private boolean closed;

    private Transaction(TransactionContext parent) {
        this.parent = parent;
    }

    public static Transaction openOuter() {
        return new Transaction(null);
    }

    public static Transaction openNested(TransactionContext parent) {
        return new Transaction(parent);
    }

    @Override
    public TransactionContext parent() {
        return parent;
    }

    @Override
    public void addCloseCallback(Consumer<Boolean> callback) {
        closeCallbacks.add(callback);
    }

    /**
     * A second commit or abort reruns every callback here; Fabric API throws IllegalStateException
     * on a closed transaction.
     */
    public void commit() {
        close(true);
    }

    public void abort() {
        close(false);
    }

    @Override
    public void close() {
        if (!closed) {
            close(false);
        }
    }

    private void close(boolean committed) {
        closed = true;
        closeCallbacks.forEach(callback -> callback.accept(committed));
    }
}
