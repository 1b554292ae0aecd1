/*
 * Stores and loads Indicator entities through the EntityManager given at construction. Writes run
 * through new transactional block instances and report their boolean result, while reads query the
 * manager directly.
 */
package space.syrarel.spring_rest_example.db.repositories;

import jakarta.persistence.EntityManager;
import jakarta.persistence.TypedQuery;

import java.util.List;
import java.util.UUID;

import org.springframework.stereotype.Component;

import space.syrarel.spring_rest_example.db.repositories.blocks.TransactionalInsert;
import space.syrarel.spring_rest_example.db.repositories.blocks.TransactionalRemove;
import space.syrarel.spring_rest_example.db.repositories.blocks.TransactionalUpdate;
import space.syrarel.spring_rest_example.models.Indicator;

@Component
public class IndicatorRepository extends AbstractRepository<Indicator> {
    public IndicatorRepository(EntityManager manager) {
        super(manager);
    }

    @Override
    public boolean create(Indicator object) {
        TransactionalInsert insert = new TransactionalInsert();
        return insert.run(this.manager, object);
    }

    @Override
    public Indicator read(UUID id) {
        // Returns null when no indicator has this id.
        return this.manager.find(Indicator.class, id);
    }

    @Override
    public List<Indicator> readAll() {
        // Loads every indicator with no fetch-graph hint, so related attributes follow their
        // mapped fetch settings.
        TypedQuery<Indicator> query = this.manager.createQuery("SELECT i FROM Indicator i", Indicator.class);
        return query.getResultList();
    }

    @Override
    public boolean update(Indicator object) {
        TransactionalUpdate update = new TransactionalUpdate();
        return update.run(this.manager, object);
    }

    @Override
    public boolean delete(UUID id) {
        // The entity is looked up first because the remove block takes an entity rather than an
        // id; an unknown id yields null here.
        Indicator object = read(id);
        TransactionalRemove remove = new TransactionalRemove();
        return remove.run(this.manager, object);
    }
}
