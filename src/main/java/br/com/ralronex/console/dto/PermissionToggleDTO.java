/*
 * Describes one permission toggle by name, description, last update time and active flag. Lombok
 * supplies getters, a builder, field-based equality and both constructors.
 */
package br.com.ralronex.console.dto;

import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class PermissionToggleDTO {

    private String name;
    private String description;
    private LocalDateTime lastUpdate;
    private boolean active;

}
