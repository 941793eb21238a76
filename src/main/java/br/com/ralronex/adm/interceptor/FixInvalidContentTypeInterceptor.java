/*
 * Rewrites a response's Content-Type to application/octet-stream when the header cannot be parsed,
 * so code that reads the header later gets a parseable type. The interceptor sends the request,
 * checks the headers that came back, and returns the same response object.
 */
package br.com.ralronex.adm.interceptor;

import java.io.IOException;

import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpRequest;
import org.springframework.http.InvalidMediaTypeException;
import org.springframework.http.MediaType;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;

@Slf4j
public class FixInvalidContentTypeInterceptor implements ClientHttpRequestInterceptor {

    @Override
    public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution) throws IOException {
        // The request runs first and is passed on unchanged. Only the returned response's headers
        // are inspected.
        ClientHttpResponse response = execution.execute(request, body);

        HttpHeaders headers = response.getHeaders();

        // A missing Content-Type header is left alone, because getContentType returns null for it
        // without throwing.
        if (shouldFixContentType(headers)) {
            headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);
        }

        return response;
    }

    /**
     * Indica se o content type da resposta é inválido e deve ser substituído por application/octet-stream.
     */
    private boolean shouldFixContentType(HttpHeaders headers) {
        // Trying to parse the header is the whole check. A valid type or an absent header returns
        // false, and InvalidMediaTypeException returns true after logging every header at warn
        // level.
        try {
            final MediaType contentType = headers.getContentType();
            log.debug("Content type: {}", contentType);
            return false;
        } catch (InvalidMediaTypeException e) {
            log.warn("Recebeu um content type inválido na requisição: {}", headers, e);
            return true;
        }
    }
}
