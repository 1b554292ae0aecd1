/*
 * Checks AccessPower's role rules. "ADMIN" passes both isAdmin and isUser, "USER" passes only
 * isUser, and another role such as "GUEST" passes neither, so admin rights include user rights.
 */
package space.syrarel.spring_rest_example.security.access;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AccessPowerTest {
    @Test
    void adminHasBothRightsUserOnlyTheUsersAndOtherRolesNone() {
        AccessPower accessPower = new AccessPower();
        assertTrue(accessPower.isAdmin("ADMIN"));
        assertTrue(accessPower.isUser("ADMIN"));
        assertFalse(accessPower.isAdmin("USER"));
        assertTrue(accessPower.isUser("USER"));
        assertFalse(accessPower.isAdmin("GUEST"));
        assertFalse(accessPower.isUser("GUEST"));
    }
}
