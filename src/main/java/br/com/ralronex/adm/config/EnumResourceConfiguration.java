/*
 * Registers EnumResource as a bean; CommonConfiguration imports this class.
 */
package br.com.ralronex.adm.config;

import br.com.ralronex.adm.resource.EnumResource;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

@Configuration
@Import({EnumResource.class})
public class EnumResourceConfiguration {

}
