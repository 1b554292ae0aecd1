/*
 * Serves the generic CRUD endpoints under /indicators for Indicator entities, using the
 * IndicatorRepository that Spring passes to the constructor.
 */
package space.syrarel.spring_rest_example.controllers;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import space.syrarel.spring_rest_example.db.repositories.IndicatorRepository;
import space.syrarel.spring_rest_example.models.Indicator;

@RestController
@RequestMapping("/indicators")
public class IndicatorController extends AbstractController<Indicator> {
    public IndicatorController(IndicatorRepository repository) {
        super(repository);
    }
}
