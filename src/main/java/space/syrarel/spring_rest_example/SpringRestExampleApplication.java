package space.syrarel.spring_rest_example;

import jakarta.persistence.EntityManager;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

import space.syrarel.spring_rest_example.db.factories.EntityManagerConnection;

@SpringBootApplication
public class SpringRestExampleApplication {
    public static void main(String[] args) {
        SpringApplication.run(SpringRestExampleApplication.class, args);
    }

    @Bean
    public EntityManager entityManager() {
        return new EntityManagerConnection().connect();
    }
}
