/*
 * Makes a token as the plain SHA-256 hex of the input, so equal inputs always give equal tokens.
 */
package space.syrarel.spring_rest_example.security.tokens;

import space.syrarel.spring_rest_example.security.hashes.Sha256Hash;

public class SimpleToken extends StringTokenFactory {
    @Override
    public String create(String input) {

        return new Sha256Hash().hashOf(input);
    }
}
