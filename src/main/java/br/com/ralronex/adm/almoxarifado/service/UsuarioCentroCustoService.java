/*
 * Grants and revokes a user's access to cost centers. Grants are scoped to the entidade sent in
 * the request header. The default search filter limits listings to the authenticated user's links.
 * addPermission is idempotent: it returns the existing link's id rather than inserting a
 * duplicate.
 */
package br.com.ralronex.adm.almoxarifado.service;

import br.com.ralronex.adm.almoxarifado.domain.ALMCentroCusto;
import br.com.ralronex.adm.almoxarifado.domain.Usuario;
import br.com.ralronex.adm.almoxarifado.domain.UsuarioCentroCusto;
import br.com.ralronex.adm.almoxarifado.repository.ALMCentroCustoRepository;
import br.com.ralronex.adm.almoxarifado.repository.UsuarioAlmRepository;
import br.com.ralronex.adm.almoxarifado.repository.UsuarioCentroCustoAlmRepository;
import br.com.ralronex.adm.exception.RegistroNaoEncontradoException;
import br.com.ralronex.core.service.support.ReadOnlyService;
import br.com.ralronex.core.web.request.ContextHolder;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class UsuarioCentroCustoService extends ReadOnlyService<UsuarioCentroCusto,Long> {
	
	@Autowired
	private UsuarioCentroCustoAlmRepository repository;
	
	@Autowired
	private UsuarioAlmRepository usuarioRepository;
	
	@Autowired
	private ALMCentroCustoRepository centroCustoRepository;
	
	/**
	 * Produces an RSQL expression such as "usuario.username ==<name>". It requires an
	 * authenticated security context.
	 */
	public Optional<String> defaultSearchFilter() {
		String name = SecurityContextHolder.getContext().getAuthentication().getName();
		return Optional.of("usuario.username ==" + name);
	}

	@Transactional
	public Long addPermission(Long centroCustoCod, String username) {
		// The header value is expected to be an Integer and is widened to Long to match the
		// repository keys.
		Long entidadeId = ((Integer)ContextHolder.getHeaderValueEntidade()).longValue();
		
		// An unknown username aborts the grant with a not-found error before the cost center is
		// looked up.
		Usuario usuario =  usuarioRepository.findByUsername(username).orElseThrow(() -> new RegistroNaoEncontradoException(Usuario.class, username));
		
		// The code is resolved inside the header entidade. An unknown code is refused as not found.
		ALMCentroCusto centroCusto = Optional.ofNullable(centroCustoRepository.findByCentroCustoAndEntidadeId(centroCustoCod, entidadeId))
				.orElseThrow(() -> new RegistroNaoEncontradoException(ALMCentroCusto.class, String.valueOf(centroCustoCod)));
		
		// Checking first keeps one link per user, cost center and entidade. A repeated call
		// returns the same id.
		Optional<UsuarioCentroCusto> optUsuCC = repository.findByUsuarioUsernameAndCentroCustoIdAndEntidadeId(username, centroCusto.getId(), entidadeId);
		
		if (optUsuCC.isPresent()) {
			return optUsuCC.get().getId();
		}
		
		UsuarioCentroCusto usuarioCentroCusto = new UsuarioCentroCusto();
		usuarioCentroCusto.setCentroCusto(centroCusto);
		// The cost center was found under the header entidade, so its entidade is the same one.
		usuarioCentroCusto.setEntidade(centroCusto.getEntidade());
		usuarioCentroCusto.setUsuario(usuario);
		
		return repository.save(usuarioCentroCusto).getId();
	}
	
	@Transactional
	public void delete(Long id) {
		// An unknown id is ignored silently rather than raising not-found.
		repository.findById(id).ifPresent(repository::delete);
	}
	
	/**
	 * Despite its name, it filters by entidade and cost-center id, not by username; entidade comes
	 * first.
	 */
	public List<UsuarioCentroCusto> findAllByUsuarioUsernameAndEntidadeId(Long entidade,Long centroCusto){
		return repository.findAllByEntidadeIdAndCentroCustoId(entidade, centroCusto);
	}

}
