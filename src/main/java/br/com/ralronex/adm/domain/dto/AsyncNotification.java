package br.com.ralronex.adm.domain.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A notice sent to the user's session when background work has something to tell.
 */
@Data
@NoArgsConstructor
public class AsyncNotification {

    private String title;

    private String message;
}
