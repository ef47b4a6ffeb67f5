/*
 * Builds the AppInfoContributor bean for actuator info from the Spring environment, a flag for
 * whether springdoc API docs are enabled, and the bound LuixProperties.
 */
package com.quamedor.springbootframework.config.info;

import com.quamedor.springbootframework.config.LuixProperties;

import java.util.Optional;

import org.springdoc.core.SpringDocConfigProperties;
import org.springframework.boot.actuate.autoconfigure.info.ConditionalOnEnabledInfoContributor;
import org.springframework.boot.actuate.autoconfigure.info.InfoContributorAutoConfiguration;
import org.springframework.boot.actuate.info.InfoContributor;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.ConfigurableEnvironment;

/**
 * Loads after Boot's own info contributor setup, and only when the actuator InfoContributor type
 * is on the classpath; it also binds LuixProperties so the bean method can inject them.
 */
@Configuration
@AutoConfigureAfter(InfoContributorAutoConfiguration.class)
@ConditionalOnClass(InfoContributor.class)
@EnableConfigurationProperties(LuixProperties.class)
public class AppInfoContributorConfiguration {

    /**
     * Created only when the info contributor named active-profiles is enabled under the
     * management.info properties.
     */
    @Bean
    @ConditionalOnEnabledInfoContributor("active-profiles")
    public AppInfoContributor activeProfilesInfoContributor(ConfigurableEnvironment env,
                                                            Optional<SpringDocConfigProperties> springDocConfigProperties,
                                                            LuixProperties luixProperties)
    {
        // If no SpringDocConfigProperties bean exists, the Optional is empty and the flag is
        // false; otherwise the flag follows getApiDocs().isEnabled().
        return new AppInfoContributor(env,
                springDocConfigProperties.isPresent() ? springDocConfigProperties.get().getApiDocs().isEnabled() : Boolean.FALSE,
                luixProperties);
    }
}
