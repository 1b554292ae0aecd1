package space.syrarel.spring_rest_example.interceptors;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.HandlerInterceptor;

import space.syrarel.spring_rest_example.security.access.AuthorizedValidator;

@Component
public class AuthorizedInterceptor implements HandlerInterceptor {
    @Autowired
    AuthorizedValidator authorizedValidator;

    /**
     * This interceptor validates if requests have suitable access rights.
     * @param request HttpServletRequest object.
     * @param response HttpServletResponse object.
     * @param handler Handler method.
     * @return True if all good. Otherwise, sends JSON {"error": message} and returns false.
     * @throws Exception Wraps json processing or writing faults in a RuntimeException.
     */
    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        // GET requests pass without any token check.
        if (request.getMethod().equals(HttpMethod.GET.name())) {return true;}
        String token = request.getHeader("Authorization");
        // Boolean, not boolean: a null from the validator is read as a missing token and answered
        // with 401. A false means the caller lacks rights and is answered with 403.
        Boolean accessStatus;
        // DELETE needs admin rights. Every other non-GET method only needs user rights.
        if (request.getMethod().equals(HttpMethod.DELETE.name())) {
            accessStatus = authorizedValidator.isAdmin(token);
        } else {
            accessStatus = authorizedValidator.isUser(token);
        }

        // Must stay before the negation below, because unboxing a null there would throw
        // NullPointerException.
        if (accessStatus == null) {
            sendJsonError(response, HttpServletResponse.SC_UNAUTHORIZED, authorizedValidator.noToken());
            return false;
        }
        if (!accessStatus) {
            sendJsonError(response, HttpServletResponse.SC_FORBIDDEN, authorizedValidator.accessDeniedNoPermission());
            return false;
        }
        return true;
    }

    /**
     * Function writes JSON into response argument.
     * @param response HttpServletResponse object.
     * @param status HTTP status of the response.
     * @param message Message for JSON.
     * @throws RuntimeException Throws if json processing has fault or if writing the response has fault.
     */
    private void sendJsonError(HttpServletResponse response, int status, String message) {
        response.setStatus(status);
        response.setContentType("application/json");
        Map<String, Object> errorResponse = new TreeMap<>();
        errorResponse.put("error", message);
        // A new ObjectMapper is built per error. The single-key map serializes as {"error":
        // message}.
        ObjectMapper objectMapper = new ObjectMapper();
        String json;
        try {
            json = objectMapper.writeValueAsString(errorResponse);
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
        try {
            response.getWriter().write(json);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
