/*
 * Exchanges a username and password for a stored token. The user is looked up by name, and the
 * password is hashed with Sha256Hash and compared with the stored hash. On a match, a new random
 * token carrying the user's name and role is saved and returned. Clients then send that token
 * string in the Authorization header, as the tests do.
 */
package space.syrarel.spring_rest_example.controllers;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import space.syrarel.spring_rest_example.db.repositories.TokenRepository;
import space.syrarel.spring_rest_example.db.repositories.UserRepository;
import space.syrarel.spring_rest_example.models.Token;
import space.syrarel.spring_rest_example.models.User;
import space.syrarel.spring_rest_example.models.factories.TokenFactory;
import space.syrarel.spring_rest_example.security.hashes.Sha256Hash;
import space.syrarel.spring_rest_example.security.tokens.SimpleRandomToken;

@RestController
public class LoginController {
    @Autowired
    private UserRepository userRepository;

    @Autowired
    private TokenRepository tokenRepository;

    @PostMapping("/login")
    public ResponseEntity<Token> login(@RequestParam String username, @RequestParam String password) {
        User user = userRepository.read(username);
        // The null check must come first, or getPasswordHash would throw. An unknown user and a
        // wrong password both give an empty 401, so the response does not reveal which one failed.
        if (user == null || !new Sha256Hash().hashOf(password).equals(user.getPasswordHash())) {
            return ResponseEntity.status(HttpStatus.UNAUTHORIZED).build();
        }
        Token token = new TokenFactory(new SimpleRandomToken()).create(username, user.getRole());
        // A token the repository did not store is never handed out; the client gets 500 instead.
        if (!tokenRepository.create(token)) {
            return ResponseEntity.internalServerError().build();
        }
        return ResponseEntity.ok(token);
    }
}
