/*
 * Builds resource names from a fixed prefix, the scale kind and the position. Image and title
 * share one name, and the description adds "_description" before the position: kind
 * "body_analyser" with position 2 gives "start_measurement_help_body_analyser2" and
 * "start_measurement_help_body_analyser_description2".
 */
package com.synonor.mytanita.scenes.newmeasurement.models;

/**
 * One help page of a kind of scale: its image, title and description are the resources named
 * after the kind ("body_analyser") and the page's position.
 */
public class HelpPage {

    private static final String PREFIX = "start_measurement_help_";

    private final int startPosition;
    private final String deviceName;

    public HelpPage(int startPosition, String deviceName) {
        this.startPosition = startPosition;
        this.deviceName = deviceName;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getImage() {
        return PREFIX + deviceName + startPosition;
    }

    public String getTitle() {
        return PREFIX + deviceName + startPosition;
    }

    public String getDescription() {
        return PREFIX + deviceName + "_description" + startPosition;
    }
}
