/*
 * Drives the application end to end through MockMvc. Tokens come from /login for the "admin" and
 * "user" accounts, writes send them in the Authorization header, and reads go without one. Several
 * tests delete what they create, acting as admin.
 */
package space.syrarel.spring_rest_example;

import com.jayway.jsonpath.JsonPath;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

@SpringBootTest
@AutoConfigureMockMvc
class ServiceTest {
    @Autowired
    MockMvc mvc;

    /**
     * Fails the calling test unless login answers 200, then returns the body's "token" field.
     */
    String login(String username, String password) throws Exception {
        String body = mvc.perform(post("/login").param("username", username).param("password", password))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        return JsonPath.read(body, "$.token");
    }

    @Test
    void loginGivesATokenThatTheInterceptorAcceptsAndAWrongPasswordNone() throws Exception {
        // Deleting a random, absent id answers 404 only if the admin token passed the interceptor
        // and the controller found nothing.
        deleteAsAdmin("/departments/" + UUID.randomUUID()).andExpect(status().isNotFound());
        // The admin account with the user account's password must be refused.
        mvc.perform(post("/login").param("username", "admin").param("password", "user"))
                .andExpect(status().isUnauthorized());
    }

    @Test
    void writesWithoutATokenAnswer401AndAUsersDelete403() throws Exception {
        // No body is sent. The interceptor answers 401 before the handler would read a
        // @RequestBody, so the error JSON is checked instead of a 400.
        mvc.perform(post("/departments")).andExpect(status().isUnauthorized())
                .andExpect(jsonPath("$.error").value("Access denied, you have invalid token or no token!!!"));
        // A valid user token on DELETE gives 403. Creating works with a user token, but deleting
        // needs admin rights.
        mvc.perform(delete("/departments/" + UUID.randomUUID()).header("Authorization", login("user", "user")))
                .andExpect(status().isForbidden())
                .andExpect(jsonPath("$.error").value("Access denied, you have no permission!!!"));
    }

    /**
     * Posts JSON with a user token and expects 200. It returns the value at idPath, so a caller
     * can take the department id or a nested patient id.
     */
    String create(String path, String json, String idPath) throws Exception {
        String body = mvc.perform(post(path).header("Authorization", login("user", "user"))
                .contentType(MediaType.APPLICATION_JSON).content(json))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        return JsonPath.read(body, idPath);
    }

    /**
     * Logs in afresh on each call and returns the ResultActions, so each caller picks the expected
     * status.
     */
    ResultActions deleteAsAdmin(String path) throws Exception {
        return mvc.perform(delete(path).header("Authorization", login("admin", "admin")));
    }

    @Test
    void departmentsStoreNestedPatientsAndListOnlyTheirOwn() throws Exception {
        // Ann has one indicator and Bob has none. The filters below select each department by its
        // own id, so other rows in the table don't affect the lists.
        String first = create("/departments", "{\"name\":\"Cardiology\",\"patients\":[{\"name\":\"Ann\",\"indicators\":[{\"name\":\"pulse\",\"value\":\"72\"}]}]}", "$.id");
        String second = create("/departments", "{\"name\":\"Neurology\",\"patients\":[{\"name\":\"Bob\"}]}", "$.id");
        String list = mvc.perform(get("/departments")).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        // A JsonPath filter always yields a list. A patient saved under the wrong department would
        // show up as an extra or missing name here.
        assertEquals(List.of("Ann"), JsonPath.read(list, "$[?(@.id == '" + first + "')].patients[*].name"));
        assertEquals(List.of("pulse"), JsonPath.read(list, "$[?(@.id == '" + first + "')].patients[*].indicators[*].name"));
        assertEquals(List.of("Bob"), JsonPath.read(list, "$[?(@.id == '" + second + "')].patients[*].name"));
        deleteAsAdmin("/departments/" + first).andExpect(status().isOk());
        deleteAsAdmin("/departments/" + second).andExpect(status().isOk());
    }

    @Test
    void departmentsCreatedAtTheSameTimeAreAllStored() throws Exception {
        // Sixteen identical creates run on eight threads, so up to eight requests overlap. Each
        // must answer 200 inside create, or its Future.get throws and fails the test.
        ExecutorService pool = Executors.newFixedThreadPool(8);
        Callable<String> create = () -> create("/departments", "{\"name\":\"Pediatrics\",\"patients\":[{\"name\":\"Eve\"}]}", "$.id");
        // invokeAll returns only after all 16 tasks finish. Each id must then delete with 200,
        // which shows that every create stored a distinct row.
        for (Future<String> id : pool.invokeAll(Collections.nCopies(16, create))) {
            deleteAsAdmin("/departments/" + id.get()).andExpect(status().isOk());
        }
        pool.shutdown();
    }

    @Test
    void patientIsUpdatedThenDeletedAfterAListing() throws Exception {
        // Takes the nested patient's generated id, so the patient exists only as a child of the
        // Surgery department.
        String id = create("/departments", "{\"name\":\"Surgery\",\"patients\":[{\"name\":\"Cid\"}]}", "$.patients[0].id");
        // The body carries no id; the controller takes it from the path.
        mvc.perform(put("/patients/" + id).header("Authorization", login("user", "user"))
                .contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"Dan\"}")).andExpect(status().isOk());
        mvc.perform(get("/patients/" + id)).andExpect(jsonPath("$.name").value("Dan"));
        // The department listing must still answer 200 after the patient changed and before it is
        // deleted.
        mvc.perform(get("/departments")).andExpect(status().isOk());
        // The patient is deleted on its own, and its department stays in place.
        deleteAsAdmin("/patients/" + id).andExpect(status().isOk());
        mvc.perform(get("/patients/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void indicatorIsCreatedReadAndDeletedAndAnUnknownIdAnswers404() throws Exception {
        String id = create("/indicators", "{\"name\":\"temperature\",\"value\":\"36.6\"}", "$.id");
        mvc.perform(get("/indicators/" + id)).andExpect(jsonPath("$.value").value("36.6"));
        deleteAsAdmin("/indicators/" + id).andExpect(status().isOk());
        // The second delete answers 404 because the repository reports false for an absent id.
        deleteAsAdmin("/indicators/" + id).andExpect(status().isNotFound());
        mvc.perform(get("/indicators/" + id)).andExpect(status().isNotFound());
        // A PUT on the deleted id answers 404 from the controller's existence check rather than
        // recreating the row.
        mvc.perform(put("/indicators/" + id).header("Authorization", login("user", "user"))
                .contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"pulse\"}")).andExpect(status().isNotFound());
    }
}
