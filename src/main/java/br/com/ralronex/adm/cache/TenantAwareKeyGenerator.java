/*
 * Builds Spring cache keys that include the tenant, the entidade request header and the
 * application name, so identical calls made under different tenants or entidade values get
 * different keys.
 */
package br.com.ralronex.adm.cache;

import br.com.ralronex.adm.utils.CharsetConverterUtils;
import br.com.ralronex.adm.utils.HeaderUtils;
import br.com.ralronex.multitenant.filter.TenantContextHolder;

import java.lang.reflect.Method;
import java.util.StringJoiner;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.cache.interceptor.KeyGenerator;
import org.springframework.util.StringUtils;

public class TenantAwareKeyGenerator implements KeyGenerator {

  private static final String DELIMITER = ":";

  @Value("${spring.application.name:api}")
  private String moduleName;

  @Override
  public Object generate(Object target, Method method, Object... params) {

    return buildKey(method.getName(), target.getClass().getSimpleName(), params);

  }

  private String buildKey(String methodName, String className, Object... params) {

    // Segments are joined with colons in a fixed order: tenant, header, module, class, method,
    // params. Example: no tenant, header E, default module and FooService.find(7, "a") give
    // common:E:api:FooService:find:7-a, assuming sanitize leaves those texts unchanged. A null
    // header appears as the text null, since StringJoiner writes null that way.
    return new StringJoiner(DELIMITER)
        .add(TenantContextHolder.getTenantId().orElse("common"))
        .add(HeaderUtils.getParamHeaderByKey("entidade"))
        .add(moduleName)
        .add(CharsetConverterUtils.sanitize(className))
        .add(CharsetConverterUtils.sanitize(methodName))
        .add(CharsetConverterUtils.sanitize(StringUtils.arrayToDelimitedString(params, "-")))
        .toString();

  }

}
