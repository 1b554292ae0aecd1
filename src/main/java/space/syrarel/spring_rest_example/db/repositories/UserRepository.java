/*
 * Serves two fixed users from an in-memory list that is rebuilt on every readAll call, so no
 * database is involved.
 */
package space.syrarel.spring_rest_example.db.repositories;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.springframework.stereotype.Component;

import space.syrarel.spring_rest_example.models.User;

@Component
public class UserRepository {
    /**
     * Comparison based on the name of the user.
     */
    public User read(String username) {
        // Matching uses String.equals, so it is case-sensitive and the first match in list order
        // wins; when nothing matches, the result is null.
        Optional<User> user = readAll().stream().filter(u -> u.getUsername().equals(username)).findFirst();
        return user.orElse(null);
    }

    public List<User> readAll() {
        List<User> users = new ArrayList<>();
        users.add(new User("admin", "ADMIN", "8c6976e5b5410415bde908bd4dee15dfb167a9c873fc4bb8a81f6f2ab448a918"));
        users.add(new User("user", "USER", "04f8996da763b7a969b1028ee3007569eaf3a635486ddab211d512c85b9df8fb"));
        return users;
    }
}
