/*
 * Serves the generic CRUD endpoints under /departments for Department entities, using the
 * DepartmentRepository that Spring passes to the constructor.
 */
package space.syrarel.spring_rest_example.controllers;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import space.syrarel.spring_rest_example.db.repositories.DepartmentRepository;
import space.syrarel.spring_rest_example.models.Department;

@RestController
@RequestMapping("/departments")
public class DepartmentController extends AbstractController<Department> {
    public DepartmentController(DepartmentRepository repository) {
        super(repository);
    }
}
