/*
 * Maps one named parameter of a SqlModelo to parametromodelo, with a Hibernate-generated UUID key
 * and its type stored as the enum constant name. Each row belongs to one SQL through sqlmodelo_id.
 */
package br.com.ralronex.adm.modelodados.domain;

import br.com.ralronex.core.domain.support.EloEntity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.UUID;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.validator.constraints.Length;

/**
 * A named parameter (":identificador") of a SQL. sql, the back-reference, stays out of JSON,
 * equality and toString.
 */
@Getter
@Setter
@ToString(exclude = "sql")
@EqualsAndHashCode(exclude = "sql")
@NoArgsConstructor
@Entity
@Table(name = "parametromodelo")
public class ParametroModelo implements EloEntity<UUID> {

    /**
     * The uuid2 generator creates the UUID in Java when the entity is persisted, so the id is
     * known before the insert runs.
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private UUID id;

    /**
     * Lazy, so loading a parameter does not load its SQL until sql is touched; the column
     * sqlmodelo_id holds the owner's key.
     */
    @JsonIgnore
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "sqlmodelo_id")
    private SqlModelo sql;

    /**
     * Bean validation rejects a null identificador or one longer than 200 characters before
     * saving.
     */
    @NotNull
    @Length(max = 200)
    private String identificador;

    /**
     * Stored by constant name, so reordering TipoParametroModelo is harmless, but renaming a
     * constant breaks the rows that hold the old name.
     */
    @Enumerated(EnumType.STRING)
    private TipoParametroModelo tipo;
}
