/*
 * Describes one cache by id and settings; RedisCacheConfiguration reads every bean of this type.
 */
package br.com.ralronex.adm.cache;

public interface CacheEntity {

  String getId();

  CacheConfig getConfig();

}
