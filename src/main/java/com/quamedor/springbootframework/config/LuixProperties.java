/*
 * Holds profile names bound from properties under the luix prefix, which the info contributor
 * matches against active profiles.
 */
package com.quamedor.springbootframework.config;

import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "luix")
public class LuixProperties {

    /**
     * Empty by default, so without configuration no profile matches.
     */
    private List<String> ribbonProfiles = List.of();

    public List<String> getRibbonProfiles() {
        return ribbonProfiles;
    }

    public void setRibbonProfiles(List<String> ribbonProfiles) {
        this.ribbonProfiles = ribbonProfiles;
    }
}
