/*
 * Opens JDBC connections for the abstract connect method, reading the URL and connection
 * Properties from a DataBaseConfig that the constructor or setter supplies.
 */
package space.syrarel.spring_rest_example.db.factories;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import space.syrarel.spring_rest_example.config.models.DataBaseConfig;

public class DataBaseConnection extends DataBaseConnectionFactory {
    private DataBaseConfig dbConfig;

    public DataBaseConnection(DataBaseConfig dbConfig) {
        setDbConfig(dbConfig);
    }

    @Override
    public Connection connect() throws SQLException {
        // Each call opens a new Connection through DriverManager, and dbConfig must be set
        // beforehand.
        return DriverManager.getConnection(dbConfig.getUrl(), dbConfig.getProperties());
    }


    public void setDbConfig(DataBaseConfig dbConfig) {
        this.dbConfig = dbConfig;
    }
}
