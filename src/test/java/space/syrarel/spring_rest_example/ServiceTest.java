package space.syrarel.spring_rest_example;

import com.jayway.jsonpath.JsonPath;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

@SpringBootTest
@AutoConfigureMockMvc
class ServiceTest {
    @Autowired
    MockMvc mvc;

    String login(String username, String password) throws Exception {
        String body = mvc.perform(post("/login").param("username", username).param("password", password))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        return JsonPath.read(body, "$.token");
    }

    @Test
    void loginGivesATokenThatTheInterceptorAcceptsAndAWrongPasswordNone() throws Exception {
        mvc.perform(delete("/departments/" + UUID.randomUUID()).header("Authorization", login("admin", "admin")))
                .andExpect(status().isNotFound());
        mvc.perform(post("/login").param("username", "admin").param("password", "user"))
                .andExpect(status().isUnauthorized());
    }

    @Test
    void writesWithoutATokenAnswer401AndAUsersDelete403() throws Exception {
        mvc.perform(post("/departments")).andExpect(status().isUnauthorized())
                .andExpect(jsonPath("$.error").value("Access denied, you have invalid token or no token!!!"));
        mvc.perform(delete("/departments/" + UUID.randomUUID()).header("Authorization", login("user", "user")))
                .andExpect(status().isForbidden())
                .andExpect(jsonPath("$.error").value("Access denied, you have no permission!!!"));
    }
}
