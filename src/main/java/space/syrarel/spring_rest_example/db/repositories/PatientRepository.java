/*
 * Stores and loads Patient entities through the EntityManager given at construction. Create,
 * update and delete each hand the entity to a new transactional block and return its result, while
 * reads use the manager directly.
 */
package space.syrarel.spring_rest_example.db.repositories;

import jakarta.persistence.EntityGraph;
import jakarta.persistence.EntityManager;
import jakarta.persistence.TypedQuery;

import java.util.List;
import java.util.UUID;

import org.springframework.stereotype.Component;

import space.syrarel.spring_rest_example.db.repositories.blocks.TransactionalInsert;
import space.syrarel.spring_rest_example.db.repositories.blocks.TransactionalRemove;
import space.syrarel.spring_rest_example.db.repositories.blocks.TransactionalUpdate;
import space.syrarel.spring_rest_example.models.Patient;

@Component
public class PatientRepository extends AbstractRepository<Patient> {
    public PatientRepository(EntityManager manager) {
        super(manager);
    }

    @Override
    public boolean create(Patient object) {
        TransactionalInsert insert = new TransactionalInsert();
        return insert.run(this.manager, object);
    }

    @Override
    public Patient read(UUID id) {
        return this.manager.find(Patient.class, id);
    }

    @Override
    public List<Patient> readAll() {
        // The fetch graph names indicators, so each patient comes back with its indicators loaded
        // in this query, and attributes outside the graph are treated as lazy.
        EntityGraph<Patient> entityGraph = this.manager.createEntityGraph(Patient.class);
        entityGraph.addAttributeNodes("indicators");
        TypedQuery<Patient> query = this.manager.createQuery("SELECT p FROM Patient p", Patient.class);
        query.setHint("javax.persistence.fetchgraph", entityGraph);
        return query.getResultList();
    }

    @Override
    public boolean update(Patient object) {
        TransactionalUpdate update = new TransactionalUpdate();
        return update.run(this.manager, object);
    }

    @Override
    public boolean delete(UUID id) {
        // An unknown id makes read return null, which is then passed to the remove block.
        Patient object = read(id);
        TransactionalRemove remove = new TransactionalRemove();
        return remove.run(this.manager, object);
    }
}
