/*
 * Merges the given object's state into the persistence context inside a TransactionalBlock
 * transaction.
 */
package space.syrarel.spring_rest_example.db.repositories.blocks;

import jakarta.persistence.EntityManager;

public class TransactionalUpdate extends TransactionalBlock {
    @Override
    protected void apply(EntityManager manager, Object object) {
        manager.merge(object);
    }
}
