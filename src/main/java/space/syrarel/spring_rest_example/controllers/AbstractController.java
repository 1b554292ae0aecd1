/*
 * Provides generic CRUD endpoints under the subclass's request path, each delegating to an
 * AbstractRepository. The repository signals "absent" with null and "failed" with false, and these
 * become 404 or 400. Update first checks that the id exists, then forces the path id onto the
 * body.
 */
package space.syrarel.spring_rest_example.controllers;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;

import space.syrarel.spring_rest_example.db.repositories.AbstractRepository;

/**
 * Base class for the REST endpoints of one resource, each call handed to its repository.
 */
public abstract class AbstractController<T> {
    AbstractRepository<T> repository;

    public AbstractController(AbstractRepository<T> repository) {
        this.repository = repository;
    }

    @GetMapping
    public List<T> readAll() {
        return repository.readAll();
    }

    @GetMapping("/{id}")
    public ResponseEntity<T> read(@PathVariable UUID id) {
        // A null read becomes an empty Optional, which ResponseEntity.of turns into 404; otherwise
        // the answer is 200 with the entity.
        return ResponseEntity.of(Optional.ofNullable(repository.read(id)));
    }

    @PostMapping
    public ResponseEntity<T> create(@RequestBody T object) {
        // The same object handed to the repository is echoed back, so any state the repository
        // sets on it shows in the response.
        return repository.create(object) ? ResponseEntity.ok(object) : ResponseEntity.badRequest().build();
    }

    @PutMapping("/{id}")
    public ResponseEntity<T> update(@PathVariable UUID id, @RequestBody T object) {
        // An unknown id answers 404 before update is reached; the tests expect this for a PUT on a
        // deleted indicator.
        if (repository.read(id) == null) return ResponseEntity.notFound().build();
        // The path id overrides any id in the body, set by reflection on a property named "id". A
        // type without a writable id property would make BeanWrapperImpl throw.
        new BeanWrapperImpl(object).setPropertyValue("id", id);
        return repository.update(object) ? ResponseEntity.ok(object) : ResponseEntity.badRequest().build();
    }

    @DeleteMapping("/{id}")
    public ResponseEntity<Void> delete(@PathVariable UUID id) {
        // A false from delete is read as "not found", so deleting the same id twice answers 200,
        // then 404.
        return repository.delete(id) ? ResponseEntity.ok().build() : ResponseEntity.notFound().build();
    }
}
