/*
 * Lets Jackson create an EloViolation without creator arguments, supplying one constructed from an
 * empty string.
 */
package br.com.ralronex.adm.config;

import br.com.ralronex.core.validation.EloViolation;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.ValueInstantiator;

public class EloViolationInstantiator extends ValueInstantiator {

  @Override
  public String getValueTypeDesc() {
    return EloViolation.class.getName();
  }

  @Override
  public boolean canCreateUsingDefault() {
    // Returning true tells Jackson it may call createUsingDefault below for new instances.
    return true;
  }

  @Override
  public Object createUsingDefault(DeserializationContext ctxt) {
    return new EloViolation("");
  }
  
}
