/*
 * Serves a read-only actuator endpoint that folds every registered meter into one map per meter
 * name. Meters that share a name but differ in tags are combined statistic by statistic.
 */
package com.quamedor.springbootframework.config.metrics;

import io.micrometer.core.instrument.Measurement;
import io.micrometer.core.instrument.Meter;
import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.Statistic;

import java.util.Map;
import java.util.TreeMap;

import org.springframework.boot.actuate.endpoint.annotation.Endpoint;
import org.springframework.boot.actuate.endpoint.annotation.ReadOperation;

@Endpoint(id = "luixmetrics")
public class LuixMetricsEndpoint {

    private final MeterRegistry meterRegistry;

    public LuixMetricsEndpoint(MeterRegistry meterRegistry) {
        this.meterRegistry = meterRegistry;
    }

    @ReadOperation
    public Map<String, Map<Statistic, Double>> allMetrics() {
        // The TreeMaps return meter names and statistics in sorted order.
        var metrics = new TreeMap<String, Map<Statistic, Double>>();
        for (Meter meter : meterRegistry.getMeters()) {
            var values = metrics.computeIfAbsent(meter.getId().getName(), name -> new TreeMap<>());
            for (Measurement measurement : meter.measure()) {
                // MAX keeps the largest value and every other statistic is added. Timers recording
                // 2s and 3s give COUNT 2, TOTAL_TIME 5 and MAX 3.
                values.merge(measurement.getStatistic(), measurement.getValue(),
                        measurement.getStatistic() == Statistic.MAX ? Double::max : Double::sum);
            }
        }
        return metrics;
    }
}
