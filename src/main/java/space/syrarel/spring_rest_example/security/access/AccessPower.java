/*
 * Turns a role name into a bit mask and tests single bits of it.
 */
package space.syrarel.spring_rest_example.security.access;

public class AccessPower {
    int ADMIN = 2;
    int USER = 1;

    /**
     * ADMIN yields 2|1 = 3, so admins also pass isUser; unknown roles yield 0.
     */
    public int accessPower(String role) {
        if (role.equals("ADMIN"))
            return ADMIN | USER;
        if (role.equals("USER"))
            return USER;
        return 0;
    }

    public boolean isUser(String role) {
        int power = accessPower(role);
        return (power & USER) != 0;
    }

    public boolean isAdmin(String role) {
        int power = accessPower(role);
        return (power & ADMIN) != 0;
    }
}
