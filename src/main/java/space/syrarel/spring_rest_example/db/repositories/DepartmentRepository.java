/*
 * Stores and loads Department entities through one EntityManager that is given at construction and
 * shared by every method. Create, update and delete each build a fresh transactional block and
 * return its boolean result, while reads go straight to the manager. readAll fills each
 * department's patients, and those patients' indicators, by using fetch-graph hints across several
 * queries.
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
import space.syrarel.spring_rest_example.models.Department;
import space.syrarel.spring_rest_example.models.Patient;

@Component
public class DepartmentRepository extends AbstractRepository<Department> {
    public DepartmentRepository(EntityManager manager) {
        super(manager);
    }

    @Override
    public boolean create(Department object) {
        TransactionalInsert insert = new TransactionalInsert();
        return insert.run(this.manager, object);
    }

    @Override
    public Department read(UUID id) {
        return this.manager.find(Department.class, id);
    }

    @Override
    public List<Department> readAll() {
        // The fetch graph hint asks the provider to load the patients attribute together with the
        // departments in the first query.
        EntityGraph<Department> entityGraph = this.manager.createEntityGraph(Department.class);
        entityGraph.addAttributeNodes("patients");
        TypedQuery<Department> query = this.manager.createQuery("SELECT d FROM Department d", Department.class);
        query.setHint("javax.persistence.fetchgraph", entityGraph);
        List<Department> departments = query.getResultList();
        // A second query per department loads its patients with their indicators, because the
        // first graph reaches only one level; three departments mean four queries in all.
        for (Department department : departments) {
            EntityGraph<Patient> patientEntityGraph = this.manager.createEntityGraph(Patient.class);
            patientEntityGraph.addAttributeNodes("indicators");
            TypedQuery<Patient> patientQuery = this.manager.createQuery("SELECT p FROM Department d JOIN d.patients p WHERE d = :department", Patient.class);
            patientQuery.setHint("javax.persistence.fetchgraph", patientEntityGraph);
            department.setPatients(patientQuery.setParameter("department", department).getResultList());
        }
        return departments;
    }

    @Override
    public boolean update(Department object) {
        TransactionalUpdate update = new TransactionalUpdate();
        return update.run(this.manager, object);
    }

    @Override
    public boolean delete(UUID id) {
        // find returns null when no department has this id, and that null is passed on to the
        // remove block.
        Department object = read(id);
        TransactionalRemove remove = new TransactionalRemove();
        return remove.run(this.manager, object);
    }
}
