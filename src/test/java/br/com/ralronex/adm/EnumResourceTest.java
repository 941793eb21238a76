/*
 * Calls the endpoint that lists an enum by its fully qualified class name. It checks the JSON
 * answer, an array of value and descricao pairs.
 */
package br.com.ralronex.adm;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/**
 * Job 2: the values and descriptions of an EnumConverter enum.
 */
class EnumResourceTest extends ProgramTest {

    @Test
    void listsTheCodesAndDescriptionsOfAnEnum() {
        ResponseEntity<String> response = rest.getForEntity(
                "/api/get-enum-values/br.com.ralronex.adm.unico.domain.AtoSituacao", String.class);

        assertThat(response.getStatusCode()).isEqualTo(HttpStatus.OK);
        // The whole body is compared as one string, so any change of order, spacing or properties
        // fails the test.
        assertThat(response.getBody())
                .isEqualTo("[{\"value\":\"R\",\"descricao\":\"Revogada\"},{\"value\":\"M\",\"descricao\":\"Alterada\"},"
                        + "{\"value\":\"A\",\"descricao\":\"Aprovada\"}]");
    }
}
