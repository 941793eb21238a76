package br.com.ralronex.core.exception;

import br.com.ralronex.core.validation.EloViolation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The error body the services answer: a message and the violations behind it.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorMessage {

    private String message;

    private List<EloViolation> violations = new ArrayList<>();
}
