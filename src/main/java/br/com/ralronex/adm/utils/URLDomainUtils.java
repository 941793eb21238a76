/*
 * Builds tenant-specific base URLs by placing the tenant name and an environment label, taken from
 * the Spring active profiles, into a fixed host pattern.
 */
package br.com.ralronex.adm.utils;

import br.com.ralronex.adm.enums.ProfileEnvEnum;

import java.util.Arrays;

import org.springframework.core.env.Environment;

public class URLDomainUtils {

    private static final String URL = "https://%s.%s.app.example";

    private final Environment environment;

    public URLDomainUtils(Environment environment) {
	this.environment = environment;
    }

    public String getDomainUrlByTenant(String tenant) {
	return String.format(URL, tenant, getEnvironmentByActiveProfile());
    }

    public String getDomainUrlByTenantWithPath(String tenant, String path) {
	// path is appended verbatim, so it should begin with a slash.
	return getDomainUrlByTenant(tenant) + path;
    }

    /**
     * DEV wins over QA when profiles for both are active. Matching uses contains, so any profile
     * whose name includes the DEV value counts. With neither present, OXY is used.
     */
    private String getEnvironmentByActiveProfile() {
	String[] activeProfiles = environment.getActiveProfiles();
	if (Arrays.stream(activeProfiles).anyMatch(ap -> ap.contains(ProfileEnvEnum.DEV.getValue()))) {
	    return ProfileEnvEnum.DEV.getValue();
	} else if (Arrays.stream(activeProfiles).anyMatch(ap -> ap.contains(ProfileEnvEnum.QA.getValue()))) {
	    return ProfileEnvEnum.QA.getValue();
	} else {
	    return ProfileEnvEnum.OXY.getValue();
	}
    }

}
