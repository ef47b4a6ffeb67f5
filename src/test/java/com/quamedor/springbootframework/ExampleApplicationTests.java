/*
 * Boots the application on a random port with the dev profile and checks the info and luixmetrics
 * responses over HTTP.
 */
package com.quamedor.springbootframework;

import io.micrometer.core.instrument.MeterRegistry;

import java.time.Duration;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.test.context.ActiveProfiles;

import static org.assertj.core.api.Assertions.assertThat;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ActiveProfiles("dev")
class ExampleApplicationTests {

    @Autowired
    private TestRestTemplate restTemplate;

    @Autowired
    private MeterRegistry meterRegistry;

    @Test
    void infoReportsProfilesAndApiDocs() {
        // Passes only if the test configuration enables API docs and lists dev as a ribbon
        // profile.
        assertThat(restTemplate.getForObject("/actuator/info", String.class))
                .isEqualTo("{\"activeProfiles\":[\"dev\"],\"apiDocsEnabled\":true,\"ribbonProfile\":\"dev\"}");
    }

    @Test
    void luixMetricsMergesMetersOfOneName() {
        // One name with different tag values creates two meters, which the endpoint must merge.
        meterRegistry.timer("test.timer", "part", "a").record(Duration.ofSeconds(2));
        meterRegistry.timer("test.timer", "part", "b").record(Duration.ofSeconds(3));
        // Statistics serialize as their enum names. The expected values assume the registry
        // reports time in seconds, so 2 and 3 sum to 5.0 while MAX stays 3.0.
        assertThat(restTemplate.getForObject("/actuator/luixmetrics", Map.class).get("test.timer")).isEqualTo(
                Map.of("COUNT", 2.0, "TOTAL_TIME", 5.0, "MAX", 3.0));
    }
}
