package space.syrarel.spring_rest_example.db.repositories;

import jakarta.persistence.EntityManager;

import java.util.List;
import java.util.UUID;

/**
 * Base class for repositories backed by an {@link EntityManager}.
 * Implementations use TransactionalInsert, TransactionalRemove and TransactionalUpdate
 * for create, delete and update respectively.
 */
public abstract class AbstractRepository<T> {
    /**
     * Package-private so that subclasses use it directly. All operations of one repository
     * instance share it.
     */
    EntityManager manager;

    public AbstractRepository(EntityManager manager) {
        setManager(manager);
    }

    /**
     * Create, update and delete report their outcome as a boolean.
     */
    public abstract boolean create(T object);

    public abstract T read(UUID id);

    public abstract List<T> readAll();

    public abstract boolean update(T object);

    public abstract boolean delete(UUID id);

    public void setManager(EntityManager manager) {
        this.manager = manager;
    }
}
