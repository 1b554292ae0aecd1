/*
 * Base type for strategies that turn an input string into a token string.
 */
package space.syrarel.spring_rest_example.security.tokens;

public abstract class StringTokenFactory {
    public abstract String create(String input);
}
