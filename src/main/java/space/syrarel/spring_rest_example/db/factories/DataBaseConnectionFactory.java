/*
 * Declares one connect method that subclasses implement to open a JDBC Connection.
 */
package space.syrarel.spring_rest_example.db.factories;

import java.sql.Connection;
import java.sql.SQLException;

public abstract class DataBaseConnectionFactory {
    public abstract Connection connect() throws SQLException;
}
