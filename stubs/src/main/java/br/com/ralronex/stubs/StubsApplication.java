package br.com.ralronex.stubs;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Stand-ins of the remote services the adm service calls, each in its own class of this package
 * (see the README): they keep what they are sent and answer from it. Settings in stubs.properties.
 */
@SpringBootApplication
public class StubsApplication {

    public static void main(String[] args) {
        start(args);
    }

    public static ConfigurableApplicationContext start(String... args) {
        return new SpringApplicationBuilder(StubsApplication.class)
                .properties("spring.config.name=stubs")
                .run(args);
    }
}
