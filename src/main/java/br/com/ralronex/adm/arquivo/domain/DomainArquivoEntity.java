package br.com.ralronex.adm.arquivo.domain;

import br.com.ralronex.adm.arquivo.domain.enums.TipoSigapEnum;

import com.fasterxml.jackson.annotation.JsonIgnore;

public interface DomainArquivoEntity<I, E> {
    I getId();

    Arquivo getArquivo();

    void setArquivo(Arquivo arquivo);

    DomainEntity<E> getDomainEntity();

    void setDomainEntity(DomainEntity<E> domainEntity);

    /**
     * A null getter and a no-op setter let implementations skip SIGAP typing.
     */
    @JsonIgnore
    default TipoSigapEnum getTipoSigap() {
        return null;
    }

    default void setTipoSigap(TipoSigapEnum tipoSigap) {
    }

    Long getOrdem();

    void setOrdem(Long ordem);
}
