/*
 * Builds a JPA EntityManager for a named persistence unit, falling back to spring_rest_example
 * when the no-argument constructor is used; Lombok @Data supplies the accessors.
 */
package space.syrarel.spring_rest_example.db.factories;

import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityManagerFactory;
import jakarta.persistence.Persistence;

import lombok.Data;

@Data
public class EntityManagerConnection {
    private String unitName;

    public EntityManagerConnection(String unitName) {
        setUnitName(unitName);
    }

    public EntityManagerConnection() {
        setUnitName("spring_rest_example");
    }

    public EntityManager connect() {
        // A new EntityManagerFactory is created on every call.
        EntityManagerFactory factory = Persistence.createEntityManagerFactory(getUnitName());
        return factory.createEntityManager();
    }
}
