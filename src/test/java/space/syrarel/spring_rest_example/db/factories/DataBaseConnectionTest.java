/*
 * Opens a plain JDBC connection through DataBaseConnection, using a PostgreSQL URL and user and
 * password properties. It then checks that the server reports the expected database name. The test
 * needs a local PostgreSQL server with that database and account.
 */
package space.syrarel.spring_rest_example.db.factories;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Properties;

import org.junit.jupiter.api.Test;

import space.syrarel.spring_rest_example.config.models.DataBaseConfig;

import static org.junit.jupiter.api.Assertions.assertEquals;

class DataBaseConnectionTest {
    @Test
    void connectsToTheServiceDatabase() throws Exception {
        DataBaseConfig config = new DataBaseConfig();
        config.setUrl("jdbc:postgresql://localhost:5432/spring_rest_example");
        Properties properties = new Properties();
        properties.setProperty("user", "postgres");
        properties.setProperty("password", "postgres");
        config.setProperties(properties);
        // Try-with-resources closes the connection even when the assertion fails.
        try (Connection connection = new DataBaseConnection(config).connect()) {
            ResultSet result = connection.createStatement().executeQuery("SELECT current_database()");
            // next moves onto the single row the query returns, and getString(1) reads its only
            // column, since JDBC columns are 1-based.
            result.next();
            assertEquals("spring_rest_example", result.getString(1));
        }
    }
}
