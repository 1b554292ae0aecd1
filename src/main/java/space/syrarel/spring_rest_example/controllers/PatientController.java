/*
 * Serves the generic CRUD endpoints under /patients for Patient entities, using the
 * PatientRepository that Spring passes to the constructor.
 */
package space.syrarel.spring_rest_example.controllers;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import space.syrarel.spring_rest_example.db.repositories.PatientRepository;
import space.syrarel.spring_rest_example.models.Patient;

@RestController
@RequestMapping("/patients")
public class PatientController extends AbstractController<Patient> {
    public PatientController(PatientRepository repository) {
        super(repository);
    }
}
