/*
 * Holds one validation message as a serializable bean.
 */
package br.com.ralronex.core.validation;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class EloViolation implements Serializable {

    private static final long serialVersionUID = 1L;

    private String message;
}
