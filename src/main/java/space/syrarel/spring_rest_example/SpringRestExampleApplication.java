/*
 * Starts the Spring application and registers two persistence beans: one EntityManagerFactory from
 * EntityManagerConnection, and a new EntityManager for each HTTP request. Because the manager is
 * request scoped, every request has its own persistence context while all of them share one
 * factory. The authorization interceptor runs on every path except login and error.
 */
package space.syrarel.spring_rest_example;

import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityManagerFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.web.context.annotation.RequestScope;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

import space.syrarel.spring_rest_example.db.factories.EntityManagerConnection;
import space.syrarel.spring_rest_example.interceptors.AuthorizedInterceptor;

@SpringBootApplication
public class SpringRestExampleApplication implements WebMvcConfigurer {
    @Autowired
    AuthorizedInterceptor authorizedInterceptor;

    public static void main(String[] args) {
        SpringApplication.run(SpringRestExampleApplication.class, args);
    }

    @Bean
    public static EntityManagerFactory entityManagerFactory() {
        return new EntityManagerConnection().connect().getEntityManagerFactory();
    }

    /**
     * Request scope makes Spring create the manager once per request, and singletons receive a
     * scoped proxy that resolves to the current request's instance.
     */
    @Bean
    @RequestScope
    public static EntityManager entityManager(EntityManagerFactory factory) {
        return factory.createEntityManager();
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // Clients can fetch a token from "/login" without already holding one, and Spring's error
        // dispatch to "/error" is not blocked.
        registry.addInterceptor(authorizedInterceptor).excludePathPatterns("/login", "/error");
    }
}
