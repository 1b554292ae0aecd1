/*
 * Builds a Token from a username and role, taking the token string from whichever
 * StringTokenFactory was set; create needs that factory set first.
 */
package space.syrarel.spring_rest_example.models.factories;

import space.syrarel.spring_rest_example.models.Token;
import space.syrarel.spring_rest_example.security.tokens.StringTokenFactory;

public class TokenFactory {

    private StringTokenFactory factory;

    public TokenFactory() {
        setFactory(null);
    }

    /**
     * Only the username feeds the token string; the role is copied as is.
     */
    public Token create(String username, String role) {

        Token token = new Token();
        token.setUsername(username);
        token.setRole(role);

        // Security
        token.setToken(getFactory().create(username));

        return token;
    }

    public void setFactory(StringTokenFactory factory) {
        this.factory = factory;
    }

    public TokenFactory(StringTokenFactory factory) {
        this.factory = factory;

    }

    public StringTokenFactory getFactory() {
        return factory;
    }
}
