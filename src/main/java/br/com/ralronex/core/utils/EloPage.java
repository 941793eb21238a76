/*
 * Carries a Spring Data page as a plain bean with its rows and paging numbers, built by from.
 */
package br.com.ralronex.core.utils;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import org.springframework.data.domain.Page;

/**
 * A page as JSON: its rows and totals.
 */
@Getter
@NoArgsConstructor
@AllArgsConstructor
public class EloPage<T> {

    private List<T> content;

    private long totalElements;

    private int totalPages;

    /**
     * Zero-based page index, as Page numbers it.
     */
    private int number;

    /**
     * The requested page size, not the count of rows in content.
     */
    private int size;

    public static <T> EloPage<T> from(Page<T> page) {
        return new EloPage<>(page.getContent(), page.getTotalElements(), page.getTotalPages(), page.getNumber(), page.getSize());
    }
}
