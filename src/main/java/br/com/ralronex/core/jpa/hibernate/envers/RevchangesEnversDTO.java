/*
 * Mutable implementation of RevchangesEnvers. Lombok generates the getters and setters, an empty
 * constructor, and a constructor taking all eight fields in declaration order.
 */
package br.com.ralronex.core.jpa.hibernate.envers;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Informações para realizar a auditoria de alterações
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
public class RevchangesEnversDTO implements RevchangesEnvers {
    private UUID id;
    private Long rev;
    private String entityName;
    private String descricao;
    private String tableName;
    private String className;
    private RevisionTipoEvento tipoEvento;
    private RevisionEnvers revision;
}
