/*
 * Clears the persistence context, merges the object to get a managed copy, then removes that copy,
 * all in one transaction.
 */
package space.syrarel.spring_rest_example.db.repositories.blocks;

import jakarta.persistence.EntityManager;

public class TransactionalRemove extends TransactionalBlock {
    @Override
    protected void apply(EntityManager manager, Object object) {
        manager.clear();
        manager.remove(manager.merge(object));
    }
}
