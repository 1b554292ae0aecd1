/*
 * Holds a JDBC URL and its connection properties, with Lombok accessors.
 */
package space.syrarel.spring_rest_example.config.models;

import java.util.Properties;

import lombok.Data;

@Data
public class DataBaseConfig {
    private String url;
    private Properties properties;
}
