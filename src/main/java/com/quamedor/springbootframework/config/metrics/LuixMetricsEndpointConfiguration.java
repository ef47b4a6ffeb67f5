/*
 * Supplies a LuixMetricsEndpoint backed by the application's MeterRegistry, loaded after Boot's
 * metrics endpoint setup and only when Micrometer's Timed class is present.
 */
package com.quamedor.springbootframework.config.metrics;

import io.micrometer.core.annotation.Timed;
import io.micrometer.core.instrument.MeterRegistry;

import org.springframework.boot.actuate.autoconfigure.endpoint.condition.ConditionalOnAvailableEndpoint;
import org.springframework.boot.actuate.autoconfigure.metrics.MetricsEndpointAutoConfiguration;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConditionalOnClass(Timed.class)
@AutoConfigureAfter(MetricsEndpointAutoConfiguration.class)
public class LuixMetricsEndpointConfiguration {
    /**
     * Skipped when a LuixMetricsEndpoint bean already exists, or when that endpoint is not both
     * enabled and exposed through the management endpoint settings.
     */
    @Bean
    @ConditionalOnMissingBean
    @ConditionalOnAvailableEndpoint
    public LuixMetricsEndpoint luixMetricsEndpoint(MeterRegistry meterRegistry) {
        return new LuixMetricsEndpoint(meterRegistry);
    }
}
