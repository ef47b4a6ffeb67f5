/*
 * Adds three details to the actuator info response: the active Spring profiles, the API docs flag
 * passed in at construction, and the first active profile that is also a configured ribbon
 * profile.
 */
package com.quamedor.springbootframework.config.info;

import com.quamedor.springbootframework.config.LuixProperties;

import java.util.Arrays;

import org.springframework.boot.actuate.info.Info;
import org.springframework.boot.actuate.info.InfoContributor;
import org.springframework.core.env.ConfigurableEnvironment;

public class AppInfoContributor implements InfoContributor {

    private final ConfigurableEnvironment env;
    private final Boolean apiDocsEnabled;
    private final LuixProperties luixProperties;

    public AppInfoContributor(ConfigurableEnvironment env, Boolean apiDocsEnabled, LuixProperties luixProperties) {
        this.env = env;
        this.apiDocsEnabled = apiDocsEnabled;
        this.luixProperties = luixProperties;
    }

    @Override
    public void contribute(Info.Builder builder) {
        // Read once so the reported list and the ribbon lookup use the same array.
        var activeProfiles = env.getActiveProfiles();
        // The search follows active-profile order, not the configured order. Active [dev, eu] with
        // ribbon list [eu, dev] gives dev, and no match gives null.
        builder.withDetail("activeProfiles", activeProfiles)
                .withDetail("apiDocsEnabled", apiDocsEnabled)
                .withDetail("ribbonProfile", Arrays.stream(activeProfiles)
                        .filter(luixProperties.getRibbonProfiles()::contains).findFirst().orElse(null));
    }
}
