/*
 * JPA entity for a department with a generated UUID id. Every operation cascades to its patients,
 * which are linked by a department_id column rather than a join table.
 */
package space.syrarel.spring_rest_example.models;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.OneToMany;

import java.util.List;
import java.util.UUID;

import lombok.Data;

@Data
@Entity
public class Department {
    @Id
    @GeneratedValue
    private UUID id;
    private String name;
    @OneToMany(cascade = CascadeType.ALL)
    @JoinColumn(name = "department_id")
    private List<Patient> patients;
}
