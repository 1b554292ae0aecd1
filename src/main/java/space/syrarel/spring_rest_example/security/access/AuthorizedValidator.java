/*
 * Spring component that looks up a token string among stored tokens, loads the user it names, and
 * asks AccessPower whether that user's role grants user or admin rights; it also supplies the
 * denial messages.
 */
package space.syrarel.spring_rest_example.security.access;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import space.syrarel.spring_rest_example.db.repositories.TokenRepository;
import space.syrarel.spring_rest_example.db.repositories.UserRepository;
import space.syrarel.spring_rest_example.models.Token;
import space.syrarel.spring_rest_example.models.User;

@Component
public class AuthorizedValidator {

    @Autowired
    private UserRepository userRepository;

    @Autowired
    private TokenRepository tokenRepository;

    AccessPower accessPower = new AccessPower();

    /**
     * Returns null, not false, when the token or its user is not stored, so callers can tell a bad
     * token from a missing permission; the role comes from the stored user, not the token.
     */
    public Boolean isUser(String token) {

        Token userToken = tokenRepository.read(token);
        if (userToken == null) return null;

        User user = userRepository.read(userToken.getUsername());
        if (user == null) return null;

        return accessPower.isUser(user.getRole());
    }

    public Boolean isAdmin(String token) {

        Token userToken = tokenRepository.read(token);
        if (userToken == null) return null;

        User user = userRepository.read(userToken.getUsername());
        if (user == null) return null;

        return accessPower.isAdmin(user.getRole());
    }

    public String noToken() {
        return "Access denied, you have invalid token or no token!!!";
    }

    public String accessDeniedNoPermission() {
        return "Access denied, you have no permission!!!";
    }
}
