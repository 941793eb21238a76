package br.com.ralronex.adm.service;

import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Slice;

/**
 * A service that searches its entities by RSQL one slice at a time, without counting them.
 */
public interface SliceService<E> {

    Slice<E> findSliceByRsql(String search, Pageable pageable);
}
