/*
 * Maps a link between a ModeloDados and one SqlModelo to variavelsqlmodelo, with a
 * Hibernate-generated UUID key. The SQL is loaded with the link, and the model is loaded only on
 * demand.
 */
package br.com.ralronex.adm.modelodados.domain;

import br.com.ralronex.core.domain.support.EloEntity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.UUID;

import javax.persistence.Entity;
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

/**
 * Links a SQL to a model. The model owns its links, and modelo, the back-reference, stays out of
 * JSON, equality and toString.
 */
@Getter
@Setter
@ToString(exclude = "modelo")
@EqualsAndHashCode(exclude = "modelo")
@NoArgsConstructor
@Entity
@Table(name = "variavelsqlmodelo")
public class VariavelSqlModelo implements EloEntity<UUID> {

    /**
     * The uuid2 generator assigns the id in Java at persist time.
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private UUID id;

    /**
     * Lazy, and held in column modelodados_id; reading modelo from a detached link may fail
     * because it has not been loaded.
     */
    @JsonIgnore
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "modelodados_id")
    private ModeloDados modelo;

    /**
     * Eager, so each loaded link brings its SQL with it. Equality compares id and sqlModelo, since
     * only modelo is excluded.
     */
    @NotNull
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "sqlmodelo_id")
    private SqlModelo sqlModelo;
}
