/*
 * Supplies the revision and change-record entity classes that log lookups should use.
 */
package br.com.ralronex.core.common.service.log;

import br.com.ralronex.core.jpa.hibernate.envers.RevchangesEnvers;

public interface LogDefinitionService {
	
	Class<?> getClazzRevision();

	<T extends RevchangesEnvers> Class<T> getClazzRevchanges();

}
