/*
 * Unmapped user record of name, role and password hash, with Lombok accessors.
 */
package space.syrarel.spring_rest_example.models;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class User {
    private String username;
    private String role;
    private String passwordHash;
}
