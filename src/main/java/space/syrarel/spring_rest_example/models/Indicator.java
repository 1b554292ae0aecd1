/*
 * JPA entity holding a named text value, keyed by a generated UUID and linked to a patient through
 * patient_id.
 */
package space.syrarel.spring_rest_example.models;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

import java.util.UUID;

import lombok.Data;

@Data
@Entity
public class Indicator {
    @Id
    @GeneratedValue
    private UUID id;
    private String name;
    private String value;
}
