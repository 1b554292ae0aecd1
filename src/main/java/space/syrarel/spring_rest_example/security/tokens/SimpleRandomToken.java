/*
 * Hashes the input plus a fresh random salt, so one input gives a new token each call.
 */
package space.syrarel.spring_rest_example.security.tokens;

import java.security.SecureRandom;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.RandomStringUtils;

public class SimpleRandomToken extends StringTokenFactory {
    @Override
    public String create(String input) {
        /*

        Input + Random string of some length
        After it hash by SHA-256 algorithm.

         */

        String salt = getRandomSalt(32);

        return DigestUtils.sha256Hex(input + salt);
    }

    private String getRandomSalt(int length) {

        boolean useLetters = true;
        boolean useNumbers = true;

        // Start and end of 0 leave the range to the library; only letters and digits are kept.
        return RandomStringUtils.random(length, 0, 0, useLetters, useNumbers, null, new SecureRandom());
    }
}
