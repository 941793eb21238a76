/*
 * Spring Data repository for ModeloDadosArquivo entities keyed by UUID. It adds nothing beyond
 * what DomainArquivoRepository declares.
 */
package br.com.ralronex.adm.modelodados.repository;

import br.com.ralronex.adm.arquivo.repository.DomainArquivoRepository;
import br.com.ralronex.adm.modelodados.domain.ModeloDadosArquivo;

import java.util.UUID;

import org.springframework.stereotype.Repository;

@Repository
public interface ModeloDadosArquivoRepository extends DomainArquivoRepository<ModeloDadosArquivo, UUID, UUID>  {
	
}
