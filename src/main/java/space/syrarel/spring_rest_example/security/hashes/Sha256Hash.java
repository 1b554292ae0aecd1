/*
 * Returns the SHA-256 digest of a string as 64 lowercase hex characters.
 */
package space.syrarel.spring_rest_example.security.hashes;

import org.apache.commons.codec.digest.DigestUtils;

public class Sha256Hash {

    public String hashOf(String input) {
        return DigestUtils.sha256Hex(input);
    }

}
