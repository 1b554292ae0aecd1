/*
 * Runs one EntityManager operation in its own transaction. run begins the transaction, calls the
 * subclass's apply, commits, and reports the outcome as a boolean instead of throwing.
 */
package space.syrarel.spring_rest_example.db.repositories.blocks;

import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityTransaction;

public abstract class TransactionalBlock {
    protected abstract void apply(EntityManager manager, Object object);

    public boolean run(EntityManager manager, Object object) {
        EntityTransaction transaction = manager.getTransaction();
        try {
            transaction.begin();
            apply(manager, object);
            transaction.commit();
            return true;
        } catch (RuntimeException e) {
            if (transaction.isActive()) transaction.rollback();
            return false;
        }
    }
}
