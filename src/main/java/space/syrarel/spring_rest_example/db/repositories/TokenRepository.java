/*
 * Stores and loads Token entities through the shared EntityManager and adds a lookup by token
 * string beside the id-based read. Writes go through new transactional block instances and return
 * their boolean result.
 */
package space.syrarel.spring_rest_example.db.repositories;

import jakarta.persistence.EntityManager;
import jakarta.persistence.NoResultException;
import jakarta.persistence.TypedQuery;

import java.util.List;
import java.util.UUID;

import org.springframework.stereotype.Component;

import space.syrarel.spring_rest_example.db.repositories.blocks.TransactionalInsert;
import space.syrarel.spring_rest_example.db.repositories.blocks.TransactionalRemove;
import space.syrarel.spring_rest_example.db.repositories.blocks.TransactionalUpdate;
import space.syrarel.spring_rest_example.models.Token;

@Component
public class TokenRepository extends AbstractRepository<Token> {
    public TokenRepository(EntityManager manager) {
        super(manager);
    }

    @Override
    public boolean create(Token object) {
        TransactionalInsert insert = new TransactionalInsert();
        return insert.run(this.manager, object);
    }

    @Override
    public Token read(UUID id) {
        return this.manager.find(Token.class, id);
    }

    /**
     * Looks a token up by its token field and returns null when no row matches, because
     * getSingleResult throws NoResultException in that case.
     */
    public Token read(String token) {
        TypedQuery<Token> query = this.manager.createQuery("SELECT t FROM Token t WHERE t.token = :token", Token.class);
        try {
            // If more than one row has this value, getSingleResult throws
            // NonUniqueResultException, which is not caught here and reaches the caller.
            return query.setParameter("token", token).getSingleResult();
        } catch (NoResultException e) {
            return null;
        }
    }

    @Override
    public List<Token> readAll() {
        TypedQuery<Token> query = this.manager.createQuery("SELECT t FROM Token t", Token.class);
        return query.getResultList();
    }

    @Override
    public boolean update(Token object) {
        TransactionalUpdate update = new TransactionalUpdate();
        return update.run(this.manager, object);
    }

    @Override
    public boolean delete(UUID id) {
        // read(UUID) gives null for an unknown id, and that value goes to the remove block.
        Token object = read(id);
        TransactionalRemove remove = new TransactionalRemove();
        return remove.run(this.manager, object);
    }
}
